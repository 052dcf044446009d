/*
 * Room access to userinfo rows keyed by userId. Inserting a whole bean replaces any existing row,
 * and dynamicCityId is read and written for the current user by default.
 */
package com.solnerex.lib_db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.lib_db.getMyUserId

@Dao
interface UserInfoDao {
    /**
     * An existing user row is replaced, so a profile edit reaches the database.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertUser(entity: UserInfoBean)

    @Delete
    fun deleteUser(entity: UserInfoBean)

    @Query("delete from userinfo where userId = :id")
    fun deleteUserById(id: String)

    @Query("delete from userinfo")
    fun deleteAll()

    /**
     * Returns null when no row has this userId.
     */
    @Query("select * from userinfo where userId = :id")
    fun getUserById(id: String): UserInfoBean?

    @Query("update userinfo set dynamicCityId=:cityId where userId = :id")
    fun setUserDynamicCityId(cityId: Int, id: String = getMyUserId())

    /**
     * Reads the value that setUserDynamicCityId writes for the same userId.
     */
    @Query("select dynamicCityId from userinfo where userId = :id")
    fun getUserDynamicCityId(id: String = getMyUserId()): Int
}
