/*
 * Room database listing five entity tables at schema version 3, with DateConverters applied to all
 * entities and DAOs. Room generates the DAO implementations for the abstract functions and the
 * abstract properties alike. Any entity change needs the version raised and a migration supplied
 * where the database is built, or Room rejects the schema when opening it.
 */
package com.evtevia.eos.db

import androidx.room.Database
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import com.evtevia.eos.db.converter.DateConverters
import com.evtevia.eos.db.dao.CorporateUrlDAO
import com.evtevia.eos.db.dao.LnbDAO
import com.evtevia.eos.db.dao.PushBtnDAO
import com.evtevia.eos.db.dao.PushDAO
import com.evtevia.eos.db.dao.UserDAO
import com.evtevia.eos.db.entity.CorporateUrlEntity
import com.evtevia.eos.db.entity.LnbConfigEntity
import com.evtevia.eos.db.entity.PushBtnEntity
import com.evtevia.eos.db.entity.PushEntity
import com.evtevia.eos.db.entity.UserEntity

@Database(entities = [PushEntity::class
    , LnbConfigEntity::class, CorporateUrlEntity::class, PushBtnEntity::class, UserEntity::class],
    version = 3
)
@TypeConverters(DateConverters::class)
abstract class FluxDatabase: RoomDatabase(){



    abstract fun getPushDAO():PushDAO
    abstract val lnbDAO: LnbDAO

    abstract val corporateDAO: CorporateUrlDAO

    abstract fun getPushBtnDAO():PushBtnDAO


    abstract fun getUserDAO():UserDAO


}
