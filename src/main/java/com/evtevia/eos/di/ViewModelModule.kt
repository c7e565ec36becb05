/*
 * Registers a Koin module whose viewModel factory builds InfoViewModel from two dependencies
 * resolved by get() plus the Android application context.
 */
package com.evtevia.eos.di

import com.evtevia.eos.app.info.InfoViewModel
import com.evtevia.eos.repository.UserRepository
import com.evtevia.eos.util.InfoRepository
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val viewModelModule = module {

    // 뷰 모델은 single로 사용하면 안된다.
    viewModel {
        InfoViewModel(get(),androidContext(),get())
    }
}
