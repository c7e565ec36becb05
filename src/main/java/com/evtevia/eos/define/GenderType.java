/*
 * Gender choice with exactly two constants, Male and Female.
 */
package com.evtevia.eos.define;

public enum GenderType {
    Male,
    Female,
}
