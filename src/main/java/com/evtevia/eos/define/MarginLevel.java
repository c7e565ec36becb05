/*
 * Three margin level constants, Equal, Sub and Supra, in that order.
 */
package com.evtevia.eos.define;

public enum MarginLevel {
    Equal,
    Sub,
    Supra,
}
