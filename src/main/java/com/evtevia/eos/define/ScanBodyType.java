package com.evtevia.eos.define;

/**
 * Two constants; valueOf("LongType") works, but "Long" throws IllegalArgumentException.
 */
public enum ScanBodyType {
    LongType,
    ShortType,
    // Scan Body Type 끝
}
