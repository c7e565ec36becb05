/*
 * Four connection type constants, paired as Hex/NonHex and Octa/NonOcta.
 */
package com.evtevia.eos.define;

public enum ConnectionType {
    Hex,
    NonHex,
    Octa,
    NonOcta,
}
