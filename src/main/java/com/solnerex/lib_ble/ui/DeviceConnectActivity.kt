/*
 * Runs the Bluetooth LE device search screen. Each resume, Bluetooth state change and permission
 * grant re-checks support, location permission, location service and Bluetooth power in that
 * order; the first failing check puts a tappable tip on screen, otherwise a scan starts. Scan
 * results go through onLeScan, which filters them, merges them into the adapter's list, ages out
 * stale entries, sorts by rssi and submits. A once-per-second main-thread runnable clears the list
 * after about three seconds without an accepted result. Tapping a device hands its address to
 * BluetoothService, and a BleConnectChangeEvent later reports the outcome.
 */
package com.solnerex.lib_ble.ui

import android.Manifest
import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView

import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showDrawable
import com.github.razir.progressbutton.showProgress
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setInVisible
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.mvp.view.activity.BaseActivity
import com.solnerex.baselibrary.util.GalleryItemDecoration
import com.solnerex.baselibrary.util.Internals
import com.solnerex.baselibrary.util.PermissionsUtils
import com.solnerex.lib_ble.BleConnectChangeEvent
import com.solnerex.lib_ble.R
import com.solnerex.lib_ble.data.CourseDeviceBean
import com.solnerex.lib_ble.databinding.ActivityDeviceConnectBinding
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.fastble.callback.BleScanCallback
import com.solnerex.lib_ble.fastble.data.BleDevice
import com.solnerex.lib_ble.fastble.data.BleScanState
import com.solnerex.lib_ble.fastble.scan.BleScanRuleConfig
import com.solnerex.lib_ble.ui.adapter.CourseListAdapter
import com.solnerex.lib_ble.ui.adapter.DeviceListAdapter
import com.solnerex.lib_ble.ui.util.getDeviceCommonName
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao

import java.util.UUID

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import pub.devrel.easypermissions.EasyPermissions

class DeviceConnectActivity : BaseActivity<ActivityDeviceConnectBinding>(), EventBusSubscriber {
    /**
     * Null when the device has no Bluetooth adapter, which is the first case checkAndConnect
     * handles.
     */
    private val bluetoothAdapter: BluetoothAdapter? = BluetoothAdapter.getDefaultAdapter()
    private lateinit var deviceAdapter: DeviceListAdapter
    private lateinit var courseAdapter: CourseListAdapter
    private val bleManager = BleManager.getInstance()
    private var loading: TextView? = null
    /**
     * Set when a device is tapped and cleared by BleConnectChangeEvent or onDestroy, so only one
     * connection attempt is pending at a time.
     */
    private var isConnecting: Boolean = false
    /**
     * Set by onScanStarted and cleared by scan finish, onStop and permissionChangeError.
     * checkAndConnect will not start a second scan while it is true, and refreshList uses it to
     * choose which view to show.
     */
    private var isScaning: Boolean = false
    /**
     * Empty when no "version_type" extra was passed. Otherwise onLeScan keeps only devices whose
     * name has this value as its fourth character.
     */
    private var deviceType: String = ""
    private lateinit var deviceDao: BleDeviceDao
    override fun layoutBindingView(): ActivityDeviceConnectBinding {
        return ActivityDeviceConnectBinding.inflate(layoutInflater)
    }

    override fun initData() {
        deviceType = intent.getStringExtra("version_type").orEmpty()
        // With a device type, the not-found group is shown; without one, the course grid is shown
        // so the user can pick a type.
        mBinding.notFoundGroup.setVisible(deviceType.isNotEmpty())
        mBinding.courseGroup.setVisible(deviceType.isEmpty())
    }

    override fun initMvp() {

    }

