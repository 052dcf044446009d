/*
 * Defines the Room database at schema version 2 over five entities, with converters for dates and
 * for float or string lists, and hands out one shared instance through getInstance. The only
 * registered migration, from version 1, stamps existing exercise rows and Bluetooth device rows
 * with the current user id read from MMKV. It also rebuilds the device table with a composite key
 * of address and user id.
 */
package com.solnerex.lib_db

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.solnerex.lib_db.converter.FloatListConverter
import com.solnerex.lib_db.converter.LocalDateConverter
import com.solnerex.lib_db.converter.StringListConverter
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.dao.CalendarPlanDao
import com.solnerex.lib_db.dao.ExerciseDao
import com.solnerex.lib_db.dao.PlanDetailDao
import com.solnerex.lib_db.dao.UserInfoDao
import com.solnerex.lib_db.entity.*

@Database(
    entities = [ UserInfoBean::class, PlanDetailEntity::class, ExerciseEntity::class, CalendarPlanEntity::class,BleDeviceEntity::class],
    version = 2,
    exportSchema = false
)
@TypeConverters(LocalDateConverter::class, FloatListConverter::class, StringListConverter::class)
abstract class AppDatabase : RoomDatabase() {
    abstract fun userDao(): UserInfoDao
    abstract fun planDetailDao(): PlanDetailDao
    abstract fun exerciseDao(): ExerciseDao
    abstract fun calendarPlanDao(): CalendarPlanDao
    abstract fun deviceDao(): BleDeviceDao

    companion object {
        /**
         * Cached after the first build so that getInstance reuses it on later calls.
         */
        private var instance: AppDatabase? = null

        val MIGRATION_1_2 = object : Migration(1, 2) {
            override fun migrate(database: SupportSQLiteDatabase) {
                //添加user_id字段
                //自动填充旧记录的用户ID信息
                database.execSQL("ALTER TABLE exercise  ADD COLUMN user_id TEXT")
                // Every existing row gets the same id, and if no user is stored, getMyUserId
                // supplies an empty string.
                database.execSQL("UPDATE  exercise SET `user_id` = ?", arrayOf<Any>(getMyUserId()))
                //创建新表
                database.execSQL("CREATE TABLE `BleDevice` ( `address` TEXT  NOT NULL," +
                        "`user_id` TEXT  NOT NULL,"+
                        " `name` TEXT NOT NULL,`device_type`INTEGER NOT NULL DEFAULT 0," +
                        " `type` INTEGER NOT NULL DEFAULT 0,`value` REAL NOT NULL DEFAULT 100.0,`nickname` TEXT,`is_delete` INTEGER NOT NULL," +
                        "`curve_value` TEXT NOT NULL,`isAuto` INTEGER,`mainVersion` INTEGER NOT NULL," +
                        "`subVersion` INTEGER NOT NULL,`last_time` INTEGER NOT NULL,PRIMARY KEY(`address`,`user_id`))")
                //填充数据
                //ble_device 表迁移 绑定用户ID
                database.execSQL("INSERT INTO BleDevice (address,name,type,value," +
                        "is_delete,curve_value,isAuto,mainVersion,subversion," +
                        "last_time,user_id) select  address , name , type , value , is_delete , curve_value , isAuto, mainVersion, subversion , last_time ,? from ble_device",
                    arrayOf<Any>(getMyUserId()))
                //清除旧表
                database.execSQL("DROP TABLE ble_device")
                //重命名新表
                database.execSQL("ALTER TABLE BleDevice RENAME TO ble_device")
            }
        }

        fun getInstance(context: Context): AppDatabase {
            // Builds with the application context so the database does not hold an Activity, and
            // allowMainThreadQueries lets DAO calls run on the UI thread.
            return instance ?: Room.databaseBuilder(
                context.applicationContext,
                AppDatabase::class.java,
                "solnerex_715.db"
            )
                .addMigrations(MIGRATION_1_2)
                .allowMainThreadQueries()
                .build().also { instance = it }
        }
    }
}
