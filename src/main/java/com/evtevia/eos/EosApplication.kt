/*
 * Sets up process-wide state before any screen runs. Android calls attachBaseContext first, which
 * creates the LocaleManager and wraps the base context in its locale. onCreate then publishes the
 * instance and initialises RxJava plugins, ThreeTen time zones, the RSA cipher helper and Koin
 * with the app's modules. Configuration changes apply the locale again to both this object and
 * applicationContext. Companion helpers derive build flags from BuildConfig.
 */
package com.evtevia.eos

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import com.jakewharton.threetenabp.AndroidThreeTen
import com.evtevia.eos.api.retrofit.setRxJavaPlugins
import com.evtevia.eos.di.commModule
import com.evtevia.eos.di.dimModule
import com.evtevia.eos.di.mvvmModule
import com.evtevia.eos.di.getNetworkModule
import com.evtevia.eos.di.presenterModule
import com.evtevia.eos.di.repositoryModule
import com.evtevia.eos.di.viewModelModule
import com.evtevia.eos.util.LocaleManager
import com.evtevia.eos.util.Utility
import com.evtevia.eos.util.security.AndroidRsaCipherHelper
import org.koin.android.ext.koin.androidContext
import org.koin.core.context.startKoin

class EosApplication : Application() {

    companion object {

        lateinit var instance: EosApplication
            private set

        /**
         * Assigned in attachBaseContext, so it is ready before onCreate and onConfigurationChanged
         * use it.
         */
        lateinit var localeManager: LocaleManager
        
        fun isDebugBuild(): Boolean {
            return BuildConfig.BUILD_TYPE == "debug"
        }

        fun isAlwaysTutorial(): Boolean {
            return isDebugBuild()
        }

        /**
         * Case-sensitive substring test: a flavor named chinaRelease matches, but ChinaRelease
         * does not.
         */
        fun isChinaBuild(): Boolean {
            return BuildConfig.FLAVOR.contains("china")
        }

        var isMainActivityRunning = false

    }


    override fun onCreate() {
        super.onCreate()

        instance = this

        Utility.bypassHiddenApiRestrictions()
        setRxJavaPlugins()
        AndroidThreeTen.init(this)
        AndroidRsaCipherHelper.init(
            applicationContext
        )


        startKoin {
            // baseContext is the locale-wrapped context that was handed to
            // super.attachBaseContext.
            androidContext(baseContext)
            modules(listOf(viewModelModule, repositoryModule, dimModule, presenterModule, mvvmModule, getNetworkModule(), commModule))
        }

    }

    override fun attachBaseContext(base: Context?) {
        localeManager = LocaleManager(base)
        super.attachBaseContext(localeManager.setLocale(base))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        localeManager.setLocale(this)
        localeManager.setLocale(applicationContext)
    }
}
