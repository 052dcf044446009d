/*
 * Runs a three-step profile form on one screen: nickname, avatar and city first, then height and
 * weight, then gender and exercise purpose. The current step is not kept in a field; the next and
 * back buttons check which of headRl, heightLl and genderRl is visible and animate to the
 * neighbouring step with YoYo fades and zooms. All answers collect in one InfoUpdateReq. The
 * presenter checks the nickname before the form leaves the first step, uploads a picked avatar,
 * and receives the full request on submit. Its result callback then routes to /app/main and closes
 * this screen.
 */
package com.solnerex.login.ui.info

import android.widget.ImageView
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.entity.LocalMedia
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.ext.enable
import com.solnerex.baselibrary.ext.getPicLocationUrl
import com.solnerex.baselibrary.ext.getVisible
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setInVisible
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.view.activity.BaseTakePhotoActivity
import com.solnerex.baselibrary.widget.CityPick.CityPicker
import com.solnerex.login.R
import com.solnerex.login.data.InfoUpdateReq
import com.solnerex.login.databinding.ActivityInfoBinding
import com.solnerex.login.di.component.DaggerLoginComponent
import com.solnerex.login.di.module.LoginModule

class InfoActivity : BaseTakePhotoActivity<ActivityInfoBinding, InfoPresenter>(), InfoContract.View {

    /**
     * Holds every answer from all three steps and is sent whole on submit. Being lateinit, it must
     * be assigned in initData before any click handler or presenter callback reads it.
     */
    private lateinit var infoUpdateReq: InfoUpdateReq
    override fun layoutBindingView(): ActivityInfoBinding {
        return ActivityInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        infoUpdateReq = InfoUpdateReq()
    }

