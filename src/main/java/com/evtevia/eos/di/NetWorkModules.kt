/*
 * Wires the app's HTTP stack for Koin dependency injection. Factories build the interceptors, a
 * Gson with adapters for threeten dates, and an OkHttpClient, while the four API services are
 * created once and shared. Retrofit itself is not registered in the graph; runtimeAssembleRetrofit
 * builds a Retrofit and its own client for whatever base URL it is given. Retrofit tries converter
 * factories in the order they are added, so NullOnEmptyConverterFactory is always offered a
 * response body before Gson.
 */
package com.evtevia.eos.di

import com.facebook.stetho.okhttp3.StethoInterceptor
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.evtevia.eos.api.converter.InstantConverter
import com.evtevia.eos.api.converter.LocalDateConverter
import com.evtevia.eos.api.converter.NullOnEmptyConverterFactory
import com.evtevia.eos.api.interceptor.AuthorizationInterceptor
import com.evtevia.eos.api.interceptor.LoggerInterceptor
import com.evtevia.eos.api.interceptor.RestHeaderInterceptor
import com.evtevia.eos.api.interceptor.TokenSetterInterceptor
import com.evtevia.eos.api.retrofit.EndpointAPI
import com.evtevia.eos.api.retrofit.EndpointAPIService
import com.evtevia.eos.api.retrofit.IdpAPIService
import com.evtevia.eos.api.retrofit.MediaAPIService
import com.evtevia.eos.api.retrofit.WebAppAPIService
import okhttp3.OkHttpClient
import org.koin.core.module.Module
import org.koin.dsl.module
import org.threeten.bp.Instant
import org.threeten.bp.LocalDate
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * Each factory entry builds a new instance on every get(), so interceptors and clients are not
 * shared between consumers.
 */
private val networkModule = module {
    // Interceptor's
    factory { AuthorizationInterceptor(get(), get()) }
    factory { RestHeaderInterceptor() }
    factory { StethoInterceptor() }
    factory { LoggerInterceptor() }

    // Gson
    factory { provideGson().create() }

    // Convert
    factory { NullOnEmptyConverterFactory() }

    // OkHttp
    factory { provideOkHttpClient(get(), get(), get(), get()) }

    // A single entry is built on first request and then reused, so each service keeps one instance
    // with the dependency resolved at that moment.
    single { IdpAPIService(get()) }
    single { EndpointAPIService(get()) }
    single { WebAppAPIService(get()) }
    single { MediaAPIService(get()) }

}

fun getNetworkModule() : Module = networkModule

/**
 * OkHttp consults the authenticator only when a response demands authentication. Application
 * interceptors run in the order added, so the logger wraps RestHeaderInterceptor. Stetho is a
 * network interceptor, so it sees each request as actually sent, including redirects and retries.
 */
fun provideOkHttpClient(
    authorizationInterceptor: AuthorizationInterceptor,
    restHeaderInterceptor: RestHeaderInterceptor,
    stethoInterceptor: StethoInterceptor,
    loggerInterceptor: LoggerInterceptor
) : OkHttpClient =
    OkHttpClient()
        .newBuilder()
        .authenticator(authorizationInterceptor)
        .addNetworkInterceptor(stethoInterceptor)
        .addInterceptor(loggerInterceptor)
        .addInterceptor(restHeaderInterceptor)
        .build()


/**
 * Each call creates a fresh OkHttpClient with new Stetho, logger and header interceptor instances
 * rather than Koin's. TokenSetterInterceptor is added first, so it runs outermost, before the
 * logger and header interceptors.
 */
fun runtimeAssembleRetrofit(
    baseURL: String,
    authorizationInterceptor: AuthorizationInterceptor,
    tokenSetterInterceptor: TokenSetterInterceptor
) : Retrofit = Retrofit.Builder()
    .baseUrl(baseURL)
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .addConverterFactory(NullOnEmptyConverterFactory())
    .addConverterFactory(GsonConverterFactory.create(provideGson().create()))
    .client(OkHttpClient()
        .newBuilder()
        .authenticator(authorizationInterceptor)
        .addInterceptor(tokenSetterInterceptor)
        .addNetworkInterceptor(StethoInterceptor())
        .addInterceptor(LoggerInterceptor())
        .addInterceptor(RestHeaderInterceptor())
        .build())
    .build()


/**
 * Returns the builder rather than a Gson so callers can still customise it before create().
 * nullSafe() maps a JSON null to a Kotlin null without calling the converters.
 */
fun provideGson(): GsonBuilder =
    GsonBuilder()
        .registerTypeAdapter(LocalDate::class.java, LocalDateConverter().nullSafe())
        .registerTypeAdapter(Instant::class.java, InstantConverter().nullSafe())

@Deprecated(message="법인에 따라 URL이 동적으로 생성 되어야 하므로, DI 에서 제외")
fun provideRetrofit(
    baseURL: String,
    okHttpClient: OkHttpClient,
    gson: Gson,
    nullOnEmptyConverterFactory: NullOnEmptyConverterFactory
): Retrofit = Retrofit.Builder()
    .baseUrl(baseURL)
    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
    .addConverterFactory(nullOnEmptyConverterFactory)
    .addConverterFactory(GsonConverterFactory.create(gson))
    .client(okHttpClient)
    .build()


/**
 * retrofit.create returns a generated implementation of the EndpointAPI interface bound to that
 * Retrofit's base URL and converters.
 */
@Deprecated(message="법인에 따라 URL이 동적으로 생성 되어야 하므로, DI 에서 제외 (Retrofit이 DI에 주입되지 않았으므로 사용 불가.)")
fun provideEndpointAPI(
    retrofit: Retrofit
) : EndpointAPI = retrofit.create(EndpointAPI::class.java)
