/*
 * Koin module binding the remote config, analytics and crash-reporting interfaces to
 * Firebase-backed implementations, each kept as one shared instance made on first request.
 */
package com.evtevia.eos.di

import com.evtevia.eos.dimension.analysis.AnalyticsEventTracker
import com.evtevia.eos.dimension.analysis.FirebaseAnalyticsEventTracker
import com.evtevia.eos.dimension.crashlytics.CrashlyticsManager
import com.evtevia.eos.dimension.crashlytics.FirebaseCrashlyticsManager
import com.evtevia.eos.dimension.remote.RemoteConfig
import com.evtevia.eos.dimension.remote.RemoteConfigFirebaseImpl
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val dimModule = module {
    /**
     * RemoteConfig
     */
    single<RemoteConfig> {
        RemoteConfigFirebaseImpl()
    }

    /**
     * Analysis EventTracker
     */
    single<AnalyticsEventTracker> {
        FirebaseAnalyticsEventTracker(context = androidContext())
    }

    /**
     * Crashlytics
     */
    single<CrashlyticsManager> {
        // The info repository comes from get(), so a definition for its type must be loaded into
        // the same container, or creating this singleton fails.
        FirebaseCrashlyticsManager(
            context = androidContext(),
            infoRepository = get()
        )
    }
}