    override fun initView() {
        mBinding.userHeadIv.onClick { showAlertViewWithCrop() }

        // The first step's container, the title and the next button start fully transparent and
        // appear only through the one-second FadeIn animations at the end of initView.
        mBinding.headRl.setAlpha(0f)
        mBinding.title.setAlpha(0f)
        mBinding.nextBtn.setAlpha(0f)
        // The next button is enabled only while both the nickname and the city text are non-blank.
        // The city listener below repeats this same rule because that text is set from code.
        mBinding.nextBtn.enable(mBinding.nameEt) {
            mBinding.nameEt.text.toString().isNotBlank() &&
                    mBinding.addressTv.text.isNotBlank()
        }

        // Steps: nickname -> height/weight -> gender/purpose -> submit
        mBinding.nextBtn.onClick {

            // The visible container decides the action, and the checks run in form order. The
            // first step only asks the presenter to check the nickname; onNicknameCheckResult
            // performs the move to the height step.
            if (mBinding.headRl.getVisible()) {
                mPresenter.checkNickname(mBinding.nameEt.text.toString())
            } else if (mBinding.heightLl.getVisible()) {
                mBinding.lastBtn.setVisible(true)
                // Height and weight are copied from the two rulers at the moment the form leaves
                // their step.
                infoUpdateReq.height = mBinding.heightRule.currentScale
                infoUpdateReq.weight = mBinding.weightRule.currentScale
                // Entering the gender step always resets gender to 0 and purpose to 1 and repaints
                // both. The select methods repaint only on a change, hence -1 and 0 first.
                infoUpdateReq.gender = -1
                setGenderSelect(mBinding.genderManIv, 0)
                infoUpdateReq.exercisePurpose = 0
                setPurposeSelect(mBinding.purposeManIv, 1)
                // The height step fades out first. Only when that ends is the gender step shown
                // and zoomed in and the height step hidden, so the two steps do not overlap.
                YoYo.with(Techniques.FadeOut)
                    .duration(100)
                    .onEnd {
                        mBinding.genderRl.setAlpha(0f)
                        mBinding.genderRl.setInVisible(true)
                        YoYo.with(Techniques.ZoomIn)
                            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .duration(500).playOn(mBinding.genderRl)
                        mBinding.heightLl.setInVisible(false)
                    }.playOn(mBinding.heightLl)
                mBinding.tipTv.text = resources.getString(R.string.gender_tip)

            } else if (mBinding.genderRl.getVisible()) {
                mBinding.lastBtn.setVisible(true)
                // On the last step, next sends the collected request. The screen stays here until
                // onInFoUpdateResult arrives.
                mPresenter.infoUpdate(infoUpdateReq)
            }
        }

        mBinding.lastBtn.onClick {
            // The back button mirrors the next button's checks in reverse. From the height step it
            // zooms the first step back in and restores the nickname hint.
            if (mBinding.heightLl.getVisible()) {
                YoYo.with(Techniques.ZoomIn)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .duration(500)
                    .onStart {
                        mBinding.headRl.setInVisible(true)
                        mBinding.headRl.setAlpha(0f)
                    }
                    .playOn(mBinding.headRl)
                mBinding.tipTv.text = resources.getString(R.string.name_tip)
                mBinding.heightLl.setVisible(false)

            } else if (mBinding.genderRl.getVisible()) {
                mBinding.lastBtn.setVisible(true)
                // Going back from the gender step stores gender 0 and purpose 1 directly without
                // repainting. This is harmless because the next move forward resets both through
                // the -1 and 0 values, which forces a repaint.
                infoUpdateReq.height = mBinding.heightRule.currentScale
                infoUpdateReq.weight = mBinding.weightRule.currentScale
                infoUpdateReq.gender = 0
                infoUpdateReq.exercisePurpose = 1
                YoYo.with(Techniques.FadeOut)
                    .duration(100)
                    .onEnd {
                        mBinding.heightLl.setAlpha(0f)
                        mBinding.heightLl.setInVisible(true)
                        YoYo.with(Techniques.ZoomIn)
                            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                            .duration(500).playOn(mBinding.heightLl)
                        mBinding.genderRl.setInVisible(false)
                    }.playOn(mBinding.genderRl)
                mBinding.tipTv.text = resources.getString(R.string.height_tip)
                mBinding.genderRl.setVisible(false)

            }


        }

        mBinding.addressTv.onClick {
            // The picked city's id goes into the request and its name into the address text, which
            // feeds the next button's enable rule.
            val cityPicker =
                CityPicker(this, mBinding.root, "", false)
            cityPicker.setOnCitySelectListener { _, _, cityName, cityId, _, _ ->
                infoUpdateReq.cityId = cityId
                mBinding.addressTv.text = cityName
                mBinding.nextBtn.isEnabled =
                    mBinding.nameEt.text.toString().isNotBlank() &&
                            mBinding.addressTv.text.isNotBlank()
            }
            cityPicker.show()

        }

        // Gender codes are 0 for the man option and 1 for the woman option; setGenderSelect paints
        // the option that matches.
        mBinding.genderManLl.onClick {
            setGenderSelect(mBinding.genderManIv, 0)
        }

        mBinding.genderWoManLl.onClick {
            setGenderSelect(mBinding.genderWoManIv, 1)
        }


        // Purpose codes are 1 and 2. The 0 written on entry to the gender step matches neither
        // code, so the first call always repaints.
        mBinding.purposeManLl.onClick {
            setPurposeSelect(mBinding.purposeManIv, 1)
        }

        mBinding.purposeWoManLl.onClick {
            setPurposeSelect(mBinding.purposeWoManIv, 2)

        }

        YoYo.with(Techniques.FadeIn)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .duration(1000)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .playOn(mBinding.headRl)

        YoYo.with(Techniques.FadeIn)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .duration(1000)
            .playOn(mBinding.title)

        YoYo.with(Techniques.FadeIn)
            .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
            .duration(1000)
            .playOn(mBinding.nextBtn)


    }

