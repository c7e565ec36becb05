/*
 * Registers one shared UserRepository, built from the app context and another Koin binding.
 */
package com.evtevia.eos.di

import com.evtevia.eos.repository.UserRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val commModule = module {
    single { UserRepository(androidContext(), get()) }
}
