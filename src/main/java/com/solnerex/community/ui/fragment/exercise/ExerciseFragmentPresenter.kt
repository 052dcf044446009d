/*
 * Loads exercise data and a banner list from UserService and passes each result to the view's
 * matching callback. Each load runs only when checkNetWork() passes; otherwise nothing is
 * requested and no callback fires. Both observables go through excute with mLifecycleProvider, and
 * only onNext is overridden, so other events are left to BaseSubscriber.
 */
package com.solnerex.community.ui.fragment.exercise

import com.solnerex.baselibrary.api.user.UserService
import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.ext.excute
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.rx.BaseSubscriber
import io.reactivex.rxjava3.core.Observable
import javax.inject.Inject

class ExerciseFragmentPresenter @Inject constructor() : BasePresenter<ExerciseFragmentContract.View>(),
    ExerciseFragmentContract.Presenter {

    /**
     * Filled by injection; calling either load before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var userService: UserService


    fun getExerciseData() {
        if (checkNetWork()) {
            val observable: Observable<ExerciseData> = userService.getExerciseData()
            observable.excute(object : BaseSubscriber<ExerciseData>(view) {
                override fun onNext(t: ExerciseData) {
                    view.onExerciseDataResult(t)
                }
            }, mLifecycleProvider)
        }
    }

    fun getBannerList() {
        if (checkNetWork()) {
            val observable: Observable<List<BannerBean>> = userService.advertisements(1)
            observable.excute(object : BaseSubscriber<List<BannerBean>>(view) {
                override fun onNext(t: List<BannerBean>) {
                    view.onBannerListResult(t)
                }
            }, mLifecycleProvider)
        }
    }

}
