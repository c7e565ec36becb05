package com.evtevia.eos.define;

/**
 * valueOf() is case-sensitive: "WidePS" matches, but "widePs" throws.
 */
public enum ConnectionSize {
    Mini,
    Regular,
    Wide,
    WidePS,
    // Connection Size 끝
}
