/*
 * Five interproximal steps, each carrying its display text from "0.1" to "0.5".
 */
package com.evtevia.eos.define;

public enum InterProximal {
    IP01( "0.1"),
    IP02( "0.2"),
    IP03( "0.3"),
    IP04( "0.4"),
    IP05( "0.5");

    private final String value;

    private InterProximal( String value) {
        this.value = value;
    }

    /**
     * Returns the stored text, so IP03 gives "0.3".
     */
    public String getValue() {
        return value;
    }
}
