/*
 * Runs the screen for writing a post: text, up to three images in a draggable grid, a
 * private-visibility toggle and, when opened with a plan id, a card for that plan read from the
 * local database. Images go into the adapter with an empty url and get a url once the presenter
 * uploads them. Publishing waits until no entry has an empty url, then builds one request from the
 * text, the comma-joined urls in grid order and the visibility flag. On success it posts a
 * RefreshEvent, returns RESULT_OK and closes.
 */
package com.solnerex.dynamic.ui.activity.edit

import android.view.MotionEvent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.luck.picture.lib.entity.LocalMedia
import com.solnerex.baselibrary.api.upload.UploadModule
import com.solnerex.baselibrary.data.UploadFile
import com.solnerex.baselibrary.eventbus.RefreshEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.adapter.TakePhotoAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseTakePhotoActivity
import com.solnerex.baselibrary.util.AppUtils
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.ExPlan
import com.solnerex.dynamic.data.PublishDynamicReq
import com.solnerex.dynamic.databinding.ActivityEditDymaicBinding
import com.solnerex.dynamic.di.component.DaggerDynamicActivityComponent
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.lib_db.AppDatabase
import com.solnerex.provider.common.getTrainingStrength
import java.util.Collections
import org.greenrobot.eventbus.EventBus

