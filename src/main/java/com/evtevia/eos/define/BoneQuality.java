package com.evtevia.eos.define;

/**
 * Declared D1 to D4, so ordinal() runs from 0 to 3.
 */
public enum BoneQuality {
    D1,
    D2,
    D3,
    D4,
    // Bone Quality 끝
}
