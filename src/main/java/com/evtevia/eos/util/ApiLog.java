package com.evtevia.eos.util;

import android.util.Log;

/**
 * Custom {@link android.util.Log} implementation.
 */
public class ApiLog
{

    // Constants
    //==============================================================================================

    private static final String TAG = "ApiLog";

    /**
     * Set to <b>true<b/> to enable logging of messages of every level.
     */
    private static final boolean DEBUG = false;


    // Public Methods
    //==============================================================================================

    /**
     * Logs verbose message.
     *
     * @param message Message that will be logged.
     */
    public static void v(String message)
    {
        // DEBUG is a constant false, so nothing is logged at any level and getMessage is never
        // called. Set it to true to send every level to Logcat under the "ApiLog" tag.
        if (DEBUG) Log.v(TAG, getMessage(message));
    }

    /**
     * Logs debug message.
     *
     * @param message Message that will be logged.
     */
    public static void d(String message)
    {
        if (DEBUG) Log.d(TAG, getMessage(message));
    }

    /**
     * Logs info message.
     *
     * @param message Message that will be logged.
     */
    public static void i(String message)
    {
        if (DEBUG) Log.i(TAG, getMessage(message));
    }

    /**
     * Logs warning message.
     *
     * @param message Message that will be logged.
     */
    public static void w(String message)
    {
        if (DEBUG) Log.w(TAG, getMessage(message));
    }

    /**
     * Logs error message.
     *
     * @param message Message that will be logged.
     */
    public static void e(String message)
    {
        if (DEBUG) Log.e(TAG, getMessage(message));
    }


    // Private Methods
    //==============================================================================================

    /**
     * Returns the message unchanged.
     *
     * @param message Log message.
     * @return String
     */
    private static String getMessage(String message)
    {
        // This is the single place all five levels pass through. It returns the text as given, so
        // any shared formatting belongs here.
        return message;
    }
}
