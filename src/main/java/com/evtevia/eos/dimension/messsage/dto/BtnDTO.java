package com.evtevia.eos.dimension.messsage.dto;

import java.io.Serializable;

/**
 * A button of a push message: its label and the page it opens.
 */
public class BtnDTO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String name;

    private String url;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
