package com.solnerex.baselibrary.mvp.view.activity

import android.Manifest
import android.os.Bundle

import androidx.viewbinding.ViewBinding

import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.PictureSelector
import com.luck.picture.lib.config.PictureConfig
import com.luck.picture.lib.config.PictureMimeType
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.listener.OnResultCallbackListener
import com.solnerex.baselibrary.core.BaseApplication
import com.solnerex.baselibrary.di.component.ActivityComponent
import com.solnerex.baselibrary.di.component.DaggerActivityComponent
import com.solnerex.baselibrary.di.module.ActivityModule
import com.solnerex.baselibrary.di.module.LifecycleProviderModule
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.baselibrary.mvp.presenter.BasePresenter
import com.solnerex.baselibrary.util.GlideEngine
import com.solnerex.baselibrary.widget.ProgressLoading

import javax.inject.Inject

import pub.devrel.easypermissions.EasyPermissions

/**
 * 使用相机选取照片Activity
 */
abstract class BaseTakePhotoActivity<VB :ViewBinding, P : BasePresenter<*>> :
        BaseActivity<VB>(), IBaseView,
    OnResultCallbackListener<LocalMedia> {

    @Inject
    lateinit var mPresenter: P
    lateinit var mActivityComponent: ActivityComponent
    lateinit var mLoadingDialog: ProgressLoading

    /**
     * The steps run before super.onCreate so anything called from there finds the component, the
     * injected presenter, the loading dialog and the router fields already set.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        initActivityInjection()
        // This must follow initActivityInjection, because subclasses inject through
        // mActivityComponent and reading that lateinit field earlier throws.
        performInject()
        mLoadingDialog = ProgressLoading.create(this)
        // Fills ARouter-annotated fields from the launching intent's extras.
        ARouter.getInstance().inject(this)
        super.onCreate(savedInstanceState)
    }

    /**
     * A new component is built for each activity instance, bound to this activity and its
     * lifecycle, with the application component as parent.
     */
    fun initActivityInjection() {
        mActivityComponent = DaggerActivityComponent.builder()
                .appComponent(BaseApplication.appComponent)
                .activityModule(ActivityModule(this))
            .lifecycleProviderModule(LifecycleProviderModule(this))
            .build()
    }

    /**
     * Dagger进行依赖注入
     */
    abstract fun performInject()

    /**
     * MVP模式中如果需要开启数据加载，在该方法中写入相关调用
     */
    override fun initMvp() {

    }

    override fun showLoading() {
        // mLoadingDialog is set only in onCreate, so calling this earlier throws
        // UninitializedPropertyAccessException.
        mLoadingDialog.showLoading()
    }

    override fun hideLoading() {
        mLoadingDialog.hideLoading()
    }

    override fun onError(text: String) {
        toast(text)
    }

    override fun onCancel() {

    }

    /**
     * The picker's builders send their result here; subclasses override this to use the picked
     * media, and result may be null.
     */
    override fun onResult(result: List<LocalMedia>?) {

    }

    /**
     * 使用PictureSelector拍照或从相册选择图片
     * 选择后裁剪成1:1
     */
    protected fun showAlertViewWithCrop() {
        // 进入相册
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())//全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
            .imageEngine(GlideEngine.createGlideEngine())// 外部传入图片加载引擎，必传项
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .selectionMode(PictureConfig.SINGLE) //多选 or 单选 PictureConfig.SINGLE PictureConfig.MULTIPLE
            .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
            .isPreviewImage(true)//是否可预览图片 true or false
            .isCamera(true)//是否显示拍照按钮 true or false
            .isEnableCrop(true)//是否裁剪 true or false
            .isCompress(true)//是否压缩 true or false
            .isGif(true)// 是否显示gif图片 true or false
            .withAspectRatio(1, 1)// 裁剪比例 如16:9 3:2 3:4 1:1 可自定义
            .rotateEnabled(false) // 裁剪是否可旋转图片
            .isDragFrame(false)// 是否可拖动裁剪框(固定)
            .freeStyleCropMode(2)//裁剪框拖拽模式
            .circleDimmedLayer(false)// 是否圆形裁剪
            .showCropFrame(true)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false)// 是否开启点击声音 true or false
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(this)//结果回调onResult
    }

    /**
     * 选择照片但不裁剪
     */
    protected fun showAlertViewNoCrop() {
        // Single selection returns directly with no crop step, so onResult gets at most one
        // uncropped, compressed image. Images under 100 KB are not compressed.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .selectionMode(PictureConfig.SINGLE) //多选 or 单选 PictureConfig.SINGLE PictureConfig.MULTIPLE
            .isSingleDirectReturn(true)//PictureConfig.SINGLE模式下是否直接返回
            .isPreviewImage(true)//是否可预览图片 true or false
            .isCamera(true)//是否显示拍照按钮 true or false
            .isEnableCrop(false)//是否裁剪 true or false
            .isCompress(true)//是否压缩 true or false
            .isGif(true)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)// 是否圆形裁剪
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false)// 是否开启点击声音 true or false
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(this)//结果回调onResult
    }


    /**
     * 相册选取多张照片
     */
    protected fun showAlertViewMultiple(limit: Int) {
        // The user can pick 1 to limit images. Because isReturnEmpty is false, confirming with
        // nothing picked does not return, and every picked image reaches onResult in one list.
        PictureSelector.create(this)
            .openGallery(PictureMimeType.ofImage())
            .imageEngine(GlideEngine.createGlideEngine())
            .isWeChatStyle(true)// 是否开启微信图片选择风格
            .selectionMode(PictureConfig.MULTIPLE) //多选 or 单选 PictureConfig.SINGLE PictureConfig.MULTIPLE
            .maxSelectNum(limit)
            .minSelectNum(1)// 最小选择数量
            .isPageStrategy(true)// 是否开启分页策略
            .isMaxSelectEnabledMask(true)// 选择数到了最大阀值列表是否启用蒙层效果
            .imageSpanCount(4)// 每行显示个数
            .isReturnEmpty(false)// 未选择数据时点击按钮是否可以返回
            .isPreviewImage(true)//是否可预览图片 true or false
            .isCamera(true)//是否显示拍照按钮 true or false
            .isEnableCrop(false)//是否裁剪 true or false
            .isCompress(true)//是否压缩 true or false
            .isGif(true)// 是否显示gif图片 true or false
            .freeStyleCropEnabled(true)
            .circleDimmedLayer(true)// 是否圆形裁剪
            .showCropFrame(false)// 是否显示裁剪矩形边框 圆形裁剪时建议设为false
            .showCropGrid(false)// 是否显示裁剪矩形网格 圆形裁剪时建议设为false
            .isOpenClickSound(false)// 是否开启点击声音 true or false
            .cutOutQuality(90)// 裁剪输出质量
            .minimumCompressSize(100)// 小于100kb的图片不压缩
            .forResult(this)//结果回调onResult
    }


    /**
     * 动态权限校验
     */
    fun initPermission() {
        val perms = arrayOf(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        // Request code 0 is the code EasyPermissions reports back in onRequestPermissionsResult.
        EasyPermissions.requestPermissions(this, "应用需要以下权限，请允许", 0, *perms)
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Forwards the result so EasyPermissions can dispatch grant or deny to this activity's
        // permission callbacks.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

}