    /**
     * The component injects mPresenter, so onAttach has to come after inject; reversed, mPresenter
     * would still be unassigned.
     */
    override fun performInject() {
        DaggerLoginComponent.builder()
            .activityComponent(mActivityComponent)
            .loginModule(LoginModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun onInFoUpdateResult(result: Boolean) {
        // The whole flow ends here: the main route opens and finish removes this form from the
        // back stack.
        ARouter.getInstance().build("/app/main").navigation()
        finish()
    }

    override fun onNicknameCheckResult(result: Boolean) {
        // The nickname is saved from the field at callback time, then the first step fades out and
        // the height step zooms in.
        infoUpdateReq.nickname = mBinding.nameEt.text.toString()
        YoYo.with(Techniques.FadeOut)
            .duration(100)
            .onEnd {
                mBinding.lastBtn.setVisible(true)
                YoYo.with(Techniques.ZoomIn)
                    .pivot(Float.MAX_VALUE, Float.MAX_VALUE)
                    .duration(500)
                    .onStart {
                        mBinding.heightLl.setInVisible(true)
                        mBinding.heightLl.setAlpha(0f)
                    }
                    .playOn(mBinding.heightLl)
                mBinding.headRl.setInVisible(false)

            }.playOn(mBinding.headRl)
        mBinding.tipTv.text = resources.getString(R.string.height_tip)
    }


    override fun onUploadUserHeadResult(result: UploadFile) {
        // The uploaded URL becomes the request's avatar and is loaded into the head image, and the
        // camera icon is passed false, the same call the step transitions use to drop the outgoing
        // step.
        infoUpdateReq.avatar = result.url
        mBinding.userHeadIv.loadUrl(result.url)
        mBinding.cameraIv.setInVisible(false)

    }

    override fun onResult(result: List<LocalMedia>?) {
        // Only the first picked item is uploaded; a null or empty list does nothing.
        if (result != null && result.isNotEmpty()) {
            val url = result[0].getPicLocationUrl()
            mPresenter.uploadUserHead(url)
        }
    }


    /**
     * A tap on the already chosen option only swings its icon and returns without repainting.
     * Otherwise the new code is stored and both options are repainted from it. For example, with
     * gender 0, tapping woman (1) stores 1, gives genderWoManLl the woman frame and colour, and
     * sets the man option to normal.
     */
    fun setGenderSelect(image: ImageView, gender: Int) {
        if (infoUpdateReq.gender != gender) {
            infoUpdateReq.gender = gender
        } else {
            YoYo.with(Techniques.Swing)
                .duration(300).playOn(image)
            return
        }

        mBinding.genderManLl.setBackgroundResource(
            if (infoUpdateReq.gender != 0)
                R.drawable.bg_frame_select_normal
            else R.drawable.bg_frame_select_man
        )
        mBinding.genderWoManLl.setBackgroundResource(
            if (infoUpdateReq.gender != 1)
                R.drawable.bg_frame_select_normal
            else R.drawable.bg_frame_select_woman
        )


        mBinding.genderManIv.setColorFilter(
            resources.getColor(
                if (infoUpdateReq.gender != 0)
                    R.color.icon_normal
                else R.color.gender_man
            )
        )
        mBinding.genderWoManIv.setColorFilter(
            resources.getColor(
                if (infoUpdateReq.gender != 1)
                    R.color.icon_normal
                else R.color.gender_woman
            )
        )


    }


    /**
     * This works like setGenderSelect with codes 1 and 2 and a longer swing. For example, with
     * purpose 1, tapping purposeWoManLl stores 2, gives that option the woman frame and colour,
     * and sets purposeManLl to normal.
     */
    fun setPurposeSelect(image: ImageView, purpose: Int) {
        if (infoUpdateReq.exercisePurpose != purpose) {
            infoUpdateReq.exercisePurpose = purpose
        } else {

            YoYo.with(Techniques.Swing)
                .duration(500).playOn(image)
            return
        }


        mBinding.purposeManLl.setBackgroundResource(
            if (infoUpdateReq.exercisePurpose != 1)
                R.drawable.bg_frame_select_normal
            else R.drawable.bg_frame_select_man
        )
        mBinding.purposeWoManLl.setBackgroundResource(
            if (infoUpdateReq.exercisePurpose != 2)
                R.drawable.bg_frame_select_normal
            else R.drawable.bg_frame_select_woman
        )



        mBinding.purposeManIv.setColorFilter(
            resources.getColor(
                if (infoUpdateReq.exercisePurpose != 1)
                    R.color.icon_normal
                else R.color.gender_man
            )
        )
        mBinding.purposeWoManIv.setColorFilter(
            resources.getColor(
                if (infoUpdateReq.exercisePurpose != 2)
                    R.color.icon_normal
                else R.color.gender_woman
            )
        )

    }

    /**
     * Nothing is loaded on entry; every request here starts from a button or a picker result.
     */
    override fun loadData() {
    }
}
