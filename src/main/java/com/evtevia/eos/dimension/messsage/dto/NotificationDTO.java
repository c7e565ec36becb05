/*
 * Mutable, Serializable pair of strings with plain getters and setters; both start null, and the
 * push service shows and stores an empty string for a null title or body.
 */
package com.evtevia.eos.dimension.messsage.dto;

import java.io.Serializable;

/**
 * The title and body a push message shows.
 */
public class NotificationDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String title;

    private String body;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
