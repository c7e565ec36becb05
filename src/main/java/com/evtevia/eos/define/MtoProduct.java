/*
 * Mto product choices, with None first and then nine named products.
 */
package com.evtevia.eos.define;

public enum MtoProduct {
    None,
    MagicAlign,
    MagicCorrect,
    MagicPositioner,
    MagicRetainer,
    MagicSpace,
    MagicDenture,
    Magic4,
    OneGuide,
    OneFit,
}
