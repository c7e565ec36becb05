package com.evtevia.eos.hybrid.jto;

import java.io.Serializable;

/**
 * The web page's logout notice, as the page hands it to the app's JavaScript bridge (JSON).
 */
public class LogoutJTO implements Serializable {

    private static final long serialVersionUID = 1L;
}
