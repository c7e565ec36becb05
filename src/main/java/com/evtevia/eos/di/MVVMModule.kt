/*
 * Registers with Koin the app's view models, two navigators and an order repository. View models
 * built from a SavedStateHandle receive it as a parameter passed by the caller when resolving.
 * Each get() is resolved from the Koin graph by the type its constructor parameter expects. Scope
 * differs by kind: navigators are singletons, so all injectors share one instance, while the
 * repository is rebuilt on every request.
 */
package com.evtevia.eos.di

import androidx.lifecycle.SavedStateHandle
import com.evtevia.eos.app.login.FmtLoginViewModel
import com.evtevia.eos.app.order.NativeMainViewModel
import com.evtevia.eos.app.order.NativeNavigator
import com.evtevia.eos.app.order.detail.FmtOrderDetailViewModel
import com.evtevia.eos.app.order.list.FmtOrderListViewModel
import com.evtevia.eos.app.order.list.OrderRepository
import com.evtevia.eos.app.pushlist.ActPushRootModel
import com.evtevia.eos.app.pushlist.PushNavigator
import com.evtevia.eos.app.pushlist.group.FmtPushGroupListViewModel
import com.evtevia.eos.app.pushlist.listchat.FmtPushListChatViewModel
import com.evtevia.eos.app.setting.SettingViewModel
import org.koin.android.ext.koin.androidContext
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

val mvvmModule = module {

    // One per screen (the fragments call getViewModel()): a shared one would be cleared, or left
    // past its Init state, by another inbox screen.
    viewModel {
        FmtPushGroupListViewModel(androidContext(), get(), get())
    }


    viewModel {
        FmtPushListChatViewModel(androidContext(), get(), get())
    }

    // The handle is read from the parameters given at resolution, so any caller resolving this
    // model must pass one.
    viewModel { (handle: SavedStateHandle) ->
        ActPushRootModel(handle, androidContext())
    }

    viewModel { (handle: SavedStateHandle) ->
        SettingViewModel(
            handle,
            androidContext(),
            get(),
        )
    }


    viewModel { (handle: SavedStateHandle) ->
        FmtOrderListViewModel(
            handle,
            androidContext(),
            get()
        )
    }

    viewModel { (handle: SavedStateHandle) ->
        FmtOrderDetailViewModel(
            handle,
            androidContext(),
            get()
        )
    }


    // Each of these three get() calls needs a matching definition for its parameter type, or
    // creation fails.
    viewModel { (handle: SavedStateHandle) ->
        FmtLoginViewModel(
            handle,
            androidContext(),
            get(),
            get(),
            get(),
        )
    }

    viewModel { (handle: SavedStateHandle) ->
        NativeMainViewModel(
            handle,
            androidContext(),
            get(),
            get(),
            get(),
        )
    }

    // Single: one PushNavigator per Koin context.
    single {
        PushNavigator()
    }

    single {
        NativeNavigator()
    }

    // Factory: every injection gets a new OrderRepository, so instances share no state.
    factory {
        OrderRepository(
            androidContext(),
            get()
        )
    }

}
