/*
 * Implements Readme by returning a public, mutable tag string that defaults to " GLOBAL ".
 */
package com.evtevia.eos.dimension;

public class ReadMeImpl implements Readme{

    // General
    public String TAG = " GLOBAL ";

    @Override
    public String getTAG() {
        return TAG;
    }
}
