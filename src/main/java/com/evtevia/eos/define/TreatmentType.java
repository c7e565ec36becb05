/*
 * Six treatment types, from Orthodontic through SurgicalGuide to CustomFit.
 */
package com.evtevia.eos.define;

public enum TreatmentType {
    Orthodontic,
    Prosthesis,
    Denture,
    OverDenture,
    SurgicalGuide,
    CustomFit,
    // Treatment Type 끝
}
