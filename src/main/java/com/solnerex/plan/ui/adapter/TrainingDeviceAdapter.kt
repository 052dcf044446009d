/*
 * Shows one row per TrainingDevice in dataList, with the device's name, strength, battery level
 * and main board temperature. A full bind fills every field and wires the click handlers, which
 * forward to deviceListener. A payload bind refreshes only the fields picked by a string payload,
 * so callers must notify with exactly "updateStrength", "updateInfo", "reconnectSuccess",
 * "reconnectFail" or "connectLoss". A reconnect click starts a spinner on reConnectTv that stays
 * until one of the last three payloads hides it.
 */
package com.solnerex.plan.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.github.razir.progressbutton.hideProgress
import com.github.razir.progressbutton.showProgress
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.lib_ble.data.TrainingDevice
import com.solnerex.plan.R
import com.solnerex.plan.databinding.ItemTrainingDeviceV1Binding
import com.solnerex.provider.common.getResString

class TrainingDeviceAdapter(context: Context) :
    BaseRecyclerViewAdapter<TrainingDevice, TrainingDeviceAdapter.ViewHolder>(context) {
    class ViewHolder(var binding: ItemTrainingDeviceV1Binding) :
        RecyclerView.ViewHolder(binding.root)

    /**
     * When null, strength and reconnect clicks do nothing and no spinner is shown.
     */
    var deviceListener: OnClickDeviceClickListener? = null

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(ItemTrainingDeviceV1Binding.inflate(LayoutInflater.from(parent.context), parent, false))
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: List<Any>
    ) {
        // An empty payload list means a full rebind, and only the first payload is read, so any
        // later payloads in the same batch are ignored.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            when (payloads[0].toString()) {
                "updateStrength" -> {
                    // Type 0 shows the value divided by ten with a kg suffix, and any other type
                    // shows the curve-mode string, the same as in the full bind.
                    holder.binding.deviceStrengthTv.text =
                        if (dataList[position].entity.type == 0) "${dataList[position].entity.value / 10}kg" else R.string.mode_curve.getResString()
                }

                "updateInfo" -> {
                    holder.binding.lastPowerTv.setProgress(dataList[position].power)
                    holder.binding.lastPowerTv.text = "${dataList[position].power}%"
                    // Progress is offset by 21 from the shown temperature, so a mainBoardTem of 30
                    // sets progress 51 while the text reads 30℃.
                    holder.binding.deviceTem.setProgress((dataList[position].mainBoardTem + 21).toFloat())
                    holder.binding.deviceTem.text = "${dataList[position].mainBoardTem}℃"
                }

                "reconnectSuccess" -> {
                    holder.binding.reConnectTv.setVisible(false)
                    holder.binding.reConnectTv.hideProgress()
                }

                "reconnectFail" -> {
                    holder.binding.reConnectTv.setVisible(true)
                    // Passing a string to hideProgress puts that text back on the button in place
                    // of the spinner.
                    holder.binding.reConnectTv.hideProgress(R.string.reconnect_failure.getResString())
                }

                "connectLoss" -> {
                    holder.binding.reConnectTv.setVisible(true)
                    holder.binding.reConnectTv.hideProgress(R.string.reconnect.getResString())
                }
            }
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val model: TrainingDevice = dataList[position]
        holder.binding.apply {
            deviceNameTv.text =
                model.entity.getDeviceName()
            deviceNameTv.setTextColorRes(getColorRes(position))
            deviceStrengthTv.text =
                if (model.entity.type == 0) "${model.entity.value / 10}kg" else R.string.mode_curve.getResString()
            // The reconnect button is visible only while the device is disconnected.
            reConnectTv.setVisible(!model.entity.isConnect)
            lastPowerTv.setProgress(dataList[position].power)
            lastPowerTv.text = "${dataList[position].power}%"
            deviceTem.setProgress((dataList[position].mainBoardTem + 21).toFloat())
            deviceTem.text = "${dataList[position].mainBoardTem}℃"

            // The handler captures this row's model and reads bindingAdapterPosition at click
            // time, so the position passed on matches the row's current place even after items
            // move.
            deviceStrengthTv.onClick {
                if (model.entity.isConnect) {
                    deviceListener?.changeStrengthDevice(model, holder.bindingAdapterPosition)
                }
            }
            reConnectTv.onClick {
                if (!model.entity.isConnect) {
                    deviceListener?.let {
                        it.reconnectDevice(model, holder.bindingAdapterPosition)
                        // The spinner starts only when a listener exists to handle the reconnect.
                        reConnectTv.showProgress {
                            progressColorRes = R.color.common_white
                            progressRadiusPx = 50
                        }
                    }
                }
            }
        }
    }

    /**
     * Positions 0 to 6 get their own chart colours and any other position falls back to
     * line_training_chart, so a row's colour follows its list position rather than the device.
     */
    fun getColorRes(position: Int): Int {
        val color = when (position) {
            0 -> {
                R.color.line_training_chart_1
            }

            1 -> {
                R.color.line_training_chart_2
            }

            2 -> {
                R.color.line_training_chart_3
            }

            3 -> {
                R.color.line_training_chart_4
            }

            4 -> {
                R.color.line_training_chart_5
            }

            5 -> {
                R.color.line_training_chart_6
            }

            6 -> {
                R.color.line_training_chart_7
            }

            else -> {
                R.color.line_training_chart
            }
        }
        return color
    }


    /**
     * Both callbacks get the device and its current adapter position, so the caller can later
     * notify that row with a matching payload.
     */
    interface OnClickDeviceClickListener {
        fun changeStrengthDevice(device: TrainingDevice, position: Int)
        fun reconnectDevice(device: TrainingDevice, position: Int)
    }
}
