package com.evtevia.eos.define;

/**
 * Reordering constants changes ordinal(), and renaming one changes name() and breaks valueOf()
 * lookups.
 */
public enum AbutmentType {
    Transfer,
    OneFit,
    No,
    Cement,
    ComOcta,
    ComOctaPlus,
    // Abutment Type 끝
}
