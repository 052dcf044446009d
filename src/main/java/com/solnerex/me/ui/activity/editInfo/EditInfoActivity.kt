/*
 * Edits the signed-in user's profile. initData reads the cached UserInfoBean from MMKV and copies
 * it into an InfoUpdateReq, and every picker and text field then writes into that request. The
 * photo buttons set isHead before they open the crop dialog, so the later upload result knows
 * whether the returned URL is the avatar or the background. Save sends the request through the
 * presenter. onInFoUpdateResult copies the request back into userInfo, writes it to MMKV and the
 * database, then closes.
 */
package com.solnerex.me.ui.activity.editInfo

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.picLocationUrl
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.view.activity.BaseTakePhotoActivity
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.widget.CityPick.CityDao
import com.solnerex.baselibrary.widget.CityPick.CityPicker
import com.solnerex.baselibrary.widget.SinglePicker
import com.solnerex.baselibrary.widget.datepicker.CustomDatePicker
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.lib_db.getMyUserCityId
import com.solnerex.me.R
import com.solnerex.me.data.InfoUpdateReq
import com.solnerex.me.databinding.ActivityEditInfoBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.me.di.module.MineModule
import com.solnerex.provider.common.genderList
import com.solnerex.provider.common.getGenderStr
import com.solnerex.provider.common.getPurposeStr
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.purposeList

/**
 * @desc 编辑用户信息
 */
class EditInfoActivity : BaseTakePhotoActivity<ActivityEditInfoBinding, EditInfoPresenter>(), EditInfoContract.View{

    /**
     * Chooses which image the next upload replaces: true for the avatar, false for the background.
     * The two photo click handlers set it just before the crop dialog opens.
     */
    private var isHead = true

    /**
     * This is the working copy sent on save. The pickers and text fields change only this object,
     * and its values reach userInfo only in onInFoUpdateResult.
     */
    private lateinit var updateReq:InfoUpdateReq

    /**
     * Assigned in initData only when MMKV holds a user under "mmkv_user_info". Otherwise initData
     * returns before either lateinit field is set.
     */
    private lateinit var userInfo:UserInfoBean

