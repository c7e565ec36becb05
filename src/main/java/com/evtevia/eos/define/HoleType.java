package com.evtevia.eos.define;

/**
 * Add new hole types above the end marker to keep existing ordinals.
 */
public enum HoleType {
    Close,
    Open,
    MetalSleeve,
    // Hole Type 끝
}
