package com.evtevia.eos.util

import android.content.Context
import android.content.pm.PackageInfo

object DeviceUtil {
    /**
     * Gets the application's versionName.
     *
     * @param context The application context.
     * @return The version name of the application, an empty string if it is unavailable.
     */
    fun getAppVersionName(context: Context): String {
        return try {
            val pInfo: PackageInfo? = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null PackageInfo throws here and is caught with any lookup failure, so callers
            // only ever see an empty string.
            pInfo!!.versionName
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }

    /**
     * Gets the application's versionCode.
     *
     * @param context The application context.
     * @return The version code of the application as a string, an empty string if it is unavailable.
     */
    fun getAppVersionCode(context: Context): String {
        return try {
            val pInfo: PackageInfo? = context.packageManager.getPackageInfo(context.packageName, 0)
            // The Int code is turned into text so failure can share the empty-string result.
            pInfo!!.versionCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
