/*
 * Serializable bean for a member account: ids, login and profile strings, a MemberState and a set
 * of MemberDeviceDTO entries. Each accessor reads or writes its field directly, with no validation
 * or copying. A fresh instance has every field null except the device set, which starts empty.
 */
package com.evtevia.eos.api.dto.member;

import com.evtevia.eos.api.vm.MemberDeviceDTO;
import com.evtevia.eos.define.MemberState;
import java.io.Serializable;
import java.util.HashSet;
import java.util.Set;

/**
 * Member account, as the member endpoints send and receive it.
 */
public class MemberDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private Long id;

    /**
     * Refers to the company by id only; no company object is held here.
     */
    private Long companyId;

    private String login;

    private String name;

    private String email;

    private String jobCode;

    private String langKey;

    private String country;

    private String timeZone;

    /**
     * Null until set; no default state is assigned here.
     */
    private MemberState currentState;

    private String activationKey;

    /**
     * A HashSet, so whether two devices count as one depends on MemberDeviceDTO's own equals and
     * hashCode. It starts empty, so the getter is non-null on a fresh instance.
     */
    private Set<MemberDeviceDTO> memberDevices = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getLogin() {
        return login;
    }

    public void setLogin(String login) {
        this.login = login;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public String getJobCode() {
        return jobCode;
    }

    public void setJobCode(String jobCode) {
        this.jobCode = jobCode;
    }

    public String getLangKey() {
        return langKey;
    }

    public void setLangKey(String langKey) {
        this.langKey = langKey;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public void setTimeZone(String timeZone) {
        this.timeZone = timeZone;
    }

    public MemberState getCurrentState() {
        return currentState;
    }

    public void setCurrentState(MemberState currentState) {
        this.currentState = currentState;
    }

    public String getActivationKey() {
        return activationKey;
    }

    public void setActivationKey(String activationKey) {
        this.activationKey = activationKey;
    }

    /**
     * Returns the live set, so adding to or removing from it changes this member directly.
     */
    public Set<MemberDeviceDTO> getMemberDevices() {
        return memberDevices;
    }

    /**
     * Stores the given set as is, null included, which replaces the empty default.
     */
    public void setMemberDevices(Set<MemberDeviceDTO> memberDevices) {
        this.memberDevices = memberDevices;
    }
}
