/*
 * Thin data layer that obtains BleApi from RetrofitFactory on each call and forwards to the
 * matching endpoint. Responses stay wrapped in BaseResp, and BleServiceImpl unwraps them.
 */
package com.solnerex.lib_ble.data.repository

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.util.EntityUtils
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.data.api.BleApi
import com.solnerex.lib_db.entity.ExerciseEntity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class BleRepository  @Inject constructor() {

    fun exerciseData(req: ExerciseEntity): Observable<BaseResp<ExerciseBean>> {
        // EntityUtils.getEntityMapWithOutNull turns the entity into the form field map before
        // posting. deviceDataPost treats DeviceDataBean the same way.
        return RetrofitFactory.getInstance().create(BleApi::class.java).exerciseData(EntityUtils.getEntityMapWithOutNull(req))
    }

    fun exerciseData(body : String): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(BleApi::class.java).exerciseData(body)
    }
    fun deviceDataPost(req: DeviceDataBean): Observable<BaseResp<Boolean>> {
        return RetrofitFactory.getInstance().create(BleApi::class.java).deviceDataPost(EntityUtils.getEntityMapWithOutNull(req))
    }

    fun getHardwareVersion(model : String): Observable<BaseResp<HardwareVersionBean>> {
        return RetrofitFactory.getInstance().create(BleApi::class.java).getHardwareVersion(model)
    }
}
