/*
 * Contract for uploading an exercise record; it emits ExerciseBean directly, without a BaseResp
 * wrapper.
 */
package com.solnerex.community.service

import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_db.entity.ExerciseEntity
import io.reactivex.rxjava3.core.Observable

interface AppService {

    /**
     * 运动数据上传
     */
    fun exerciseData(
        req: ExerciseEntity
    ): Observable<ExerciseBean>

}
