/*
 * Mutable, Serializable bean with plain getters and setters, so the whole message, with its nested
 * NotificationDTO and BtnDTO list, can ride in an Intent extra. The push service reads it to build
 * a PushEntity and button rows and to post a notification. Fields start null, except
 * requireLoginPage, which starts false.
 */
package com.evtevia.eos.dimension.messsage.dto;

import java.io.Serializable;
import java.util.List;

/**
 * A push message's data payload, as MapperUtil.pushDataToDataDTO reads it from the message.
 * It travels to MainActivity as the DataDTO extra.
 */
public class PushDataDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    /**
     * Becomes the PushEntity id and the button rows' key, and, cut to Int, both the notification
     * id and the PendingIntent request code, so a later message with the same id replaces the
     * earlier notification.
     */
    private Long id;

    /**
     * A setter call can still store null here; the service stores null as false.
     */
    private Boolean requireLoginPage = false;

    /**
     * Null or empty gives a big-text notification; otherwise a big-picture one is built on the
     * main thread.
     */
    private String imageUrl;

    private String targetUrl;

    private String landingType;

    private String accessToken;

    /**
     * When null, the service files the message under the current corporate's company id.
     */
    private Long companyId;

    private String channelId;

    private String channelName;

    /**
     * When null, the title and body fall back to empty strings.
     */
    private NotificationDTO notification;

    /**
     * Turned into button rows together with the id by MapperUtil.toEntities.
     */
    private List<BtnDTO> buttons;

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public Boolean getRequireLoginPage() {
        return requireLoginPage;
    }

    public void setRequireLoginPage(Boolean requireLoginPage) {
        this.requireLoginPage = requireLoginPage;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public String getLandingType() {
        return landingType;
    }

    public void setLandingType(String landingType) {
        this.landingType = landingType;
    }

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public Long getCompanyId() {
        return companyId;
    }

    public void setCompanyId(Long companyId) {
        this.companyId = companyId;
    }

    public String getChannelId() {
        return channelId;
    }

    public void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public String getChannelName() {
        return channelName;
    }

    public void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public NotificationDTO getNotification() {
        return notification;
    }

    public void setNotification(NotificationDTO notification) {
        this.notification = notification;
    }

    public List<BtnDTO> getButtons() {
        return buttons;
    }

    public void setButtons(List<BtnDTO> buttons) {
        this.buttons = buttons;
    }
}
