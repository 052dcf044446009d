/*
 * Room access to stored BLE devices, using a soft delete: deleteDevice sets delete_flag to 1, most
 * reads and updates keep only rows where it is null, and changeDeleteDevice clears it to bring a
 * row back. Most methods limit rows to one user through a userId that defaults to getMyUserId(),
 * evaluated at each call. getAllDevice, getAllAutoDeviceAddress, updateDeviceVersion and
 * setDeviceSerialNumber match rows of all users.
 */
package com.solnerex.lib_db.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Update
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.lib_db.getMyUserId

@Dao
interface BleDeviceDao {
    /**
     * A key conflict skips the insert without an error, leaving the existing row as it was,
     * including its delete_flag; changeDeleteDevice is what revives such a row.
     */
    @Insert(entity = BleDeviceEntity::class, onConflict = OnConflictStrategy.IGNORE)
    fun insertDevice(entity: BleDeviceEntity)

    @Delete(entity = BleDeviceEntity::class)
    fun clearDevice(entity: BleDeviceEntity)

    @Update(entity = BleDeviceEntity::class)
    fun updateDevice(vararg ble: BleDeviceEntity)

    /**
     * Hard delete of every row for every user, unlike the soft deleteDevice.
     */
    @Query("delete from ble_Device")
    fun clearAll()

    /**
     * Not limited to one user, and newest update_time comes first.
     */
    @Query(value = "select ble_Device.* from ble_Device where delete_flag is null order by update_time DESC")
    fun getAllDevice(): List<BleDeviceEntity>

    @Query(value = "select ble_Device.* from ble_Device where address = :address and userId = :userId and delete_flag is null")
    fun getDeviceByAddress(address: String, userId: String = getMyUserId()): BleDeviceEntity?

    @Query("select device_name from ble_Device where address = :address and delete_flag is null and userId = :userId")
    fun getDeviceName(address: String, userId: String = getMyUserId()): String?

    @Query("select ble_Device.address from ble_Device where auto_Link = 1 and delete_flag is null")
    fun getAllAutoDeviceAddress(): List<String>

    /**
     * The ifnull around the subquery turns "no last device" into '' rather than null, so the
     * return type can be a non-null String.
     */
    @Query("select ifnull((select ble_Device.address from ble_Device where last = 1 and delete_flag is null  and userId = :userId), '')")
    fun getLastDeviceAddress(userId: String = getMyUserId()): String

    /**
     * Returns null when this user has no live row with last = 1.
     */
    @Query("select ble_Device.* from ble_Device where last = 1 and delete_flag is null  and userId = :userId")
    fun getLastDevice(userId: String = getMyUserId()): BleDeviceEntity?

    @Query("update ble_Device set device_name = :nickname where address = :address and delete_flag is null and userId = :userId")
    fun updateDeviceName(nickname: String, address: String, userId: String = getMyUserId())

    /**
     * Room binds the Boolean as 1 or 0, which matches the auto_Link = 1 test in
     * getAllAutoDeviceAddress.
     */
    @Query("update ble_Device set auto_Link = :auto where address = :address and delete_flag is null and userId = :userId")
    fun updateAutoByAddress(address: String, auto: Boolean, userId: String = getMyUserId())

    /**
     * Has no userId filter, so every user's live row for this address gets the versions.
     */
    @Query("update ble_Device set hard_Soft_version = :mainVersion,software_version = :subVersion where address = :address and delete_flag is null ")
    fun updateDeviceVersion(address: String, mainVersion: Int, subVersion: Int)

    /**
     * Un-deletes the row (a re-added device) and stamps update_time, so read queries that filter on
     * delete_flag is null see it again.
     */
    @Query("update ble_Device set delete_flag = null,update_time = :lastTime where address = :address and userId = :userId")
    fun changeDeleteDevice(address: String, userId: String = getMyUserId(), lastTime: Long = System.currentTimeMillis())

    /**
     * The row stays but becomes hidden from filtered queries, while deleteUserDeviceByAddress
     * removes it for good; neither one checks delete_flag first.
     */
    @Query("update ble_Device set delete_flag = 1 where address = :address and userId = :userId")
    fun deleteDevice(address: String, userId: String = getMyUserId())

    @Query("delete from ble_Device where address = :address and userId = :userId")
    fun deleteUserDeviceByAddress(address: String, userId: String = getMyUserId())

    @Query("select ble_Device.* from ble_Device where userId = :userId and delete_flag is null order by update_time DESC")
    fun getUserAllDevice(userId: String = getMyUserId()): List<BleDeviceEntity>

    /**
     * power is always set to value. When type is 3, SQLite evaluates each SET against the old row,
     * so the old strength_from_device moves into strength_from_app and value becomes the new
     * device strength: device 5, value 7 gives app 5, device 7, power 7. For any other type both
     * strength columns keep their values.
     */
    @Query("update ble_Device set power = :value,strength_from_app = (case when :type=3 then strength_from_device else strength_from_app end), strength_from_device = (case when :type=3 then :value else strength_from_device end) , curve = :curve where address = :address and userId = :userId")
    fun updateStrengthValues(address: String, type: Int, value: Float, curve: List<Float>, userId: String = getMyUserId())

    /**
     * Matches on address alone, with no user or delete_flag filter.
     */
    @Query("update ble_Device set serial_number = :serialNumber where address = :address")
    fun setDeviceSerialNumber(address: String, serialNumber: String)
}
