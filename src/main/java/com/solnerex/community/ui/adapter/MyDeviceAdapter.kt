/*
 * Shows stored BLE devices in a RecyclerView list, plus one trailing "add device" tile after the
 * last device. ListAdapter diffs each new list through DeviceDiffCallback, which matches devices
 * by address and user. When a changed device keeps its connection state, the diff sends a
 * "contentChanged" payload and only setDeviceInfo runs again. The caller can also post "syncIng"
 * or "syncFinish" payloads to update just the temperature text. Taps go to the
 * OnAddDeviceClickListener given to setAddListener, and sortList puts connected devices first
 * before submitting.
 */
package com.solnerex.community.ui.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setBackgroundColorRes
import com.solnerex.baselibrary.ext.setInVisible
import com.solnerex.baselibrary.ext.setTextColorRes
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.community.R
import com.solnerex.community.databinding.ItemMyDeviceBinding
import com.solnerex.lib_ble.data.HardwareVersionBean
import com.solnerex.lib_ble.ui.util.getDeviceIcon
import com.solnerex.lib_ble.ui.util.isNeedUpdate
import com.solnerex.lib_db.entity.BleDeviceEntity
import com.solnerex.provider.common.getDeviceState
import com.solnerex.provider.common.getResString
import java.util.Collections

