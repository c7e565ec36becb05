/*
 * Seven Mto file kinds, such as Scan, Plan, Design and Final, plus Etc.
 */
package com.evtevia.eos.define;

public enum MtoFileKind {
    Scan,
    Plan,
    Report,
    Design,
    Final,
    Image,
    Etc,
}
