/*
 * Uploads one exercise record. EntityUtils.getEntityMapWithOutNull flattens the entity into a
 * field map, and BleApi's exerciseData sends it. The BaseResp Observable is returned without
 * subscribing, so no request is made until a caller subscribes.
 */
package com.solnerex.community.data.repository

import com.solnerex.baselibrary.data.BaseResp
import com.solnerex.baselibrary.data.net.RetrofitFactory
import com.solnerex.baselibrary.util.EntityUtils
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.api.BleApi
import com.solnerex.lib_db.entity.ExerciseEntity
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class AppRepository @Inject constructor() {

    /**
     * 运动数据上传
     */
    fun exerciseData(
        req: ExerciseEntity
    ): Observable<BaseResp<ExerciseBean>> {
        return RetrofitFactory.getInstance().create(BleApi::class.java)
            .exerciseData(EntityUtils.getEntityMapWithOutNull(req))
    }

}