    override fun initView() {
        deviceDao = AppDatabase.getInstance(this).deviceDao()
        //注册系统广播监听蓝牙打开
        val filter = IntentFilter()
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED)
        // Unregistered in onDestroy; the two calls must stay paired.
        registerReceiver(blueToothStateReceiver, filter)
        mBinding.apply {
            deviceAdapter = DeviceListAdapter(this@DeviceConnectActivity)
            LinearSnapHelper().attachToRecyclerView(deviceList)
            deviceList.addItemDecoration(GalleryItemDecoration())
            deviceList.layoutManager = LinearLayoutManager(this@DeviceConnectActivity, RecyclerView.HORIZONTAL, false)
            deviceList.adapter = deviceAdapter
            deviceAdapter.setOnItemClickListener(object : DeviceListAdapter.OnItemClickListener{
                override fun onItemClick(item: BleDevice, position: Int, loadingView: TextView) {
                    if (isConnecting) return
                    // The connection is made by BluetoothService from the MAC address, and its
                    // outcome arrives later in onMessageEvent.
                    startService(BluetoothService.newIntent(this@DeviceConnectActivity, item.device.address))
                    isConnecting = true
                    // Keeps the tapped item's TextView so onMessageEvent can replace its spinner
                    // with a result icon.
                    loading = loadingView
                    loading?.showProgress {
                        this.progressColorRes = R.color.progress_green
                    }
                }

            })

            /**
             * 课程列表
             */
            courseAdapter = CourseListAdapter(this@DeviceConnectActivity)
            val courseList = ArrayList<CourseDeviceBean>()
            // The course has type "p", which DeviceGuideActivity receives as version_type.
            courseList.add(CourseDeviceBean("p", R.drawable.ic_ble_device_1, "Solnerex Pumb"))
            courseAdapter.setData(courseList)
            courseAdapter.setOnItemClickListener(object : BaseRecyclerViewAdapter.OnItemClickListener<CourseDeviceBean> {
                override fun onItemClick(item: CourseDeviceBean, position: Int) {
                    Internals.internalStartActivity(
                        this@DeviceConnectActivity,
                        DeviceGuideActivity::class.java,
                        arrayOf(Pair("version_type", item.deviceType))
                    )
                }
            })
            courseRv.layoutManager = GridLayoutManager(this@DeviceConnectActivity, 2)
            courseRv.adapter = courseAdapter
        }
    }

    /**
     * The wave animation shows only while scanning with an empty list, and the device list only
     * while scanning with items. Scrolling to 0 brings the strongest signal into view after
     * sorting.
     */
    private fun refreshList(list: MutableList<BleDevice>) {
        deviceAdapter.submitList(list)
        mBinding.waveView.setVisible(list.isEmpty() && isScaning)
        mBinding.deviceList.setInVisible(list.isNotEmpty() && isScaning)
        if (list.isNotEmpty()) mBinding.deviceList.scrollToPosition(0)
    }
    /**
     * Shared by two timers in onLeScan: the 150 ms drop window and the 500 ms reorder interval. It
     * is updated only when a same-size list is reordered.
     */
    private var lastChangedTime: Long = 0

    private val mCallback = object : BleScanCallback() {
        override fun onScanStarted(success: Boolean) {
            isScaning = true
        }

        override fun onScanning(bleDevice: BleDevice?) {
        }

        override fun onScanFinished(scanResultList: List<BleDevice>?) {
            isScaning = false
        }

        // Each scan result passes, in order: a name and prefix filter, a throttle, the type
        // filter, nickname lookup, then a merge into the displayed list.
        override fun onLeScan(bleDevice: BleDevice?) {
            bleDevice?.apply {
                val name = this.name

                if (this.name == null) return
                if (!name.startsWith("715") && !name.startsWith("YS_p")) return

                val now = System.currentTimeMillis()
                // Results that arrive within 150 ms of the last reorder are dropped whole,
                // including their rssi update. For example, with lastChangedTime 1000, a result at
                // 1100 is ignored and one at 1200 is processed.
                if (now - lastChangedTime <= 150) return
                // For the name "715p1" and deviceType "p", character 3 is 'p', so the device is
                // kept. A name shorter than four characters gives null and is rejected whenever a
                // type is set.
                if (deviceType.isNotEmpty() && this.name.getOrNull(3)?.toString() != deviceType) return
                this.nickName = deviceDao.getDeviceName(this.device.address)
                // A stored nickname that is missing, empty or identical to the raw name is
                // replaced by the common name derived from the raw name.
                if (this.nickName.isNullOrEmpty() || this.nickName == this.name) {
                    this.nickName = getDeviceCommonName(this.name)
                }

                // Any accepted result restarts TimeRunnable's three-tick countdown, so the list is
                // not cleared.
                dismissTime = 3
                // Items are added and removed on this copy, while rssi and timestamp updates
                // change the item objects the adapter already holds.
                val currentList = ArrayList<BleDevice>()
                currentList.addAll(deviceAdapter.currentList)
                var contains = false
                deviceAdapter.currentList.forEach {
                    // Matching relies on BleDevice equality, not on identity.
                    if (it == this) {
                        //存在设备刷新rssi信号强度和时间戳
                        it.rssi = this.rssi
                        it.timestampNanos = this.timestampNanos
                        contains = true
                    }
                    //超过3.5s未刷新：先标记信号丢失，再次超时则移除
                    val temp = System.currentTimeMillis() - it.timestampNanos
                    if (temp > 3500) {
                        if (it.rssi != Int.MIN_VALUE) {
                            it.rssi = Int.MIN_VALUE
                            Log.i("device", "设备刷新间隔:${it.name}--$temp")
                        } else {
                            currentList.remove(it)
                            Log.i("device", "移除设备:${it.name}")
                        }
                    }
                }

                //列表里没有此设备，需要添加搜索记录
                if (!contains) currentList.add(this)
                // A change in size is submitted at once. With the same size, reordering is limited
                // to once every 500 ms so the list does not jitter when rssi values trade places.
                if (currentList.size != deviceAdapter.currentList.size) {
                    //数量不一致，需要触发submitList
                    if (currentList.size > 1) currentList.sortByDescending { it.rssi }

                    refreshList(currentList)

                } else {
                    //数量一致时，500ms刷新一次顺序
                    if (System.currentTimeMillis() - lastChangedTime > 500) {
                        if (currentList.size > 1) currentList.sortByDescending { it.rssi }
                        refreshList(currentList)
                        lastChangedTime = System.currentTimeMillis()
                    }
                }
            }

        }

    }


    /**
     * These location permissions must be granted before scanning; checkAndConnect checks them and
     * requests them.
     */
    private val perms = arrayOf<String>(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun checkAndConnect() {
        if (bluetoothAdapter == null) {
            mBinding.errorTipTv.apply {
                text = getString(R.string.btn_ble_not_support)
                setVisible(true)
                onClick {
                    finish()
                }
            }
        } else if (!EasyPermissions.hasPermissions(this, *perms)) {
            // Stops any running scan and hides the wave animation before the permission tip is
            // shown.
            permissionChangeError()
            //未授权位置权限
            mBinding.errorTipTv.apply {
                text = getString(R.string.btn_need_location_permission)
                setVisible(true)
                onClick {
                    // Request code 0. A grant arrives in onPermissionsGranted, which runs the
                    // checks again.
                    EasyPermissions.requestPermissions(
                        this@DeviceConnectActivity,
                        getString(R.string.location_permission_ask),
                        0,
                        *perms
                    )
                }
            }
        } else if (!PermissionsUtils.isLocationServiceEnabled(this)) {
            //未开启定位系统
            mBinding.errorTipTv.apply {
                text = getString(R.string.btn_need_location)
                setVisible(true)
                onClick {
                    PermissionsUtils.startLocationPermissionActivity(this@DeviceConnectActivity)
                }
            }
        } else if (!bluetoothAdapter.isEnabled) {
            //未开启蓝牙
            permissionChangeError()
            mBinding.errorTipTv.apply {
                text = getString(R.string.btn_bluetooth_off)
                setVisible(true)
                onClick {
                    val intent = Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE)
                    startActivity(intent)
                }
            }

        } else {
            // Guards against starting a second scan when onResume or a broadcast calls this again
            // during a scan.
            if (!isScaning) {
                mBinding.waveView.setVisible(true)
                mBinding.errorTipTv.setVisible(false)
                // The rule keeps only devices that advertise the 0000FFE0 service UUID.
                val scanRuleConfig: BleScanRuleConfig = BleScanRuleConfig.Builder()
                    .setServiceUuids(arrayOf(UUID.fromString("0000FFE0-0000-1000-8000-00805f9b34fb")))
                    .setScanTimeOut(0)
                    .build()
                bleManager.initScanRule(scanRuleConfig)
                // Removing the runnable before posting keeps a single one-second loop running.
                // Without it, each call would add another loop and dismissTime would count down
                // faster.
                mHandler.removeCallbacks(mRunnable)
                mHandler.postDelayed(mRunnable, 0)

                bleManager.scan(mCallback)
            }
        }
    }

    /**
     * Cancels an active scan, clears the scanning flag and hides the wave animation. Used whenever
     * scanning can't continue.
     */
    private fun permissionChangeError(){
        isScaning = false
        if (bleManager.scanSate == BleScanState.STATE_SCANNING) {
            bleManager.cancelScan()
        }
        mBinding.waveView.setVisible(false)
    }

    override fun loadData() {

    }

    override fun onResume() {
        super.onResume()
        checkAndConnect()
    }

    /**
     * Scanning stops while the screen is hidden, and onResume restarts it through checkAndConnect.
     * TimeRunnable keeps ticking until onDestroy.
     */
    override fun onStop() {
        super.onStop()
        isScaning = false
        if (bleManager.scanSate == BleScanState.STATE_SCANNING) {
            bleManager.cancelScan()
        }
    }

    /**
     * Reverses what initView and checkAndConnect set up, and detaches the stored loading view so
     * no stale view is kept.
     */
    override fun onDestroy() {
        super.onDestroy()
        unregisterReceiver(blueToothStateReceiver)
        mHandler.removeCallbacks(mRunnable)
        isConnecting = false

        if (bleManager.scanSate == BleScanState.STATE_SCANNING) {
            bleManager.cancelScan()
        }
        loading?.hideProgress()
        loading = null
    }


    /**
     * eventbus
     */

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // A state of 0 counts as success: the finish icon is shown and the screen closes. Any
        // other state shows the failure icon and, because isConnecting is cleared, lets the user
        // tap again.
        if (event is BleConnectChangeEvent) {
            isConnecting = false
            loading?.apply {
                val doneDrawable = ContextCompat.getDrawable(this@DeviceConnectActivity, R.drawable.ic_finish)!!
                val errorDrawable = ContextCompat.getDrawable(this@DeviceConnectActivity, R.drawable.ic_failed)!!
                // Explicit 40×40 bounds give the drawables a size to draw at.
                doneDrawable.setBounds(0, 0, 40, 40)
                errorDrawable.setBounds(0, 0, 40, 40)
                showDrawable(
                    if (event.state == 0) doneDrawable else errorDrawable
                ){
                }
            }

            if (event.state == 0) finish()
        }
    }


    /**
     * Countdown in one-second ticks. Reset to 3 by each accepted result, it goes 3, 2, 1, 0, and
     * the tick that sees 0 clears the list. It then goes negative, so the list is cleared once
     * until a new result resets it.
     */
    private var dismissTime = 3 //3s内未扫描到设备则清空列表
    val mHandler = Handler(Looper.getMainLooper())
    private val mRunnable = TimeRunnable()

    private inner class TimeRunnable : Runnable {
        override fun run() {
            // Reposts itself first, so the loop keeps running every second until onDestroy removes
            // it.
            mHandler.postDelayed(this, 1000)
            if (0 == dismissTime) {
                refreshList(arrayListOf())
            }
            dismissTime--
        }
    }

    /**
     * 监听bluetooth的广播
     */
    private val blueToothStateReceiver = BlueToothStateReceiver()


    inner class BlueToothStateReceiver : BroadcastReceiver() {
        // 未取到蓝牙状态时的默认值
        var DEFAULT_VALUE_BULUETOOTH = 1000

        override fun onReceive(context: Context?, intent: Intent) {
            if (BluetoothAdapter.ACTION_STATE_CHANGED == intent.action) {
                val falg = intent.getIntExtra(
                    BluetoothAdapter.EXTRA_STATE,
                    DEFAULT_VALUE_BULUETOOTH
                )
                when (falg) {
                    BluetoothAdapter.STATE_OFF -> {
                        // checkAndConnect shows the Bluetooth-off tip, and permissionChangeError
                        // makes sure the scan is cancelled and the wave animation is hidden.
                        checkAndConnect()
                        permissionChangeError()
                    }
                    BluetoothAdapter.STATE_ON -> {
                        // Once Bluetooth is on, the checks run again and can start a scan without
                        // the user having to come back to the screen.
                        checkAndConnect()
                    }
                    BluetoothAdapter.STATE_TURNING_ON -> {}
                    BluetoothAdapter.STATE_TURNING_OFF -> {}
                    else -> Log.e("BlueToothError", "蓝牙状态未知")
                }
            }
        }


    }

    /**
     * After the location permission is granted, the checks run again so scanning can start.
     */
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        checkAndConnect()
    }

}
