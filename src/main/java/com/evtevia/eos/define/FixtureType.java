package com.evtevia.eos.define;

/**
 * Underscores are part of the names: valueOf("TS_III") works, "TS III" throws.
 */
public enum FixtureType {
    TS_III,
    TS_IV,
    US_III,
    US_IV,
    SS_III,
    MS,
    MS_Denture,
    // Fixture Type 끝
}
