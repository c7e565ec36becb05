/*
 * Two file states, declared Uploaded first and then Granted.
 */
package com.evtevia.eos.define;

public enum FileState {
    Uploaded,
    Granted,
}
