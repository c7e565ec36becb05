/*
 * Koin module registering the main and intro presenters and the main navigator as single
 * instances, each presenter built from the application context plus services, databases and
 * repositories resolved from other definitions through get().
 */
package com.evtevia.eos.di

import com.evtevia.eos.app.intro.ActIntroPresenter
import com.evtevia.eos.app.main.MainNavigator
import com.evtevia.eos.app.main.MainPresenter
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

/**
 * 주의!!!
 * 이 모듈의 모든 "Presenter" 는 single 로 등록되므로
 * 하나의 Presenter 가 2개 이상의 Activity 에서 재사용 되지 않도록 한다.
 */
val presenterModule = module {
    single<MainPresenter> {
        MainPresenter(
            context = androidContext(),
            analyticsEventTracker = get(),
            crashlyticsManager = get(),
            endpointModel = get(),
            fluxDatabase = get(),
            userRepository = get()
        )
    }
    // Unlike the presenters, the navigator takes no dependencies and is bound under its own class
    // type.
    single {
        MainNavigator()
    }
    single<ActIntroPresenter> {
        ActIntroPresenter(
            fluxDatabase = get(),
            context = androidContext(),
            idpAPIService = get(),
            endpointAPIService = get(),
            webAppAPIService = get(),
            mediaAPIService = get(),
            remoteConfig = get(),
            infoRepository = get(),
            crashlyticsManager = get(),
            userRepository = get()
        )
    }
}
