/*
 * Shows a list of training devices for reconnection, with each row's name, battery text and
 * colour, temperature state and an action button. Every row is drawn from the device's
 * BleDeviceEntity in setDeviceInfo. Tapping the action on a disconnected device sets the entity's
 * connecting flag and rebinds the row so the button reflects it. It then starts BluetoothService
 * with that device's address. The row changes again only when the list is notified after the
 * entity's state changes.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setBackgroundColorRes
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.lib_ble.data.TrainingDevice
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.plan.R
import com.solnerex.plan.databinding.ItemTrainingReconnectBinding
import com.solnerex.provider.common.getResString

class TrainingReconnectAdapter(context: Context) :
    BaseRecyclerViewAdapter<TrainingDevice, TrainingReconnectAdapter.ViewHolder>(context) {
    class ViewHolder(var binding: ItemTrainingReconnectBinding) :
        RecyclerView.ViewHolder(binding.root)

    var deviceListener: OnClickDeviceClickListener? = null

    interface OnClickDeviceClickListener {
        fun changeStrengthDevice(device: TrainingDevice, position: Int)
        fun reconnectDevice(device: TrainingDevice, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTrainingReconnectBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // 无 payload，完整绑定
            onBindViewHolder(holder, position)
        } else {
            // 按 payload 局部刷新
            when (payloads[0].toString()) {

            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val bleDevice = dataList[position]
        setDeviceInfo(holder.binding, bleDevice.entity)
        holder.binding.deviceClickTv.onClick {
            // Taps on a connected device are ignored; its button then shows the success label set
            // in setDeviceInfo.
            if (!bleDevice.entity.isConnect) {
                // The flag is set on the shared entity before the rebind, so setDeviceInfo takes
                // the connecting branch for the button.
                bleDevice.entity.connecting = true
                // With no payload, this notification leads to a full rebind of the row.
                notifyItemChanged(holder.layoutPosition)
                // The connection itself is left to BluetoothService, whose intent carries only
                // this device's address.
                mContext!!.startService(BluetoothService.newIntent(mContext!!, bleDevice.entity.address))
            }
        }
    }

    /**
     * Writes the row's visible state from the entity. Because holders are recycled, any view this
     * method leaves unset keeps whatever an earlier device put there.
     */
    private fun setDeviceInfo(binding: ItemTrainingReconnectBinding, model: BleDeviceEntity) {
        binding.mDeviceNameTv.text = model.getDeviceName()
        // Connected with power -1 gives "--". Connected with power 45 gives the power label
        // followed by 45%. Disconnected gives the disconnect label whatever the power is.
        val powerTxt = if (model.isConnect) {
            if (model.power == -1) {
                "--"
            }else{
                R.string.electric_power.getResString() + model.power + "%"
            }
        } else {
            R.string.disconnect.getResString()
        }
        binding.mDevicePowerTv.text = powerTxt
        binding.mDevicePowerTv.setTextColorRes(
            if (1 <= model.power && model.power < 6) {
                R.color.text_red
            } else {
                R.color.text_gray
            }
        )

        binding.deviceClickTv.run {
            // The button's state follows the connecting flag set by the tap handler.
            if (!model.connecting) {
                backToStart()
            } else {
                start()
            }
        }
        if (model.isConnect) {
            binding.splitView.setBackgroundColorRes(R.color.text_gray)
            // 温度状态：-1 查询失败，0/1 正常，2/3 偏热，4 过热
            when (model.temState) {
                0, 1 -> {
                    binding.mDeviceTemTv.text = R.string.temperature_normal.getResString()
                    binding.mDeviceTemTv.setTextColorRes(R.color.text_gray)
                }
                2, 3 -> {
                    binding.mDeviceTemTv.text = R.string.temperature_hot.getResString()
                    binding.mDeviceTemTv.setTextColorRes(R.color.btn_yellow)
                }
                4 -> {
                    binding.mDeviceTemTv.text = R.string.temperature_over_hot.getResString()
                    binding.mDeviceTemTv.setTextColorRes(R.color.text_red)
                }
                -1 -> {
                    binding.mDeviceTemTv.text = "--"
                    binding.mDeviceTemTv.setTextColorRes(R.color.text_gray)
                }
            }

            binding.deviceClickTv.text = R.string.reconnect_success.getResString()
            binding.mDeviceNameTv.setTextColorRes(R.color.text_light_dark)
        } else {
            // Disconnected rows blank the temperature and switch the button to the reconnect
            // label.
            binding.mDeviceTemTv.text = ""
            binding.splitView.setBackgroundColorRes(R.color.common_white)
            binding.mDeviceNameTv.setTextColorRes(R.color.text_gray)
            binding.deviceClickTv.text = R.string.device_reconnect.getResString()
        }
    }
}
