/*
 * Shows the one Bluetooth device passed in by address, or an empty "no device" prompt when there
 * is none. initView reads the address and wires the click handlers. initData then calls
 * setDeviceConnecting, which picks a layout and, for a device, runs setDeviceInfo. setDeviceInfo
 * reloads the entity from the DAO, fills the views and asks the presenter for update info, which
 * comes back through onUpdateInfoResult. Sticky EventBus events for connection changes, heartbeats
 * and device changes refresh the same shared address and device state. initData relies on initView
 * having read address first.
 */
package com.solnerex.me.ui.activity.device

import android.content.Intent
import android.view.KeyEvent
import com.lxj.xpopup.XPopup
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.baselibrary.util.Internals
import com.solnerex.lib_ble.BleConnectChangeEvent
import com.solnerex.lib_ble.DeviceChangeEvent
import com.solnerex.lib_ble.GetSerialNumberEvent
import com.solnerex.lib_ble.data.DeviceHeart
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.di.module.BleModule
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.DeviceConnectActivity
import com.solnerex.lib_ble.ui.DeviceDataActivity
import com.solnerex.lib_ble.ui.pop.DeviceUpdatePop
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.me.R
import com.solnerex.me.databinding.ActivityMyDeviceBinding
import com.solnerex.me.di.component.DaggerMineComponent
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.startH5Protocol
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MyDeviceActivity : BaseMvpActivity<ActivityMyDeviceBinding, MyDevicePresenter>(),
    MyDeviceContract.View, EventBusSubscriber {

    /**
     * Assigned in initView rather than injected, so touching it before initView throws
     * UninitializedPropertyAccessException.
     */
    lateinit var deviceDao: BleDeviceDao
    /**
     * Empty means no device. It is the key looked up in BluetoothService.bleMap to decide online
     * state, and a BleConnectChangeEvent can replace it.
     */
    var address: String = ""
    /**
     * The entity last loaded by setDeviceInfo, null until then or when the DAO has no row; rename
     * and heartbeat handling do nothing while it is null.
     */
    private var device: BleDeviceEntity? = null
    /**
     * Kept so a connection event can dismiss it and the back key can be blocked while it is
     * showing.
     */
    private var updatePop: DeviceUpdatePop? = null

    override fun performInject() {
        // The component must inject the presenter before onAttach hands this view to it.
        DaggerMineComponent.builder().activityComponent(mActivityComponent).bleModule(BleModule()).build().inject(this)
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView(): ActivityMyDeviceBinding {
        return ActivityMyDeviceBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // An empty address shows the no-device layout; any other address shows the info layout.
        setDeviceConnecting(address.isNotEmpty())
    }

    override fun initView() {
        deviceDao = AppDatabase.getInstance(this).deviceDao()
        // A missing extra becomes an empty string, which hides the more button and leads to the
        // empty state.
        address = intent.getStringExtra("device_address") ?: ""
        mBinding.mHeadBar.rightIv.apply {
            setVisible(address.isNotEmpty())
            setImageResource(R.drawable.ic_more_v)
            onClick {
                // The list has a single delete entry, so position and text are ignored.
                XPopup.Builder(context).hasShadowBg(true)
                    .asBottomList(null, arrayOf(getResString(R.string.device_delete)))
                    { position, text ->
                        XPopup.Builder(context).isDestroyOnDismiss(true).asConfirm(null,
                            getString(R.string.device_delete_tip)
                        ) {
                            // Posts the change with code 0 before disconnecting; a rename posts
                            // code 1.
                            EventBus.getDefault().post(
                                DeviceChangeEvent(
                                    address,
                                    0
                                )
                            )
                            BleManager.getInstance().disconnect(BluetoothService.bleMap[address])
                            // The row is removed before the layout switches to empty and the
                            // screen closes.
                            deviceDao.deleteUserDeviceByAddress(address)
                            setDeviceConnecting(false)
                            finish()
                        }.show()
                    }.show()
            }

            mBinding.deviceInfo.apply {
                autoSwitch.apply {
                    // Android also fires this listener when setDeviceInfo sets isChecked in code,
                    // so a refresh can write the value back to the database.
                    setOnCheckedChangeListener { _, isChecked ->
                        deviceDao.updateAutoByAddress(address, isChecked)
                    }
                }
            }
        }
        mBinding.noDevice.apply {
            noDeviceRl.onClick {
                startActivity(Intent(this@MyDeviceActivity, DeviceConnectActivity::class.java))
            }
        }

        mBinding.deviceInfo.apply {
            reConnectTv.onClick {
                // Being a key in bleMap counts as connected. Confirming then disconnects every
                // device, not only this one, and redraws from whatever bleMap holds at that
                // moment.
                if (BluetoothService.bleMap.containsKey(address)) {
                    XPopup.Builder(this@MyDeviceActivity).isDestroyOnDismiss(true).asConfirm(
                        null,
                        getResString(R.string.device_disconnect_ask)
                    ) {
                        BleManager.getInstance().disconnectAllDevice()
                        setDeviceConnecting(true)
                    }.show()
                } else {
                    // Starts a connection through the service and shows loading; the loading is
                    // hidden when a BleConnectChangeEvent arrives.
                    startService(BluetoothService.newIntent(this@MyDeviceActivity, address))
                    showLoading()
                }
            }

            deviceNameRl.onClick {
                device?.apply {
                    XPopup.Builder(this@MyDeviceActivity)
                        .hasStatusBarShadow(false)
                        .isDestroyOnDismiss(true)
                        .autoOpenSoftInput(true)
                        .isViewMode(true)
                        .asInputConfirm(getResString(R.string.title_modify_name), null,
                            null, deviceNameTv.text
                        ) { name ->
                            deviceDao.updateDeviceName(name, this.address)
                            deviceNameTv.text = name
                            EventBus.getDefault().post(DeviceChangeEvent(this@MyDeviceActivity.address, 1))
                        }.show()

                }
            }

            deviceInfoRl.onClick {
                startH5Protocol(getString(R.string.device_instruction),"https://static.vendor.example/manual/pump_manual.png")
            }

            deviceDataRl.onClick {
                Internals.internalStartActivity(
                    this@MyDeviceActivity,
                    DeviceDataActivity::class.java,
                    arrayOf("device_address" to address)
                )
            }
        }
    }

    /**
     * The connect flag only picks the layout. The data, power, update and temperature rows depend
     * on bleMap separately, so a known but offline device shows its info without those rows.
     */
    fun setDeviceConnecting(connect: Boolean) {
        mBinding.noDevice.root.setVisible(!connect)
        mBinding.deviceInfo.root.setVisible(connect)
        mBinding.deviceInfo.deviceDataRl.setVisible(BluetoothService.bleMap.containsKey(address))
        mBinding.deviceInfo.devicePowerRl.setVisible(BluetoothService.bleMap.containsKey(address))
        mBinding.deviceInfo.deviceUpdateRl.setVisible(BluetoothService.bleMap.containsKey(address))
        mBinding.deviceInfo.deviceTemRl.setVisible(BluetoothService.bleMap.containsKey(address))
        if (connect) {
            setDeviceInfo()
        }
    }


    /**
     * Because it is sticky, an event posted before this activity subscribed is still delivered
     * when it registers. Handlers run on the main thread, so they can touch views.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        if (event is BleConnectChangeEvent) {
            hideLoading()
            // Takes the connected device's address, which can differ from the one the intent
            // supplied.
            address = event.device.address
            updatePop?.dismiss()
            setDeviceConnecting(true)
        } else if (event is DeviceHeart) {
            device?.apply {
                // apply is inline, so this returns from onMessageEvent. A heartbeat from any other
                // device is dropped.
                if (event.address != address) return
                // A firmware version change reloads the entity and requests update info again.
                if (this.mainVersion != event.mainVersion || this.subVersion != event.subVersion) {
                    setDeviceInfo()
                }

                // For example, temState 0 or 1 reads normal, 2 or 3 reads hot, and any other value
                // reads over hot.
                mBinding.deviceInfo.deviceTemTv.text = when (event.temState) {
                    0, 1 -> getString(R.string.temperature_normal)
                    2, 3 -> getString(R.string.temperature_hot)
                    else -> getString(R.string.temperature_over_hot)
                }

                // A power of 85 shows as "85%".
                mBinding.deviceInfo.devicePowerTv.text = "${event.power}%"
            }
        } else if (event is DeviceChangeEvent) {
            setDeviceInfo()
        }
    }


    /**
     * Reads the row again on each call, so renames, deletions and version changes from other
     * screens show up here.
     */
    private fun setDeviceInfo() {
        device = deviceDao.getDeviceByAddress(address)
        mBinding.deviceInfo.apply {
            device?.apply {
                deviceNameTv.text = getDeviceName()
                // mainVersion 2 and subVersion 5 give "V2.5".
                deviceVersionCodeTv.text =
                    StringBuilder().append('V').append(mainVersion).append('.').append(subVersion)
                        .toString()
                // A null isAuto shows the switch as on.
                autoSwitch.isChecked = this.isAuto ?: true

                // Each refresh sends a new request with the fixed argument "V1"; the answer
                // arrives in onUpdateInfoResult.
                mPresenter.getUpdateInfo("V1")
                if (this.serialNumber.isEmpty()) {
                    // With no serial stored, it asks for one by event, and the serial text stays
                    // unchanged until a later refresh.
                    EventBus.getDefault().post(GetSerialNumberEvent(this@MyDeviceActivity.address))
                } else {
                    deviceSerialTv.text = serialNumber
                }
                // Online state rests only on bleMap membership, which also decides whether the
                // button reads disconnect or connect.
                if (BluetoothService.bleMap.containsKey(this@MyDeviceActivity.address)) {
                    deviceStateTv.text = getResString(R.string.device_online)
                    deviceStateTv.setTextColorRes(R.color.common_green)
                    mBinding.deviceInfo.reConnectTv.text = getResString(R.string.device_disconnect)
                    mBinding.deviceInfo.reConnectTv.setTextColorRes(R.color.text_red)
                } else {
                    deviceStateTv.text = getResString(R.string.device_offline)
                    deviceStateTv.setTextColorRes(R.color.text_gray)
                    mBinding.deviceInfo.reConnectTv.text = getResString(R.string.device_connect)
                    mBinding.deviceInfo.reConnectTv.setTextColorRes(R.color.text_blue)
                }
            }
        }
    }

    override fun onUpdateInfoResult(result: HardwareVersionBean) {
        // Versions are compared as main * 1000 + sub
        if ((result.mainVersion * 1000) + result.subVersion > ((device?.mainVersion?:0) * 1000) + (device?.subVersion?:0))  {
            mBinding.deviceInfo.updateIv.setVisible(true)
            // Each result replaces the row's click handler, so the most recent result decides what
            // a tap does.
            mBinding.deviceInfo.deviceUpdateRl.onClick {
                updatePop = DeviceUpdatePop(device?.address?:"",this,result)
                updatePop?.showPopupWindow(mBinding.root)
            }
        } else {
            mBinding.deviceInfo.updateIv.setVisible(false)
            mBinding.deviceInfo.deviceVersionCodeTv.text = StringBuilder().append('V').append(device?.mainVersion).append('.').append(device?.subVersion).toString()
            mBinding.deviceInfo.deviceUpdateRl.onClick {
                this.toast("已经是最新版本了")
            }
        }
    }

    override fun loadData() {

    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Swallows the back press while the update pop is showing; any other key, or back with
            // no pop, goes to the default handling.
            if (updatePop?.isShowing == true) {
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }
}