class MyDeviceAdapter :
    ListAdapter<BleDeviceEntity, MyDeviceAdapter.ViewHolder>(DeviceDiffCallback) {
    /**
     * Read at each bind, so a newly stored "version_info" shows on the next redraw; a missing
     * value makes the update check compare against version 0.0.
     */
    private val versionBean get() = MMKV.defaultMMKV().decodeParcelable(
        "version_info",
        HardwareVersionBean::class.java
    )

    /**
     * Each device callback gets the holder's layoutPosition read at tap time, so the position
     * matches the list shown at that moment.
     */
    interface OnAddDeviceClickListener {
        fun onAddDeviceClick()
        fun reconnectDevice(device: BleDeviceEntity, position: Int)
        fun changeStrength(device: BleDeviceEntity, position: Int)
        fun turnToDeviceInfo(device: BleDeviceEntity, position: Int)
    }

    /**
     * While this is null, taps on the tiles do nothing.
     */
    private var addListener: OnAddDeviceClickListener? = null

    companion object {
        /**
         * TYPE_ADD is only returned for the slot one past the last device; every other position is
         * TYPE_DEVICE.
         */
        const val TYPE_ADD = 1
        const val TYPE_DEVICE = 2
    }

    /**
     * Both view types share this binding; binds switch between them by toggling deviceGroup and
     * addDeviceIv visibility.
     */
    class ViewHolder(var binding: ItemMyDeviceBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * 首先按照连接状态排序，连接的在前；连接相同的情况下按照最后时间降序排列；
     */
    val deviceOrder = Comparator<BleDeviceEntity> { o1, o2 ->
        if (o2.isConnect == o1.isConnect) {
            // Connection states match, so the newer lastTime sorts first, e.g. 200 comes before
            // 100.
            o2.lastTime.compareTo(o1.lastTime)
        } else {
            // Boolean compareTo ranks false below true, so o2 against o1 puts connected devices
            // ahead of disconnected ones.
            o2.isConnect.compareTo(o1.isConnect)
        }
    }

    /**
     * One layout serves both view types, so viewType is not consulted here.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val binding =
            ItemMyDeviceBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(
        holder: ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        if (payloads.isNotEmpty()) {
            // This payload comes from getChangePayload, so the connection state is unchanged; only
            // the texts and colours are redrawn, and the update badge and click handlers stay as
            // the last full bind left them.
            if (payloads[0] == "contentChanged") {
                val binding = holder.binding
                val deviceEntity = currentList[holder.layoutPosition]
                setDeviceInfo(binding, deviceEntity)
            } else if (payloads[0] == "syncIng") {
                // Only the text changes here; the colour keeps its previous value.
                holder.binding.mDeviceTemTv.text = getResString(R.string.data_syncing)
            } else if (payloads[0] == "syncFinish") {
                // Clearing the flag on the list entity makes later full binds show the temperature
                // instead of the syncing text; a temState outside -1..4 leaves the text as it was.
                currentList[holder.layoutPosition].syncing = false
                when (currentList[holder.layoutPosition].temState) {
                    -1 -> {
                        holder.binding.mDeviceTemTv.text = "--"
                        setTextColorRes(holder.binding.mDeviceTemTv, R.color.text_gray)
                    }

                    0, 1 -> {
                        holder.binding.mDeviceTemTv.text = getResString(R.string.temperature_normal)
                        setTextColorRes(holder.binding.mDeviceTemTv, R.color.text_gray)
                    }

                    2, 3 -> {
                        holder.binding.mDeviceTemTv.text = getResString(R.string.temperature_hot)
                        setTextColorRes(holder.binding.mDeviceTemTv, R.color.btn_yellow)
                    }

                    4 -> {
                        holder.binding.mDeviceTemTv.text =
                            getResString(R.string.temperature_over_hot)
                        setTextColorRes(holder.binding.mDeviceTemTv, R.color.text_red)
                    }
                }

            }
        } else {
            // With no payload, the full bind below runs.
            onBindViewHolder(holder, position)
        }
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // The type comes from layoutPosition, so the tile after the last device gets the add
        // layout.
        val type = getItemViewType(holder.layoutPosition)
        if (type == TYPE_ADD) {
            val binding = holder.binding
            binding.deviceGroup.setInVisible(false)
            binding.addDeviceIv.setVisible(true)
            binding.root.onClick {
                addListener?.onAddDeviceClick()
            }
        } else {
            //注：此处必须通过position获取到布局Bean，否则将造成显示的布局混乱
            val deviceEntity = currentList[holder.layoutPosition]
            val binding = holder.binding
            binding.deviceGroup.setInVisible(true)
            binding.addDeviceIv.setVisible(false)
            setDeviceInfo(binding, deviceEntity)
            val device = deviceEntity as BleDeviceEntity
            // The badge is only shown for connected devices; if no version is stored, 0.0 is used
            // as the reference.
            val needUpdate = if (!device.isConnect) {
                false
            } else {
                isNeedUpdate(
                    versionBean?.mainVersion ?: 0,
                    versionBean?.subVersion ?: 0,
                    deviceEntity.mainVersion,
                    deviceEntity.subVersion
                )
            }
            binding.deviceUpdateIv.setVisible(needUpdate)
            binding.deviceClickTv.let {
                it.onClick {
                    addListener?.let { listener ->
                        if (!deviceEntity.isConnect) {
                            listener.reconnectDevice(deviceEntity, holder.layoutPosition)
                            deviceEntity.connecting = true
                            // This change carries no payload, so it triggers a full rebind, and
                            // setDeviceInfo then sees connecting and calls start() on the button.
                            notifyItemChanged(holder.layoutPosition)
                        } else {
                            listener.changeStrength(deviceEntity, holder.layoutPosition)
                        }
                    }
                }
                // A tap anywhere else on the tile opens the device details; it is set up inside
                // the let block but does not depend on it.
                binding.root.onClick {
                    addListener?.turnToDeviceInfo(deviceEntity, holder.layoutPosition)
                }
            }
        }
    }

    /**
     * Used by both the full bind and the "contentChanged" payload, so it covers every field that
     * can change while the connection stays the same.
     */
    private fun setDeviceInfo(
        binding: ItemMyDeviceBinding,
        model: BleDeviceEntity
    ) {
        binding.mDeviceIv.setImageResource(getDeviceIcon(model.isConnect, model.name))
        binding.deviceClickTv.setSmartClickable(true)
        binding.mDeviceNameTv.text = model.getDeviceName()
        // For a connected device, power -1 shows "--", and 57 shows the electric_power string
        // followed by "57%".
        binding.mDevicePowerTv.text = if (model.isConnect) {
            if (model.power == -1) {
                "--"
            } else {
                getResString(R.string.electric_power) + model.power + "%"
            }
        } else {
            getResString(R.string.disconnect)
        }
        // The text turns red only for 1..5 while connected; 0 and -1 stay gray.
        setTextColorRes(
            binding.mDevicePowerTv,
            if (model.power in 1..5 && model.isConnect) R.color.text_red else R.color.text_gray
        )
        if (!model.connecting) {
            binding.deviceClickTv.backToStart()
        } else {
            binding.deviceClickTv.start()
        }
        if (model.isConnect) {
            binding.splitView.setBackgroundColorRes(R.color.text_gray)
            // Only deviceState "1" shows a value on the button; for type 0, value 125 becomes
            // "12.5kg", and any other type shows the curve-mode label.
            if (model.deviceState == "1") {
                binding.deviceClickTv.setEnabled(true)
                binding.deviceClickTv.setText(
                    if (model.type == 0)
                        "${model.value / 10.0f}kg"
                    else
                        getResString(R.string.mode_curve)
                )
                // While syncing, the syncing text replaces the temperature, using the same
                // temState mapping as the "syncFinish" payload.
                if (model.syncing) {
                    binding.mDeviceTemTv.text = getResString(R.string.data_syncing)
                } else {
                    when (model.temState) {
                        -1 -> {
                            binding.mDeviceTemTv.text = "--"
                            setTextColorRes(binding.mDeviceTemTv, R.color.text_gray)
                        }

                        0, 1 -> {
                            binding.mDeviceTemTv.text = getResString(R.string.temperature_normal)
                            setTextColorRes(binding.mDeviceTemTv, R.color.text_gray)
                        }

                        2, 3 -> {
                            binding.mDeviceTemTv.text = getResString(R.string.temperature_hot)
                            setTextColorRes(binding.mDeviceTemTv, R.color.btn_yellow)
                        }

                        4 -> {
                            binding.mDeviceTemTv.text = getResString(R.string.temperature_over_hot)
                            setTextColorRes(binding.mDeviceTemTv, R.color.text_red)
                        }
                    }
                }
            } else {
                // For any other state, the button is made non-clickable and shows the label that
                // getDeviceState returns.
                binding.deviceClickTv.setSmartClickable(false)
                binding.deviceClickTv.setText(getDeviceState(model.deviceState))
            }
            setTextColorRes(binding.mDeviceNameTv, R.color.text_light_dark)
        } else {
            // When disconnected, the temperature is cleared and the button shows the reconnect
            // label.
            binding.mDeviceTemTv.text = ""
            binding.splitView.setBackgroundColorRes(R.color.common_white)
            setTextColorRes(binding.mDeviceNameTv, R.color.text_gray)
            binding.deviceClickTv.setText(getResString(R.string.reconnect))
        }
    }

    override fun getItemCount(): Int {
        // The extra row is the add tile, so an empty list still shows one row.
        return currentList.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        return if (isShowAddItem(position)) {
            TYPE_ADD
        } else {
            TYPE_DEVICE
        }
    }

    private fun isShowAddItem(position: Int): Boolean {
        // With three devices, positions 0–2 are devices and position 3 is the add tile.
        return position == currentList.size
    }

    object DeviceDiffCallback : DiffUtil.ItemCallback<BleDeviceEntity>() {
        override fun areItemsTheSame(
            oldItem: BleDeviceEntity, newItem: BleDeviceEntity
        ): Boolean {
            // A device counts as the same item only when both address and userId match.
            return oldItem.address == newItem.address && oldItem.userId == newItem.userId
        }

        override fun areContentsTheSame(
            oldItem: BleDeviceEntity, newItem: BleDeviceEntity
        ): Boolean {
            // A change in any of these fields makes DiffUtil rebind the row.
            return oldItem.type == newItem.type && oldItem.deviceType == newItem.deviceType &&
                    oldItem.value == newItem.value && oldItem.isConnect == newItem.isConnect &&
                    oldItem.lastTime == newItem.lastTime && oldItem.name == newItem.name &&
                    oldItem.power == newItem.power && oldItem.connecting == newItem.connecting &&
                    oldItem.temState == newItem.temState && oldItem.nickname == newItem.nickname
        }

        override fun getChangePayload(oldItem: BleDeviceEntity, newItem: BleDeviceEntity): Any? {
            // A change in connection returns null, so the row gets a full bind that refreshes the
            // update badge and click handlers.
            return if (oldItem.isConnect != newItem.isConnect) null else "contentChanged"  //更新有变化的item
        }
    }

    /**
     * Sorts the given list in place with deviceOrder; a null list is ignored, and commitCallback
     * is passed to each submit so it runs once the list is committed.
     */
    fun sortList(list: MutableList<BleDeviceEntity>?, commitCallback: Runnable?) {
        if (list != null) {
            if (list.isNullOrEmpty()) {
                super.submitList(null, commitCallback)
            } else {
                Collections.sort(list, deviceOrder)
                super.submitList(list, commitCallback)
            }
            submitList(list, commitCallback)
        }
    }

    fun getAddListener(): OnAddDeviceClickListener? {
        return this.addListener
    }

    /**
     * Passing null turns off all tap callbacks.
     */
    fun setAddListener(addListener: OnAddDeviceClickListener?) {
        this.addListener = addListener
    }


}
