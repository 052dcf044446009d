/*
 * Implements AppService by passing each exercise request to the injected BleRepository and
 * returning that stream after convert.
 */
package com.solnerex.community.service.impl

import com.solnerex.baselibrary.ext.convert
import com.solnerex.community.service.AppService
import com.solnerex.lib_ble.data.ExerciseBean
import com.solnerex.lib_ble.data.repository.BleRepository
import com.solnerex.lib_db.entity.ExerciseEntity

import io.reactivex.rxjava3.core.Observable

import javax.inject.Inject

class AppServiceImpl @Inject constructor() : AppService {

    /**
     * Field-injected, so exerciseData must not be called before injection has filled it.
     */
    @Inject
    lateinit var repository: BleRepository
    override fun exerciseData(req: ExerciseEntity): Observable<ExerciseBean> {
        return repository.exerciseData(req)
            .convert()
    }
}
