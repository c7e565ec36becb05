/*
 * Carries the data of one treatment's surgical guide between layers, tied to a treatment by
 * treatmentId and holding a set of attached file DTOs. Identity rests only on id: equals and
 * hashCode ignore every other field. Copying goes through clone, which returns null instead of
 * throwing when cloning fails.
 */
package com.evtevia.eos.api.dto.treatment;

import androidx.annotation.Size;

import com.evtevia.eos.api.dto.AbstractAuditingEntityDTO;
import com.evtevia.eos.define.BoneQuality;

import java.io.Serializable;
import java.util.HashSet;
import java.util.Objects;
import java.util.Set;

/**
 * A TreatmentSurgicalGuide.
 */

public class TreatmentSurgicalGuideDTO extends AbstractAuditingEntityDTO implements Serializable, Cloneable {

    private static final long serialVersionUID = 1L;

    private Long id;

    private Long treatmentId;

    /**
     * Both order flags start as FALSE, but the setters accept null, so the is-getters can return
     * null and unboxing that to boolean would throw.
     */
    private Boolean crownOrdered = Boolean.FALSE;

    private Boolean abutmentOrdered = Boolean.FALSE;

    /**
     * The size limits on these strings are annotations only; the setters store a value of any
     * length.
     */
    @Size(max = 50)
    private String verticalDimension;

    private BoneQuality boneQuality;

    private String patientData;

    @Size(max = 255)
    private String etcInfo;

    @Size(max = 65535)
    private String specialInstruction;

    /**
     * Starts as an empty set rather than null, but the setter replaces the reference with whatever
     * it is given, null included.
     */
    private Set<TreatmentSurgicalGuideFileDTO> treatmentSurgicalGuideFiles = new HashSet<>();

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean isCrownOrdered() {
        return crownOrdered;
    }

    public void setCrownOrdered(Boolean crownOrdered) {
        this.crownOrdered = crownOrdered;
    }

    public Boolean isAbutmentOrdered() {
        return abutmentOrdered;
    }

    public void setAbutmentOrdered(Boolean abutmentOrdered) {
        this.abutmentOrdered = abutmentOrdered;
    }

    public String getVerticalDimension() {
        return verticalDimension;
    }

    public void setVerticalDimension(String verticalDimension) {
        this.verticalDimension = verticalDimension;
    }

    public BoneQuality getBoneQuality() {
        return boneQuality;
    }

    public void setBoneQuality(BoneQuality boneQuality) {
        this.boneQuality = boneQuality;
    }

    public String getPatientData() {
        return patientData;
    }

    public void setPatientData(String patientData) {
        this.patientData = patientData;
    }

    public String getEtcInfo() {
        return etcInfo;
    }

    public void setEtcInfo(String etcInfo) {
        this.etcInfo = etcInfo;
    }

    public String getSpecialInstruction() {
        return specialInstruction;
    }

    public void setSpecialInstruction(String specialInstruction) {
        this.specialInstruction = specialInstruction;
    }

    public Set<TreatmentSurgicalGuideFileDTO> getTreatmentSurgicalGuideFiles() {
        return treatmentSurgicalGuideFiles;
    }

    public void setTreatmentSurgicalGuideFiles(Set<TreatmentSurgicalGuideFileDTO> treatmentSurgicalGuideFiles) {
        this.treatmentSurgicalGuideFiles = treatmentSurgicalGuideFiles;
    }

    public Long getTreatmentId() {
        return treatmentId;
    }

    public void setTreatmentId(Long treatmentId) {
        this.treatmentId = treatmentId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (o == null || getClass() != o.getClass()) {
            return false;
        }

        TreatmentSurgicalGuideDTO treatmentSurgicalGuideDTO = (TreatmentSurgicalGuideDTO) o;
        // Two DTOs without an id are never equal, even when every other field matches; before an
        // id is assigned, an instance is equal only to itself through the identity check above.
        if (treatmentSurgicalGuideDTO.getId() == null || getId() == null) {
            return false;
        }
        return Objects.equals(getId(), treatmentSurgicalGuideDTO.getId());
    }

    @Override
    public int hashCode() {
        // A DTO without an id hashes to 0. Changing the id after the object is put in a HashSet
        // leaves it filed under its old hash.
        return Objects.hashCode(getId());
    }

    public TreatmentSurgicalGuideDTO deepCopy() throws CloneNotSupportedException {
        // Despite the name, this returns whatever clone gives. Object.clone copies fields
        // shallowly, so unless the superclass overrides it the copy shares the same file set
        // instance; null comes back if cloning fails.
        return (TreatmentSurgicalGuideDTO) this.clone();
    }

    @Override
    protected Object clone() throws CloneNotSupportedException {
        try {
            return super.clone();
        } catch (CloneNotSupportedException e) {
            e.printStackTrace();
            return null;
        }
    }
}
