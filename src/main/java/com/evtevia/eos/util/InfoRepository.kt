package com.evtevia.eos.util

import android.content.Context
import android.content.pm.PackageInfo

import com.evtevia.eos.db.FluxDatabase

/**
 * fluxDatabase is held for callers; the version lookups below read only from the given context.
 */
class InfoRepository(val fluxDatabase: FluxDatabase) {

    /**
     * Gets the application's versionName.
     *
     * @param context The application context.
     * @return The version name of the application, an empty string if it is unavailable.
     */
    fun getAppVersionName(context: Context): String {
        return try {
            val pInfo: PackageInfo? = context.packageManager.getPackageInfo(context.packageName, 0)
            // A null PackageInfo throws here and lands in the catch, so every failure is reported
            // as an empty string.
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
            // The code is returned as text so failure can share the empty-string result.
            pInfo!!.versionCode.toString()
        } catch (e: Exception) {
            e.printStackTrace()
            ""
        }
    }
}
