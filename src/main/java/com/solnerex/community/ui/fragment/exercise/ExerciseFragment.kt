/*
 * Runs the exercise home screen: user header, banner, today's calorie and duration totals with
 * count-up animations, and a horizontal list of the user's saved BLE devices. Presenter callbacks
 * (exercise data, banners, update info, errors) fill the views, while sticky EventBus events on
 * the main thread drive the device rows: connect changes, heartbeats, strength changes,
 * offline-record chunks and device data uploads. Rows are adapter entries changed in place and
 * then redrawn with notifyItemChanged. The offline records are kept per address in map and
 * confirmed one device at a time. After each row change setStartEnable recomputes whether training
 * can start.
 */
package com.solnerex.community.ui.fragment.exercise

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.text.Html
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.tencent.mmkv.MMKV
import com.solnerex.animationslibrary.Techniques
import com.solnerex.animationslibrary.YoYo
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.ExerciseData
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.LoginRefresh
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.mvp.view.fragment.BaseMvpFragment
import com.solnerex.baselibrary.util.GlideLoadUtils
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.baselibrary.utils.AppBigDecimal
import com.solnerex.baselibrary.utils.AppScreenMgr
import com.solnerex.community.R
import com.solnerex.community.databinding.FragmentExerciseBinding
import com.solnerex.community.di.component.DaggerAppFragmentComponent
import com.solnerex.community.ui.activity.exerciseData.ExerciseDataActivity
import com.solnerex.community.ui.activity.exerciseShare.ExerciseShareActivity
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity
import com.solnerex.community.ui.activity.main.MainActivity
import com.solnerex.community.ui.adapter.MyDeviceAdapter
import com.solnerex.community.ui.fragment.main.MainFragmentContract
import com.solnerex.community.ui.fragment.main.MainFragmentPresenter
import com.solnerex.community.ui.web.WebActivity
import com.solnerex.lib_ble.BleConnectChangeEvent
import com.solnerex.lib_ble.ClearDeviceDateEvent
import com.solnerex.lib_ble.DeviceChangeEvent
import com.solnerex.lib_ble.GetOffLineDataEvent
import com.solnerex.lib_ble.StrengthChangeEvent
import com.solnerex.lib_ble.data.DeviceDataBean
import com.solnerex.lib_ble.data.DeviceHeart
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.data.OffLineBean
import com.solnerex.lib_ble.di.module.BleModule
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.DeviceConnectActivity
import com.solnerex.lib_ble.ui.pop.StrengthAdjustPop
import com.solnerex.lib_ble.ui.util.getDeviceStrength
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.lib_db.getMyUserAvatar
import com.solnerex.lib_db.getMyUserLevel
import com.solnerex.lib_db.getMyUserName
import com.solnerex.me.ui.activity.device.MyDeviceActivity
import com.solnerex.provider.ShowPopProvider
import com.solnerex.provider.common.getLevelIconRes
import com.youth.banner.adapter.BannerImageAdapter
import com.youth.banner.holder.BannerImageHolder
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class ExerciseFragment: BaseMvpFragment<FragmentExerciseBinding, MainFragmentPresenter>(), MainFragmentContract.View,
    EventBusSubscriber {

    /**
     * True while an offline-sync confirm pop is open or queued. OffLineBean completions then leave
     * their records in map and do not open a second pop. It resets only when the last queued
     * address is dismissed.
     */
    private var isPopShow = false
    /**
     * Follows onHiddenChanged. onResume loads data only while this is true.
     */
    private var isFragmentShow = true
    /**
     * Marks data as stale. onError and onResume set it and loadData clears it. When onResume runs
     * while the fragment is hidden, it stays set so the next onHiddenChanged reloads.
     */
    private var isDataError = false
    /**
     * True from the moment the strength pop is shown until its confirm or cancel callback runs.
     */
    var adjustPopShow = false
    /**
     * Assigned in initView. Any use before that throws UninitializedPropertyAccessException.
     */
    private lateinit var deviceDao: BleDeviceDao
    internal lateinit var mDeviceAdapter: MyDeviceAdapter

    /**
     * Offline records keyed by device address, built up chunk by chunk from OffLineBean events. An
     * address's entry is cleared and removed when its sync pop is dismissed.
     */
    private var map = mutableMapOf<String, MutableList<OffLineBean>>()

    /**
     * The presenter only exists after inject(this), so onAttach must follow the build and inject
     * chain.
     */
    override fun performInject() {
        DaggerAppFragmentComponent.builder()
            .fragmentComponent(mFragmentComponent)
            .userModule(UserModule())
            .bleModule(BleModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun getBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentExerciseBinding {
        return FragmentExerciseBinding.inflate(layoutInflater)
    }

    // Shows the saved devices and starts a reconnect for each of them
    private fun reConnectLastDevice() {
        // A null or empty result leaves the list untouched and starts no reconnects.
        val list = deviceDao.getUserAllDevice()
        if (!list.isNullOrEmpty()) {
            // The callback runs once the diff is committed, so the loop indices below match the
            // rows of this same list.
            mDeviceAdapter.submitList(list) {
                mBinding.mDeviceRv.scrollToPosition(0)
                // After 200 ms on the main looper, each row is marked connecting and redrawn, and
                // one BluetoothService start is issued per saved address.
                Handler(Looper.getMainLooper()).postDelayed({
                    list.indices.forEach {
                        list[it].connecting = true
                        mDeviceAdapter.notifyItemChanged(it)
                        requireActivity().startService(
                            BluetoothService.newIntent(
                                requireActivity(),
                                list[it].address,
                                true
                            )
                        )
                    }
                },200)
            }
        }
    }

    /**
     * The order matters here. deviceDao must be set and the adapter attached before
     * reConnectLastDevice reads the DAO and submits to the adapter.
     */
    override fun initView() {
        deviceDao = AppDatabase.getInstance(requireContext()).deviceDao()
        mPresenter.getBannerList()
        mDeviceAdapter = MyDeviceAdapter()
        (mBinding.mDeviceRv.itemAnimator as DefaultItemAnimator).supportsChangeAnimations = false
        mBinding.mDeviceRv.adapter = mDeviceAdapter
        mBinding.mDeviceRv.layoutManager = LinearLayoutManager(requireActivity(), LinearLayoutManager.HORIZONTAL, false)
        mDeviceAdapter.setAddListener(object : MyDeviceAdapter.OnAddDeviceClickListener {
            override fun onAddDeviceClick() {
                startActivity(Intent(activity!!, DeviceConnectActivity::class.java))
            }

            // Starts the service with only the address. reConnectLastDevice passes an extra true
            // argument.
            override fun reconnectDevice(device: BleDeviceEntity, position: Int) {
                requireActivity().startService(
                    BluetoothService.newIntent(
                        requireActivity(),
                        device.address
                    )
                )
            }

            override fun changeStrength(device: BleDeviceEntity, position: Int) {
                // Re-reads the device from the database so the pop opens with the stored strength
                // settings. An unknown address opens nothing.
                deviceDao.getDeviceByAddress(device.address)?.let {
                    StrengthAdjustPop(
                        requireActivity(),
                        it.address,
                        it.type,
                        it.value,
                        it.curveValue,
                        getDeviceStrength(it.name),
                        object : StrengthAdjustPop.OnStrengthChangedListener{
                            // On confirm, the final values are broadcast and also applied straight
                            // to the adapter rows and the database through changeDeviceStrength.
                            override fun onStrengthChanged(
                                address: String,
                                type: Int,
                                maxStrength: Float,
                                curveValues: List<Float>
                            ) {
                                adjustPopShow = false
                                EventBus.getDefault().post(StrengthChangeEvent(address, type, maxStrength, curveValues))
                                changeDeviceStrength(address, type, maxStrength, curveValues)
                            }
                        },
                        object : StrengthAdjustPop.OnScrollChangeListener{
                            override fun onScrollChange(
                                address: String,
                                type: Int,
                                maxStrength: Float,
                                curveValues: List<Float>
                            ) {
                                // Live preview while scrolling. Each step is posted for the stored
                                // device so listeners can apply it before it is confirmed.
                                EventBus.getDefault().post(StrengthChangeEvent(it.address, type, maxStrength, curveValues))
                            }

                            override fun onCancelChange(address: String) {
                                adjustPopShow = false
                                // On cancel, the stored type, value and curve are posted again,
                                // which restores the strength in place before the preview.
                                EventBus.getDefault().post(StrengthChangeEvent(address, it.type, it.value, it.curveValue))
                            }
                        }
                    ).showPopupWindow(mBinding.root)
                    adjustPopShow = true
                }
            }

            // Opens the device detail screen, passing the address under "device_address".
            override fun turnToDeviceInfo(device: BleDeviceEntity, position: Int) {
                Internals.internalStartActivity(activity!!, MyDeviceActivity::class.java, arrayOf("device_address" to device.address))
            }

        })
        reConnectLastDevice()
        mBinding.apply {
            userLevelIv.setImageResource(getLevelIconRes(getMyUserLevel()))
            // When BluetoothService.bleMap is empty and the adapter holds more than one entry, the
            // saved devices are reconnected. With one entry or fewer, the connect screen opens.
            // With any entry in bleMap, free training starts.
            startBtn.onClick {
                if (BluetoothService.bleMap.isEmpty()) {
                    if (mDeviceAdapter.currentList.size > 1) {
                        reConnectLastDevice()
                    } else {
                        showDeviceConnectPop()
                    }
                } else {
                    startActivity(Intent(activity!!, FreeTrainingActivity::class.java))
                }
            }
            // The route result is cast to ShowPopProvider. A null or other result makes the cast
            // throw.
            mAvatarIv.onClick {
                (ARouter.getInstance().build("/app/api").navigation() as ShowPopProvider)
                    .showMePop(requireContext(), requireActivity().lifecycle)
            }
            exerciseTodayCl.onClick {
                startActivity(Intent(activity!!, ExerciseDataActivity::class.java))
            }
        }
    }

    private fun showDeviceConnectPop() {
        startActivity(Intent(activity!!, DeviceConnectActivity::class.java))
    }

    /**
     * Reloads whenever data is stale, whether the fragment is being shown or hidden.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        isFragmentShow = !hidden
        if (isDataError) {
            loadData()
        }
    }

    /**
     * The flag is cleared before the requests go out, so an onError from either request marks the
     * data stale again.
     */
    private fun loadData() {
        isDataError = false
        mPresenter.getExerciseData()
        mPresenter.getUpdateInfo("V1")
    }

    override fun onError(text: String) {
        super.onError(text)
        isDataError = true
    }

    override fun onResume() {
        super.onResume()
        mBinding.mAvatarIv.loadUrl(getMyUserAvatar(), R.drawable.ic_avatar_default)
        // The greeting is rebuilt on every resume, so a changed user name shows up without a
        // restart.
        mBinding.mNameTv.text = "hi," + getMyUserName()
        // Every resume marks data stale. If the fragment is visible, loadData clears the flag at
        // once. If hidden, the reload waits for onHiddenChanged.
        isDataError = true
        if (isFragmentShow) {
            loadData()
        }
    }

    override fun onExerciseDataResult(result: ExerciseData) {
        // The listener is rebound on every result, so sharing always sends the latest summaryData.
        mBinding.exerciseShareIv.onClick {
            Internals.internalStartActivity(activity!!, ExerciseShareActivity::class.java, arrayOf("business_content" to result.summaryData))
        }
        mBinding.mSignDays.text = getString(R.string.total_training_days).format(result.totalExerciseDays)
        // The last summary entry with type 2 is treated as the current period. If there is none,
        // calories and duration fall back to 0.
        val currentPeriod =  result.summaryData.findLast { it.type == 2 }
        val currentCalories = NumberConverter.formatScale(currentPeriod?.calories ?: 0, 2)
        // Duration is passed to AppBigDecimal.divide with "60" and scale 2. The other totals are
        // shown with two decimals as well.
        val currentDuration = AppBigDecimal.divide((currentPeriod?.duration ?: 0).toString(), "60", 2)
        // Only the calorie text is compared. An unchanged value skips the counters and fade
        // animations.
        if (mBinding.calorieTotalTv.text.toString().trim() == currentCalories) return
        val newCalorie = AppBigDecimal.substract(currentCalories.toDouble(), mBinding.calorieTotalTv.text.toString().trim().toDouble())
        val newDuration = AppBigDecimal.substract(currentDuration.toDouble(), mBinding.durationTotalTv.text.toString().trim().toDouble())
        mBinding.apply {
            calorieIncreaseTv.text = "+$newCalorie"
            durationIncreaseTv.text = "+$newDuration"
            // setShowNum sets the target and startRun plays the count-up. Both counters get two
            // decimals.
            durationTotalTv.setShowNum(currentDuration, 2)
            durationTotalTv.startRun()
            calorieTotalTv.setShowNum(currentCalories, 2)
            calorieTotalTv.startRun()
        }
        // Only a positive increase fades upward over 2000 ms. A zero or negative difference leaves
        // its label unanimated.
        if (newCalorie > 0) {
            YoYo.with(Techniques.FadeOutUp)
                .duration(2000)
                .playOn(mBinding.calorieIncreaseTv)
        }
        if (newDuration > 0) {
            YoYo.with(Techniques.FadeOutUp)
                .duration(2000)
                .playOn(mBinding.durationIncreaseTv)
        }
    }

    override fun onBannerListResult(result: List<BannerBean>) {
        // An empty list leaves any banner adapter already set in place.
        if (result.isNotEmpty()) {
            mBinding.mainBanner.adapter = object : BannerImageAdapter<BannerBean>(result) {
                override fun onBindView(holder: BannerImageHolder, data: BannerBean, position: Int, size: Int) {
                    // Glide shows error_pic when the image fails to load. A tap opens openUrl in
                    // WebActivity under "web_url".
                    GlideLoadUtils.getInstance().glideLoad(holder.itemView, data.image, holder.imageView, R.drawable.error_pic)
                    holder.imageView.setOnClickListener {
                        Internals.internalStartActivity(activity!!, WebActivity::class.java, arrayOf("web_url" to data.openUrl))
                    }
                }
            }
        }
    }

    override fun onUpdateInfoResult(result: HardwareVersionBean) {
        // The version info is stored in MMKV under "version_info", then every device row is
        // redrawn so rows re-render with it.
        MMKV.defaultMMKV().encode("version_info", result)
        mDeviceAdapter.notifyDataSetChanged()
    }

    /**
     * An address of "0" applies the change to every connected device. Otherwise it applies only to
     * the connected row with that address. Disconnected rows are never touched.
     */
    internal fun changeDeviceStrength(address: String, type: Int, maxStrength: Float, curveValues: List<Float>?) {
        val list = ArrayList<BleDeviceEntity>()
        mDeviceAdapter.currentList.indices.forEach {
            val adapterListDevice = mDeviceAdapter.currentList[it]
            if (adapterListDevice.isConnect && (address == "0" || address == adapterListDevice.address)) {
                adapterListDevice.type = type
                // The value is capped at ten times the device's strength from getDeviceStrength.
                // For example, a strength of 8 with maxStrength 95 stores 80.
                adapterListDevice.value = min(maxStrength, (getDeviceStrength(adapterListDevice.name).toFloat() * 10))
                // A null curve is stored as an empty list.
                adapterListDevice.curveValue = curveValues.orEmpty().toMutableList()
                list.add(adapterListDevice)
                mDeviceAdapter.notifyItemChanged(it)
            }
        }
        // All changed rows are written in one update. When nothing matched, an empty array is
        // passed.
        deviceDao.updateDevice(*list.toTypedArray())
    }

    /**
     * Sticky delivery also hands the last posted event of each type to a newly registered
     * fragment. MAIN delivers on the UI thread, so the views can be touched directly.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        when(event) {
            is LoginRefresh -> {
                // After login, data and banners reload and the new user's saved devices are
                // reconnected.
                mPresenter.getExerciseData()
                mPresenter.getBannerList()
                reConnectLastDevice()
            }
            is DeviceChangeEvent -> {
                // Devices missing from the database are ignored. Removal and index lookup compare
                // the database copy with adapter entries through BleDeviceEntity equality.
                deviceDao.getDeviceByAddress(event.address)?.let { bleDevice ->
                    val list = ArrayList<BleDeviceEntity>()
                    list.addAll(mDeviceAdapter.currentList)
                    // State 0 removes the device. Any other state copies the nickname and versions
                    // onto the matching row, if one exists.
                    if (event.state == 0) {
                        list.remove(bleDevice)
                    } else {
                        val item = list.getOrNull(list.indexOf(bleDevice))
                        item?.nickname = bleDevice.nickname
                        item?.mainVersion = bleDevice.mainVersion
                        item?.subVersion = bleDevice.subVersion
                    }
                    // Sorting the updated copy and scrolling to the start keeps the newest
                    // ordering visible.
                    mDeviceAdapter.sortList(list) {
                        mBinding.mDeviceRv.scrollToPosition(0)
                    }
                    setStartEnable()
                }
            }
            is BleConnectChangeEvent -> {
                // State 0 means connected here: isConnect is set to event.state == 0.
                val list = ArrayList<BleDeviceEntity>()
                list.addAll(mDeviceAdapter.currentList)
                deviceDao.getDeviceByAddress(event.device.address)?.let { bleDevice ->
                    if (AppManager.getInstance().topActivity is MainActivity && event.state == 0) {
                        mDeviceAdapter.currentList.forEach { adapterDevice ->
                            if (adapterDevice.address == event.device.address) {
                                // Request the offline data shortly after connecting, and end the syncing state later
                                Timer().schedule(object : TimerTask() {
                                    // TimerTask runs on the timer's thread, so it switches to the
                                    // UI thread. If the fragment is detached, activity is null and
                                    // nothing runs.
                                    override fun run() {
                                        activity?.runOnUiThread {
                                            EventBus.getDefault().post(GetOffLineDataEvent(bleDevice.address))
                                        }
                                    }
                                }, 1200)
                                Timer().schedule(object : TimerTask() {
                                    override fun run() {
                                        activity?.runOnUiThread {
                                            // Looks the row up by address when the timer fires,
                                            // so a list reordered in the meantime still clears
                                            // the right row.
                                            val row = mDeviceAdapter.currentList.indexOfFirst { it.address == adapterDevice.address }
                                            if (row != -1) {
                                                mDeviceAdapter.currentList[row].syncing = false
                                                mDeviceAdapter.notifyItemChanged(row, "syncFinish")
                                            }
                                            setStartEnable()
                                        }
                                    }
                                }, 5000)
                            }
                        }
                    }
                    // A device not yet in the list is added with its connect flag and the list is
                    // re-sorted. A known row is updated in place and redrawn at its index.
                    val index = list.indexOf(bleDevice)
                    if (index == -1) {
                        bleDevice.isConnect = event.state == 0
                        list.add(bleDevice)
                        mDeviceAdapter.sortList(list) {
                            mBinding.mDeviceRv.scrollToPosition(0)
                        }
                    } else {
                        list[index].isConnect = event.state == 0
                        if (AppManager.getInstance().topActivity is MainActivity && event.state == 0) {
                            // A row only enters syncing under the same MainActivity-and-connected
                            // condition that scheduled the timers. It leaves syncing through the
                            // 5000 ms timer or the end of offline data.
                            list[index].syncing = event.state == 0
                        }
                        // Every connect result, success or not, ends the connecting state set in
                        // reConnectLastDevice.
                        list[index].connecting = false
                        mDeviceAdapter.notifyItemChanged(index)
                    }
                    // Any loading indicator is hidden only after a device change was found in the
                    // database.
                    hideLoading()
                    setStartEnable()
                }
            }
            is DeviceHeart -> {
                // Heartbeats for addresses not in the list are ignored.
                mDeviceAdapter.currentList.firstOrNull { it.address == event.address }?.let { bleDevice ->
                    if (bleDevice.power != event.power || bleDevice.temState != event.temState || bleDevice.deviceState != event.workState) {
                        bleDevice.power = event.power
                        bleDevice.temState = event.temState
                        bleDevice.deviceState = event.workState
                        setStartEnable()
                        mDeviceAdapter.notifyItemChanged(mDeviceAdapter.currentList.indexOf(bleDevice))
                    }
                }
            }
            is StrengthChangeEvent -> {
                // Unchanged strength events are skipped.
                if (event.changed) {
                    changeDeviceStrength(event.address, event.type, event.value, event.curveValues)
                }
            }
            is OffLineBean -> {
                // A non-zero size means records are arriving in chunks. Each one is appended to
                // the address's list, and a new list is created when add returned null because no
                // list existed.
                if (event.size != 0) {
                    val find = map[event.address]?.add(event)
                    if (find == null) {
                        map[event.address] = mutableListOf(event)
                    }
                    // The chunk whose index equals size completes the transfer. For example, with
                    // size 3 the chunk carrying index 3 triggers the pop and ends syncing.
                    if (event.index == event.size) {
                        mDeviceAdapter.currentList.indices.forEach {
                            if (mDeviceAdapter.currentList[it].address == event.address && map[event.address] != null) {
                                // While a pop is open, this address's records wait in map and are
                                // shown from the previous pop's dismiss.
                                if (!isPopShow) {
                                    showSyncPop(event.address)
                                }
                                mDeviceAdapter.currentList[it].syncing = false
                                mDeviceAdapter.notifyItemChanged(it, "syncFinish")
                            }
                        }
                        setStartEnable()
                    }
                } else {
                    // A size of 0 means there is nothing to upload. A row leaves syncing here only
                    // if map already holds an entry for its address.
                    mDeviceAdapter.currentList.indices.forEach {
                        if (mDeviceAdapter.currentList[it].address == event.address && map[event.address] != null) {
                            mDeviceAdapter.currentList[it].syncing = false
                            mDeviceAdapter.notifyItemChanged(it, "syncFinish")
                        }
                    }
                    setStartEnable()
                }
            }
            is DeviceDataBean -> {
                // The stored serial number is attached as deviceId before upload. Data from an
                // address not in the database is dropped.
                deviceDao.getDeviceByAddress(event.blueTooth)?.let {
                    event.deviceId = it.serialNumber
                    mPresenter.deviceDataPost(event)
                }
            }
        }
    }

    // Asks whether to upload the offline data of a device; the next device's pop follows on dismiss
    private fun showSyncPop(address: String) {
        // An address with no records shows no pop, and isPopShow stays as it was.
        if (!map[address].isNullOrEmpty()) {
            XPopup.Builder(requireActivity())
                .isDestroyOnDismiss(true)
                .popupWidth((AppScreenMgr.getScreenWidth(requireActivity()) * 0.7).toInt())
                .asConfirm(
                    resources.getString(R.string.sync_offline_title),
                    Html.fromHtml(
                        resources.getString(R.string.sync_offline_content).format(deviceDao.getDeviceName(address), map[address]?.size ?: 0)
                    ),
                    resources.getString(R.string.ignore),
                    resources.getString(R.string.save),
                    {
                        // "Save" uploads the address's records as JSON. toJson runs on the click,
                        // so clearing the list on dismiss does not change the posted payload.
                        mPresenter.postExerciseData(GsonUtils.toJson(map[address]))
                    }, {
                    }, false, R.layout.pop_offline_sync
                )
                .also {
                    isPopShow = true
                }
                .apply {
                    // Runs after either button. It drops the records, tells listeners to clear the
                    // device's stored data, then shows the next queued address or resets isPopShow
                    // once map is empty.
                    dismissWith {
                        map[address]?.clear()
                        map.remove(address)
                        EventBus.getDefault().post(ClearDeviceDateEvent(address))
                        if (map.isEmpty()) {
                            isPopShow = false
                        } else {
                            showSyncPop(map.keys.elementAt(0))
                        }
                    }
                    show()
                }
        }
    }

    /**
     * Start is enabled only when at least one device is connected, not syncing, has deviceState
     * "1" and temState below 4. The new enabled state is returned.
     */
    fun setStartEnable(): Boolean {
        mBinding.startBtn.isEnabled = mDeviceAdapter.currentList.any { it.isConnect && !it.syncing && it.deviceState == "1" && it.temState < 4}
        return mBinding.startBtn.isEnabled
    }

}
