/*
 * Sets up Koin so the app gets one Room database, stored in the file push.db, and shares its three
 * DAOs and an InfoRepository as singletons. Each DAO provider pulls the same database instance
 * through get().
 */
package com.evtevia.eos.di

import android.content.Context
import androidx.room.Room
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.evtevia.eos.db.FluxDatabase
import com.evtevia.eos.db.dao.PushBtnDAO
import com.evtevia.eos.db.dao.PushDAO
import com.evtevia.eos.db.dao.UserDAO
import com.evtevia.eos.util.InfoRepository
import org.koin.android.ext.koin.androidContext
import org.koin.dsl.module

val repositoryModule = module {
    // androidContext() only works if Koin was started with an Android context; single keeps one
    // instance per Koin container.
    single { fluxDatabase(androidContext()) }
    single { providerPushDAO(get()) }
    single { providerPushBtnDAO(get()) }
    single { providerUserDAO(get()) }
    single { InfoRepository(get()) }
}

fun fluxDatabase(context: Context): FluxDatabase {
    return Room.databaseBuilder(context, FluxDatabase::class.java, "push.db")
        .fallbackToDestructiveMigration()
        .build()
}

fun providerPushDAO(fluxDatabase: FluxDatabase): PushDAO = fluxDatabase.getPushDAO()

fun providerPushBtnDAO(fluxDatabase: FluxDatabase): PushBtnDAO = fluxDatabase.getPushBtnDAO()

fun providerUserDAO(fluxDatabase: FluxDatabase): UserDAO = fluxDatabase.getUserDAO()

val MIGRATION_1_2: Migration = object : Migration(1, 2) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // PushEntity.state 추가
        database.execSQL("ALTER TABLE PushEntity ADD COLUMN state TEXT")
    }
}

val MIGRATION_2_3: Migration = object : Migration(2, 3) {
    override fun migrate(database: SupportSQLiteDatabase) {
        // CorporateUrlEntity 테이블 생성
        database.execSQL("CREATE TABLE `CorporateUrlEntity` (`corporateKey` TEXT NOT NULL, `corporateAlias` TEXT NOT NULL,  `locale` TEXT NOT NULL,  `lang` TEXT NOT NULL,  `webUrl` TEXT NOT NULL,  `endpointUrl` TEXT NOT NULL,  `createdTime` INTEGER NOT NULL, PRIMARY KEY(`corporateKey`))")
    }
}
