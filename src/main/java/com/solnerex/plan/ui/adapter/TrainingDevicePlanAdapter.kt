/*
 * Binds a RecyclerView list of training devices, showing each device's name, battery level and
 * mainboard temperature, plus a reconnect button for devices that are not connected. A full bind
 * sets every field and wires the button. Partial updates, keyed by a string payload, toggle the
 * button and its progress spinner or refresh battery and temperature without touching the rest of
 * the row. Tapping reconnect on a disconnected device passes the device and its current adapter
 * position to deviceListener and starts a spinner on the button. A later "reconnectSuccess",
 * "reconnectFail" or "connectLoss" payload for that row ends the spinner.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.lib_ble.data.TrainingDevice
import com.solnerex.plan.R
import com.solnerex.plan.databinding.ItemTrainingDevicePlanBinding
import com.solnerex.provider.common.getResString

class TrainingDevicePlanAdapter(context: Context) :
    BaseRecyclerViewAdapter<TrainingDevice, TrainingDevicePlanAdapter.ViewHolder>(context) {
    /**
     * Receives reconnect requests. While it is null, tapping the reconnect button does nothing,
     * not even the spinner.
     */
    var deviceListener: OnClickDeviceClickListener? = null
    class ViewHolder(var binding: ItemTrainingDevicePlanBinding) :
        RecyclerView.ViewHolder(binding.root)

    interface OnClickDeviceClickListener {
        fun reconnectDevice(device: TrainingDevice, position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding = ItemTrainingDevicePlanBinding
            .inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    /**
     * Only the first payload is read, so any payloads merged after it are ignored. An unrecognised
     * string leaves the row as it was.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            // 无 payload，完整绑定
            onBindViewHolder(holder, position)
        } else {
            // 按 payload 局部刷新
            when (payloads[0].toString()) {
                "reconnectSuccess" -> {
                    // The device is back online, so the button is hidden and the spinner started
                    // in the click handler is dropped.
                    holder.binding.reConnectTv.setVisible(false)
                    holder.binding.reConnectTv.hideProgress()
                    return
                }

                "reconnectFail" -> {
                    holder.binding.reConnectTv.setVisible(true)
                    // hideProgress puts text back on the button, here a fixed failure message, so
                    // the user can tap again.
                    holder.binding.reConnectTv.hideProgress("重连失败")
                    return
                }

                "connectLoss" -> {
                    holder.binding.reConnectTv.setVisible(true)
                    // A lost connection brings the button back with the ordinary reconnect label.
                    holder.binding.reConnectTv.hideProgress(R.string.reconnect.getResString())
                    return
                }

                "updateInfo" -> {
                    val lastPowerTv = holder.binding.lastPowerTv
                    lastPowerTv.setProgress(dataList[position].power)
                    lastPowerTv.setText("${dataList[position].power}%")

                    // The progress value is the temperature plus 21, while the label shows the raw
                    // value: a mainBoardTem of 30 gives progress 51 and text 30℃.
                    holder.binding.deviceTem.setProgress(dataList[position].mainBoardTem + 21f)
                    holder.binding.deviceTem.setText("${dataList[position].mainBoardTem}℃")
                }

                else -> return
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val trainingDevice = dataList[position]
        holder.binding.deviceNameTv.text = trainingDevice.entity.getDeviceName()

        // The reconnect button is visible only while the device is disconnected.
        holder.binding.reConnectTv.setVisible(!trainingDevice.entity.isConnect)
        val lastPowerTv = holder.binding.lastPowerTv
        lastPowerTv.setProgress(dataList[position].power)
        lastPowerTv.setText("${dataList[position].power}%")

        holder.binding.deviceTem.setProgress(dataList[position].mainBoardTem + 21f)
        holder.binding.deviceTem.setText("${dataList[position].mainBoardTem}℃")
        // The click handler is set again on every full bind, so a recycled holder always acts on
        // the device it currently shows.
        holder.binding.reConnectTv.onClick {
            deviceListener?.let {
                if (!trainingDevice.entity.isConnect) {
                    // bindingAdapterPosition is read at tap time instead of the captured position,
                    // which may be stale if rows above have been inserted or removed since
                    // binding.
                    deviceListener?.reconnectDevice(trainingDevice, holder.bindingAdapterPosition)
                    // The spinner stays until a reconnect payload for this row calls hideProgress.
                    holder.binding.reConnectTv.showProgress {
                        progressColorRes = R.color.common_white
                        progressRadiusPx = 50
                    }
                }
            }
        }
    }
}