class EditDynamicActivity :
    BaseTakePhotoActivity<ActivityEditDymaicBinding, EditDynamicPresenter>(),
    EditDynamicContract.View {

    /**
     * Each entry is an UploadFile; an empty url marks an image that has not been uploaded yet, and
     * publishing relies on that marker.
     */
    lateinit var mAdapter: TakePhotoAdapter
    /**
     * Caps both the grid and the picker, e.g. with one image already present the picker is allowed
     * 3 - 1 = 2 more.
     */
    private val maxSize = 3
    /**
     * One request object is kept for the screen's life: exPlanId is filled in initData, and the
     * other fields are filled just before sending.
     */
    private var releaseReq = PublishDynamicReq()
    /**
     * True while a publish is waiting for uploads; the first upload callback that finds every url
     * filled clears it, so later callbacks do not publish a second time.
     */
    internal var isCommit = false

    private val CHOOSE_PLAN = 1


    /**
     * Builds the injection graph that supplies the presenter and its services, then attaches this
     * view so presenter callbacks reach it; this must happen before any presenter call.
     */
    override fun performInject() {
        DaggerDynamicActivityComponent.builder().activityComponent(mActivityComponent)
            .dynamicModule(DynamicModule()).uploadModule(UploadModule()).build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun loadData() {
    }

    override fun layoutBindingView(): ActivityEditDymaicBinding {
        return ActivityEditDymaicBinding.inflate(layoutInflater)
    }

    /**
     * Uses mAdapter, so initView must already have created it; a passed-in image is put first with
     * an empty url, so it is uploaded at publish time.
     */
    override fun initData() {
        val path = intent.getStringExtra("business_content") ?: ""
        if (path.isNotEmpty()) {
            mAdapter.dataList.add(0, UploadFile(LocalMedia().apply {
                this.path = path
            }, ""))
        }
        // "0" stands for no linked plan; if the stored JSON is missing or does not parse, the plan
        // card keeps its layout default.
        releaseReq.exPlanId = intent.getStringExtra("business_id") ?: "0"
        if (releaseReq.exPlanId != "0") {
            //如果是发布关联课程的动态
            val planStr = AppDatabase.getInstance(this).planDetailDao()
                .getPlanById(releaseReq.exPlanId)
            if (!planStr.isNullOrEmpty()) {
                //存在本地数据显示
                val plan = GsonUtils.fromJson<ExPlan>(planStr, ExPlan::class.java)
                if (plan != null) {
                    mBinding.planView.setVisible(true)
                    mBinding.planCoverIv.loadUrl(plan.cover)
                    mBinding.planNameTv.text = plan.name
                    mBinding.planLevelTv.text = plan.level.getTrainingStrength()
                    // The plan duration is divided by 60 and shown with the minute unit.
                    mBinding.planDurationTv.text =
                        "${plan.duration / 60}${resources.getString(R.string.minute_unit)}"
                }
            }
        }
    }

    override fun initView() {
        // The add button opens a multi-picker limited to the free slots left.
        mAdapter = TakePhotoAdapter(this, maxSize).apply {
            addListener = (object : TakePhotoAdapter.OnAddPicClickListener {
                override fun onAddPicClick() {
                    showAlertViewMultiple(maxSize - mAdapter.dataList.size)
                }
            })
        }
        mBinding.mEditRv.layoutManager = GridLayoutManager(this, 3)
        mBinding.mEditRv.adapter = mAdapter
        // Lets images be dragged to new positions; the order they end in is the order of urls sent
        // on publish.
        ItemTouchHelper(DragItemHelperCallBack(mAdapter)).attachToRecyclerView(mBinding.mEditRv)

        mBinding.mLeftIv.onClick {
            finish()
        }

        mBinding.selfVisibleTv.onClick {
            mBinding.selfVisibleTv.isSelected = !mBinding.selfVisibleTv.isSelected
        }

        // Blank text is refused. If every image already has a url, the post goes out at once.
        // Otherwise each pending image is uploaded and the release is left to
        // onUploadUserHeadResult.
        mBinding.addDynamicTv.onClick {
            if (mBinding.mEditContentEt.text.toString().isBlank()) {
                toast(getString(R.string.edit_dynamic_hint))
            } else {
                if (mAdapter.dataList.none { it.url == "" }) {
                    releaseDynamic()
                } else {
                    isCommit = true
                    showLoading()
                    for (file in mAdapter.dataList.filter { it.url == "" }) {
                        mPresenter.uploadUserHead(file)
                    }
                }
            }
        }

    }

    /**
     * Picked media is appended with an empty url, so it is uploaded on publish; a null result adds
     * nothing.
     */
    override fun onResult(result: List<LocalMedia>?) {
        result?.forEach {
            mAdapter.apply {
                dataList.add(UploadFile(it, ""))
                notifyItemInserted(itemCount)
            }
        }
    }


    /*
* 点击空白处，隐藏键盘
* */
    override fun dispatchTouchEvent(ev: MotionEvent): Boolean {
        // When the keyboard is hidden, the touch is consumed and never reaches the view
        // underneath.
        if (ev.action == MotionEvent.ACTION_DOWN) {
            val view = currentFocus
            if (AppUtils.isShouldHideKeyboard(this, view, ev) && AppUtils.hideKeyboard(
                    this,
                    view!!.windowToken
                )
            )
                return true
        }
        return super.dispatchTouchEvent(ev)
    }


    //提交
    internal fun releaseDynamic() {
        // Urls follow the current grid order, e.g. ["a", "b"] becomes "a,b", and an empty grid
        // gives an empty string; visible is 1 only when the toggle is selected.
        val images = mAdapter.dataList.map { it.url }
        releaseReq.content = mBinding.mEditContentEt.text.toString()
        releaseReq.images = images.joinToString(",")
        releaseReq.visible = if (mBinding.selfVisibleTv.isSelected) 1 else 0
        mPresenter.releaseDynamic(releaseReq)
    }

    /**
     * The presenter has already written the url into the same UploadFile object that sits in
     * dataList, so this check sees the new value.
     */
    override fun onUploadUserHeadResult(result: UploadFile) {
        if (isCommit && mAdapter.dataList.none { it.url == "" }) {
            isCommit = false
            releaseDynamic()
        }
    }

    override fun onReleaseDynamic(result: DynamicList) {
        hideLoading()
        setResult(RESULT_OK)
        EventBus.getDefault().post(RefreshEvent())
        toast(resources.getString(R.string.release_dynamic_success))
        finish()
    }

    override fun onError(text: String) {
        super.onError(text)
        hideLoading()
    }


    /**
     * Allows dragging in four directions and disables swiping. Items of view type 1 are not dimmed
     * and are not accepted as drop targets.
     */
    inner class DragItemHelperCallBack(val adapter: TakePhotoAdapter) :
        ItemTouchHelper.Callback() {
        override fun getMovementFlags(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder
        ): Int {
            if (viewHolder.itemViewType != 1) {
                viewHolder.itemView.alpha = 0.7f
            }
            return makeMovementFlags(
                ItemTouchHelper.UP or ItemTouchHelper.DOWN or ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT,
                0
            )
        }

        /**
         * Moves the dragged entry with adjacent swaps. For example, dragging from 0 to 2 in [a, b,
         * c] gives [b, a, c] and then [b, c, a]. It returns true even when the target is refused
         * or an exception was caught.
         */
        override fun onMove(
            recyclerView: RecyclerView,
            viewHolder: RecyclerView.ViewHolder,
            target: RecyclerView.ViewHolder
        ): Boolean {
            try {
                val loadImagePos = viewHolder.bindingAdapterPosition
                val newImagePos = target.bindingAdapterPosition
                if (target.itemViewType != 1) {
                    if (loadImagePos < newImagePos) {
                        //新位置前移
                        for (i in loadImagePos until newImagePos) {
                            Collections.swap(mAdapter.dataList, i, i + 1)
                        }
                    } else {
                        //新位置后移
                        for (i in loadImagePos downTo newImagePos + 1) {
                            Collections.swap(mAdapter.dataList, i, i - 1)
                        }
                    }
                    mAdapter.notifyItemMoved(loadImagePos, newImagePos)
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return true
        }

        override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        }

        override fun onSelectedChanged(viewHolder: RecyclerView.ViewHolder?, actionState: Int) {
            // Any non-idle state comes with a holder, so the adapter is told which item was picked
            // up.
            if (actionState != ItemTouchHelper.ACTION_STATE_IDLE) {
                adapter.onItemSelect(viewHolder!!)
            }
            super.onSelectedChanged(viewHolder, actionState)
        }

        override fun clearView(recyclerView: RecyclerView, viewHolder: RecyclerView.ViewHolder) {
            super.clearView(recyclerView, viewHolder)
            // onItemClear is skipped while the RecyclerView is computing its layout.
            if (!recyclerView.isComputingLayout) {
                mAdapter.onItemClear(viewHolder)
            }
        }
    }
}
