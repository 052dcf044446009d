/*
 * Implements BleService by calling BleRepository and unwrapping each BaseResp. Going by the
 * signatures, convert maps Observable<BaseResp<T>> to Observable<T>, and convertBoolean is used
 * for the Boolean endpoints. The repository is a lateinit field injected after construction, so
 * calling any method before Dagger injects it throws UninitializedPropertyAccessException.
 */
package com.solnerex.lib_ble.service.impl

import com.solnerex.baselibrary.ext.convert
import com.solnerex.baselibrary.ext.convertBoolean
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.data.repository.BleRepository
import com.solnerex.lib_ble.service.BleService
import com.solnerex.lib_db.entity.ExerciseEntity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class BleServiceImpl @Inject constructor() : BleService {

    @Inject
    lateinit var repository: BleRepository

    override fun exerciseData(req: ExerciseEntity): Observable<ExerciseBean> = repository.exerciseData(req).convert()

    override fun deviceDataPost(req: DeviceDataBean): Observable<Boolean>  = repository.deviceDataPost(req).convertBoolean()

    override fun exerciseData(body : String): Observable<Boolean> = repository.exerciseData(body).convertBoolean()

    override fun getHardwareVersion(model : String): Observable<HardwareVersionBean> = repository.getHardwareVersion(model).convert()

}
