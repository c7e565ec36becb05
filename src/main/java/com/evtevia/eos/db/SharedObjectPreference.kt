/*
 * Stores whole objects as JSON strings in the private "SHARE_OBJECT_DB" preferences file, keyed by
 * the class-name string of their type. The put functions serialize with MapperUtil.gson and write
 * with commit or apply; the get functions read the string back and parse it to the same class, so
 * a value can only be found through the type it was written as. getTutorial and the three-argument
 * get fall back to a default when nothing is stored.
 */
package com.evtevia.eos.db

import android.annotation.SuppressLint
import android.content.Context
import android.content.SharedPreferences
import com.evtevia.eos.util.DLog
import com.evtevia.eos.util.MapperUtil
import kotlin.reflect.KClass

object SharedObjectPreference {

    private var DB = "SHARE_OBJECT_DB"

    /**
     * Kept public because the public inline functions below call it, and public inline bodies may
     * only use public API.
     */
    fun getSharedPreferences(context: Context): SharedPreferences {
        return context.getSharedPreferences(DB, Context.MODE_PRIVATE)
    }


    /**
     * commit writes synchronously on the calling thread; the lint suppression silences the warning
     * that suggests apply.
     */
    @SuppressLint("ApplySharedPref")
    inline fun <reified T: Any> putCommit(context: Context, t: T){
        DLog.i("t::class.java  :: ${T::class.java}")
        val json = MapperUtil.gson.toJson(t)
        // The key is T::class.java.toString(), for example "class
        // com.evtevia.eos.db.SharedObjectPreference$Tutorial".
        getSharedPreferences(context).edit().putString(T::class.java.toString(), json).commit()
    }
    /**
     * Same key and JSON as putCommit, but apply queues the disk write and returns at once.
     */
    inline fun <reified T: Any> putApply(context: Context, t: T){

        val json = MapperUtil.gson.toJson(t)
        getSharedPreferences(context).edit().putString(T::class.java.toString(), json).apply()
    }

    /**
     * An absent key gives a null string, which fromJson turns into null; type only picks the key
     * while T picks the class to parse into.
     */
    inline fun <reified T: Any>get(context:Context, type: KClass<T>) : T? {
        val json = getSharedPreferences(context).getString(type.java.toString(),null)
        return MapperUtil.gson.fromJson(json,T::class.java )
    }

    fun getTutorial(context: Context): Tutorial {
        val json = getSharedPreferences(context).getString(Tutorial::class.java.toString(),null)
        return MapperUtil.gson.fromJson(json,Tutorial::class.java )?: Tutorial()
    }

    inline fun <reified T: Any>get(context:Context, type: KClass<T>, default:T) : T
    {
        val json = getSharedPreferences(context).getString(type.java.toString(),null)
        return MapperUtil.gson.fromJson(json,T::class.java )?: default
    }

    /**
     * All flags start false, so the fallback Tutorial reports every tutorial as not yet seen.
     */
    open class Tutorial{
        var gnb: Boolean = false
        var corporate: Boolean = false
        var main :Boolean = false
    }

}
