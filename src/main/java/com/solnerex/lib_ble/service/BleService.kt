/*
 * Contract for BLE-related server calls that exposes unwrapped Observables. BleServiceImpl fulfils
 * it by delegating to BleRepository, and BleModule binds the two.
 */
package com.solnerex.lib_ble.service

import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_db.entity.ExerciseEntity
import io.reactivex.rxjava3.core.Observable

interface BleService {
    fun exerciseData(req : ExerciseEntity):Observable<ExerciseBean>

    fun exerciseData(body : String):Observable<Boolean>

    fun deviceDataPost(req: DeviceDataBean):Observable<Boolean>

    fun getHardwareVersion(model : String):Observable<HardwareVersionBean>
}
