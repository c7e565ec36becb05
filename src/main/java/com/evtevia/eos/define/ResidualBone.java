/*
 * Residual bone heights, each with display text, where None shows "-" instead of a number.
 */
package com.evtevia.eos.define;

public enum ResidualBone {
    None("-"),
    RB20("2.0"),
    RB30("3.0"),
    RB40("4.0"),
    RB50("5.0"),
    RB60("6.0"),
    RB70("7.0"),
    RB80("8.0");

    private final String value;

    private ResidualBone(String value){
        this.value = value;
    }

    /**
     * Returns the stored text, so RB50 gives "5.0".
     */
    public String getValue() {
        return value;
    }
}
