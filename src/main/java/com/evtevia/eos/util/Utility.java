package com.evtevia.eos.util;

import android.os.Build;

import java.lang.reflect.Method;

public class Utility {

    public static boolean isAtLeastVersion(int version) {
        return Build.VERSION.SDK_INT >= version;
    }

    /**
     * Exempts every hidden API from the platform's restrictions (API 28 and later), so reflection
     * on framework internals keeps working. A platform that refuses leaves the restrictions on.
     */
    public static void bypassHiddenApiRestrictions() {
        if (!isAtLeastVersion(Build.VERSION_CODES.P)) {
            return;
        }
        try {
            Method forName = Class.class.getDeclaredMethod("forName", String.class);
            Method getDeclaredMethod = Class.class.getDeclaredMethod("getDeclaredMethod", String.class, Class[].class);
            Class<?> vmRuntimeClass = (Class<?>) forName.invoke(null, "dalvik.system.VMRuntime");
            Method getRuntime = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "getRuntime", null);
            Method setHiddenApiExemptions = (Method) getDeclaredMethod.invoke(vmRuntimeClass, "setHiddenApiExemptions", new Class[]{String[].class});
            Object vmRuntime = getRuntime.invoke(null);
            setHiddenApiExemptions.invoke(vmRuntime, new Object[]{new String[]{"L"}});
        } catch (Throwable t) {
            DLog.INSTANCE.e("bypassHiddenApiRestrictions failed: " + t);
        }
    }
}
