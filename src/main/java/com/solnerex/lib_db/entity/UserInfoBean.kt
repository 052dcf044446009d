package com.solnerex.lib_db.entity

import android.os.Parcelable
import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import kotlinx.parcelize.Parcelize

/**
 * The user from GET /user/info and login: cached in MMKV "mmkv_user_info" and stored as the userinfo
 * row. JSON names match me.data.InfoUpdateReq, which EditInfoActivity copies it into with Gson.
 */
@Parcelize
@Entity(tableName = "userinfo")
class UserInfoBean(
    @PrimaryKey @ColumnInfo(name = "userId") var uid: String = "",
    var nickname: String? = "",
    var avatar: String? = "",
    var background: String? = "",
    var introduce: String? = "",
    var birthday: String? = "",
    var mobile: String? = "",
    var gender: Int = 0,
    var exercisePurpose: Int = 0,
    var cityId: Int = 87,
    var dynamicCityId: Int = 87,
    var weight: Float? = null,
    var height: Float? = null,
    var level: Int = 1,
    var currentScore: Int = 0,
    var nextLevelScore: Int = 0,
    var followers: Int = 0,
    var followings: Int = 0,
    var visitors: Int = 0
) : Parcelable