    override fun performInject() {
        DaggerMineComponent.builder()
            .activityComponent(mActivityComponent)
            .mineModule(MineModule())
            .build()
            .inject(this)
        // The presenter is attached right after inject, because mPresenter is only available once
        // injection has run.
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityEditInfoBinding {
        return ActivityEditInfoBinding.inflate(layoutInflater)
    }

    override fun initData() {
        userInfo= MMKV.defaultMMKV().decodeParcelable("mmkv_user_info",UserInfoBean::class.java)?:return
        // The Gson round trip copies fields with matching JSON names into a separate object, so
        // edits leave userInfo untouched until the update result arrives.
        updateReq= GsonUtils.fromJson(GsonUtils.toJson(userInfo),InfoUpdateReq::class.java)

        mBinding.apply {

            if (!userInfo.avatar.isNullOrEmpty()) {
                mHeadIv.loadUrl(userInfo.avatar!!)
            }
            if (!userInfo.background.isNullOrEmpty()) {
                bgIv.loadUrl(userInfo.background!!)
            }

            mBirthDayTv.text=userInfo.birthday
            mGenderTv.text=userInfo.gender.toString().getGenderStr()
            mPurposeTv.text=userInfo.exercisePurpose.toString().getPurposeStr()
            mNameEt.setText(userInfo.nickname)
            mIntroduceEt.setText(if(userInfo.introduce.isNullOrEmpty()) "" else userInfo.introduce)

        }
    }

    override fun initView() {
        mBinding.apply {
            mAddressTv.text = CityDao(this@EditInfoActivity).queryCityName(getMyUserCityId())

            mHeadIv.onClick {
                isHead=true
                showAlertViewWithCrop()
            }
            bgCameraIv.onClick {
                isHead=false
                showAlertViewWithCrop()
            }
            saveBtn.onClick {

                // isBlank rejects names made only of whitespace, such as three spaces. A name with
                // surrounding spaces is still sent untrimmed.
                if (mNameEt.text.toString().isBlank()) {
                    this@EditInfoActivity.toast(resources.getString(R.string.user_name_empty))
                } else {
                    updateReq.nickname = mNameEt.text.toString()
                    updateReq.introduce =  if (mIntroduceEt.text.toString().isEmpty()) "" else mIntroduceEt.text.toString()
                    mPresenter.infoUpdate(updateReq)
                }
            }
            mGenderRl.onClick {
                var singlePicker = SinglePicker(
                    this@EditInfoActivity,
                    mGenderRl,
                    genderList()
                )
                singlePicker.setOnTextSelectListener { selectedName, selectedValue ->
                    mGenderTv.text = selectedName
                    // The picker's value is stored as is. The label shown is the picker's selected
                    // name.
                    updateReq.gender=selectedValue
                }.show()
            }

            mPurposeRl.onClick {
                var singlePicker = SinglePicker(
                    this@EditInfoActivity,
                    mPurposeRl,
                    purposeList()
                )
                singlePicker.setOnTextSelectListener { selectedName, selectedValue ->
                    mPurposeTv.text = selectedName
                    // The picker's value is stored plus one. For example, a selected value of 0 is
                    // saved as exercisePurpose 1.
                    updateReq.exercisePurpose=selectedValue.plus(1)
                }.show()
            }

            mBirthDayRl.onClick {

                // The selectable range is bounded by DateUtils.getYear with offsets -60 and -12.
                // The -12 bound is also the default when no birthday is shown.
                var mTimerPicker = CustomDatePicker(
                    this@EditInfoActivity,
                    CustomDatePicker.Callback { time ->
                        updateReq.birthday=DateUtils.convertTimeToString(time,"yyyy-MM-dd");
                        mBirthDayTv.text = updateReq.birthday
                    },
                    DateUtils.getYear(DateUtils.getDatePattern(),-60),
                    DateUtils.getYear(DateUtils.getDatePattern(),-12)
                )
                mTimerPicker.setCancelable(true)
                mTimerPicker.setCanShowPreciseTime(false)
                mTimerPicker.setScrollLoop(true)
                mTimerPicker.setCanShowAnim(true)
                //设置时间选择控件默认值
                mTimerPicker.show(if(mBirthDayTv.text.isNotEmpty()) mBirthDayTv.text.toString() else DateUtils.getYear(DateUtils.getDatePattern(),-12))
            }

            mAddressRl.onClick {
                var citySelect = CityPicker(
                    this@EditInfoActivity,
                    root,
                    mAddressTv.text.toString(),
                    false
                )
                // Only the city id and city name are kept. The province and district choices are
                // ignored.
                citySelect.setOnCitySelectListener { provinceName, provinceId, cityName, cityId, districtName, districtId ->
                    updateReq.cityId=cityId
                    mAddressTv.text = cityName
                }
                citySelect.show()
            }
        }
    }

    override fun loadData() {

    }

    /**
     * Only the first picked image is uploaded. A null or empty list does nothing.
     */
    override fun onResult(result: List<LocalMedia>?) {
        if (!result.isNullOrEmpty()) {
            //图片路径
            mPresenter.uploadPic(result[0].picLocationUrl)
        }
    }

    /**
     * Routes the URL by isHead, which holds the value set by the photo button tapped most
     * recently.
     */
    override fun onUploadPicResult(result: UploadFile) {
        if (isHead) {
            updateReq.avatar=result.url
            mBinding.mHeadIv.loadUrl(result.url)
        } else {
            updateReq.background=result.url
            mBinding.bgIv.loadUrl(result.url)
        }
    }

    override fun onInFoUpdateResult(result: Boolean) {
        this@EditInfoActivity.toast(getResString(R.string.modify_finish))
        setResult(Activity.RESULT_OK)
        // userInfo takes the request's values here, so the cached bean and the database row follow
        // what was sent.
        userInfo.apply {
            avatar=updateReq.avatar
            background=updateReq.background
            nickname=updateReq.nickname
            introduce=updateReq.introduce
            gender=updateReq.gender
           exercisePurpose=updateReq.exercisePurpose
            cityId=updateReq.cityId
            // A null birthday is stored as an empty string.
            birthday = updateReq.birthday ?: ""
        }
        MMKV.defaultMMKV().encode("mmkv_user_info",userInfo)
        val userDao = AppDatabase.getInstance(this).userDao()
        //重新赋值为之前的cityId
        userInfo.dynamicCityId = userDao.getUserDynamicCityId()
        userDao.insertUser(userInfo)

        finish()
    }
}
