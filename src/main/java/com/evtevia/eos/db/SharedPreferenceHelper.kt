/*
 * Keeps app settings as single values in the private "SHARE_DB" preferences file, separate from
 * the object file used by SharedObjectPreference. The named getters and setters map each setting
 * to one fixed key and delegate to the generic set operators and typed getters at the bottom.
 * Every set call opens a fresh editor and commits synchronously, so the value is on disk when set
 * returns. Getters fall back to null, 0, false or 0L when a key was never written.
 */
package com.evtevia.eos.db

import android.content.Context
import android.content.SharedPreferences

class SharedPreferenceHelper {
    companion object {
        private var DB = "SHARE_DB"
        private const val KEY_CURRENT_URL = "KEY_CURRENT_URL"
        private const val KEY_AGENT_URL = "KEY_AGENT_URL"

        private const val KEY_DEVICE_TOKEN = "KEY_DEVICE_TOKEN"
        private const val KEY_CURRENT_ENDPOINT_URL = "KEY_CURRENT_ENDPOINT_URL"
        private const val KEY_CURRENT_SERVER_NAME = "KEY_CURRENT_SERVER_NAME"
        private const val KEY_CURRENT_AWS_NAME = "KEY_CURRENT_AWS_NAME"
        private const val KEY_AGENT_IS_ENABLE = "KEY_AGENT_IS_ENABLE"


        fun getAgent(context: Context): String?{
            return getString(context, KEY_AGENT_URL)
        }

        /**
         * Returns false until setForceAgentEnable has stored a value.
         */
        fun isForceAgentEnable(context: Context): Boolean {
            return getBoolean(context, KEY_AGENT_IS_ENABLE)
        }
        fun setAgent(context: Context, agent: String) {
            set(context, KEY_AGENT_URL, agent)
        }
        fun setForceAgentEnable(context: Context, forceAgentEnable: Boolean) {
            set(context, KEY_AGENT_IS_ENABLE, forceAgentEnable)
        }

        fun setDeviceToken(context: Context, deviceToken: String) {
            set(context, KEY_DEVICE_TOKEN, deviceToken)
        }

        fun getDeviceToken(context: Context): String? {
            return getString(context, KEY_DEVICE_TOKEN)
        }

        fun setCurrentEndpointURL(context: Context, url: String) {
            set(context, KEY_CURRENT_ENDPOINT_URL, url)
        }
        /**
         * Returns null until setCurrentEndpointURL has stored a value.
         */
        fun getCurrentEndpointURL(context: Context): String? {
            return getString(context, KEY_CURRENT_ENDPOINT_URL)
        }

        fun setCurrentURL(context: Context, url: String) {
            set(context, KEY_CURRENT_URL, url)
        }
        fun getCurrentURL(context: Context): String? {
            return getString(context, KEY_CURRENT_URL)
        }

        /**
         * Stores the string passed as jsonCorporateUrlDTO under KEY_CURRENT_SERVER_NAME;
         * getCurrentServerType returns it unchanged, so any parsing is left to callers.
         */
        fun setCurrentServerType(context: Context, jsonCorporateUrlDTO: String) {
            set(context, KEY_CURRENT_SERVER_NAME, jsonCorporateUrlDTO)
        }
        fun getCurrentServerType(context: Context): String? {
            return getString(context, KEY_CURRENT_SERVER_NAME)
        }

        /**
         * Stored as a raw string under KEY_CURRENT_AWS_NAME and read back as-is by getAWSInstance.
         */
        fun setAWSInstance(context: Context, corporateJson: String){
            set(context, KEY_CURRENT_AWS_NAME, corporateJson)
        }
        fun getAWSInstance(context: Context): String?{
            return  getString(context, KEY_CURRENT_AWS_NAME)
        }


        private fun getSharedPreferences(context: Context): SharedPreferences {
            return context.getSharedPreferences(DB, Context.MODE_PRIVATE)
        }

        private fun getEditor(context: Context): SharedPreferences.Editor {
            return getSharedPreferences(context).edit()
        }

        /**
         * Declared as operator, so callers may write SharedPreferenceHelper[context, key] = value;
         * a null value removes the key, as SharedPreferences.Editor.putString does with null.
         */
        operator fun set(context: Context, key: String, value: String?) {
            getEditor(context).putString(key, value).commit()
        }

        /**
         * A key written with one type must be read with the matching getter; reading it as another
         * type makes SharedPreferences throw ClassCastException.
         */
        operator fun set(context: Context, key: String, value: Int) {
            getEditor(context).putInt(key, value).commit()
        }

        operator fun set(context: Context, key: String, value: Boolean) {
            getEditor(context).putBoolean(key, value).commit()
        }

        operator fun set(context: Context, key: String, value: Long) {
            getEditor(context).putLong(key, value).commit()
        }

        fun getString(context: Context, key: String): String? {
            return getSharedPreferences(context).getString(key, null)
        }

        fun getInt(context: Context, key: String): Int {
            return getSharedPreferences(context).getInt(key, 0)
        }

        fun getBoolean(context: Context, key: String): Boolean {
            return getSharedPreferences(context).getBoolean(key, false)
        }
        /**
         * Use this overload when an unset key must read as true; the two-argument form falls back
         * to false.
         */
        fun getBoolean(context: Context, key: String, default:Boolean): Boolean {
            return getSharedPreferences(context).getBoolean(key, default)
        }

        /**
         * A missing key reads as 0L, so a stored zero and an absent key look the same.
         */
        fun getLong(context: Context, key: String): Long {
            return getSharedPreferences(context).getLong(key, 0)
        }






    }
}
