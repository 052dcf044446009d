/*
 * Displays BLE devices in a RecyclerView, bobbing each row up and down with an endless animation
 * while it is attached to the window. submitList rebuilds each device as a new BleDevice with a
 * position. DeviceDiffCallback matches rows by their underlying device and position, and any
 * content change arrives as a payload that only refreshes the row's scale. Row clicks go to
 * mItemClickListener together with the row's progress TextView.
 */
package com.solnerex.lib_ble.ui.adapter

import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import java.util.WeakHashMap
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.github.razir.progressbutton.bindProgressButton
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.lib_ble.databinding.ItemDeviceBinding
import com.solnerex.lib_ble.fastble.data.BleDevice
import com.solnerex.lib_ble.ui.util.getDeviceIcon

/**
 * DeviceListAdapter is a RecyclerView adapter class that handles the display of a list of BLE devices.
 * It extends ListAdapter to utilize DiffUtil for efficient UI updates.
 */
class DeviceListAdapter(
    private val lifecycleOwner: LifecycleOwner
) : ListAdapter<BleDevice, DeviceListAdapter.ViewHolder>(
    DeviceDiffCallback
) {
    interface OnItemClickListener {
        fun onItemClick(item: BleDevice, position: Int, loading: TextView)
    }

    var mItemClickListener: OnItemClickListener? = null
    private var starTime: Long = 0
    /**
     * Holds the running animator for each animated view, weakly keyed so views can be collected;
     * initAnimation cancels any animator it replaces, so each view has at most one.
     */
    private val animators = WeakHashMap<View, ObjectAnimator>()
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        starTime = System.currentTimeMillis()
        return ViewHolder(
            ItemDeviceBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = currentList[position]
        holder.bind(item, position)
        lifecycleOwner.bindProgressButton(holder.viewBinding.progress)
      // The first row is shown at full size and every other row at 80%.
      holder.viewBinding.translationView.scaleX =
            if (holder.position != 0) .8f else 1f
        holder.viewBinding.translationView.scaleY =
            if (holder.position == 0) 1f else .8f

        // Reads layoutPosition at click time, not the bound position, so the item passed is the
        // one currently in that slot after moves.
        holder.viewBinding.root.onClick {
            if (mItemClickListener != null) {
                mItemClickListener!!.onItemClick(
                    currentList[holder.layoutPosition], holder.layoutPosition, holder.viewBinding.progress
                )
            }
        }
        holder.viewBinding.root.let {
            // The listener is kept in the root's tag so a recycled view drops its previous
            // listener before a new one is added; otherwise listeners with stale positions would
            // pile up.
            if (it.tag != null) {
                it.removeOnAttachStateChangeListener(it.tag as View.OnAttachStateChangeListener)
            }
            //view 附加到窗口后执行动画
            val listener = object : View.OnAttachStateChangeListener {
                override fun onViewAttachedToWindow(v: View) {
                    initAnimation(holder.viewBinding.translationView, position)
                }

                // Cancelling on detach stops the infinite animator for off-screen rows and removes
                // it from the map.
                override fun onViewDetachedFromWindow(v: View) {
                    animators.remove(holder.viewBinding.translationView)?.cancel()
                }
            }
            it.addOnAttachStateChangeListener(listener)
            it.tag = listener
        }

    }

    /**
     * Payload binds come from getChangePayload, which always returns one, so a changed row only
     * updates its scale by its current layoutPosition instead of fully rebinding.
     */
    override fun onBindViewHolder(holder: ViewHolder, position: Int, payloads: MutableList<Any>) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position)
        } else {
            holder.viewBinding.translationView.scaleX =
                if (holder.layoutPosition != 0) .8f else 1f
            holder.viewBinding.translationView.scaleY =
                if (holder.layoutPosition == 0) 1f else .8f
        }

    }

    private fun initAnimation(target: View, position: Int) {
        val base = 25.0
        // For an integer position, sin((position + 1)·π) is near zero, so offset is about 25; for
        // example, position 3 animates translationY 25 → 0 → −25 → 0.
        val offset = (base + Math.sin((position + 1) * Math.PI) * base).toFloat()
        val translationAnimator = ObjectAnimator.ofFloat(
            target,
            "translationY",
            offset,
            0f,
            -offset,
            0f
        )
        // REVERSE with INFINITE repeats plays the 3000 ms path back and forth until it is
        // cancelled on detach or replacement.
        translationAnimator.repeatMode = ValueAnimator.REVERSE
        translationAnimator.repeatCount = ValueAnimator.INFINITE
        translationAnimator.duration = 3000
        // put returns any animator already stored for this view; cancelling it keeps two from
        // running on the same view.
        animators.put(target, translationAnimator)?.cancel()
        translationAnimator.start()
    }
    override fun onCurrentListChanged(
        previousList: MutableList<BleDevice>,
        currentList: MutableList<BleDevice>
    ) {
        super.onCurrentListChanged(previousList, currentList)
    }
    /**
     * ViewHolder class to hold the view elements for each device item.
     * @param viewBinding ItemDeviceBinding.
     */
    class ViewHolder(var viewBinding: ItemDeviceBinding) :
        RecyclerView.ViewHolder(viewBinding.root) {
        fun bind(device: BleDevice, position: Int) {
            viewBinding.apply {
                // A non-empty nickName takes precedence over the advertised name.
                deviceNameTv.text =
                    if (device.nickName.isNullOrEmpty()) device.name else device.nickName
                deviceIconIv.setImageResource(
                    getDeviceIcon(
                        true, device.name
                    )
                )

            }
        }
    }
    override fun submitList(list: MutableList<BleDevice>?) {
        list?.let {
            // An empty or null list clears the adapter via submitList(null).
            when (it.isEmpty()) {
                true -> super.submitList(null)
                else -> {
                    // Each entry is rebuilt as a new BleDevice from its device, rssi, scan record,
                    // timestamp and nickName, with position set from indexOf in the submitted
                    // list.
                    val newList = ArrayList<BleDevice>()
                    list.forEach { dd ->
                        val bleDevice = BleDevice(
                            dd.device, dd.rssi, dd.scanRecord,
                            dd.timestampNanos, dd.nickName
                        ).apply {
                            position = list.indexOf(this)
                        }
                        newList.add(bleDevice)
                    }
                    super.submitList(newList)
                }
            }
        } ?: run {
            super.submitList(null)
        }

    }

    fun setOnItemClickListener(listener: OnItemClickListener) {
        this.mItemClickListener = listener
    }

    /**
     * DiffUtil callback for calculating the difference between two lists of BleDevice.
     */
    object DeviceDiffCallback : DiffUtil.ItemCallback<BleDevice>() {
        override fun areItemsTheSame(
            oldItem: BleDevice,
            newItem: BleDevice
        ): Boolean {
            // Rows count as the same item when they wrap the same device.
            return oldItem.device == newItem.device
        }

        override fun areContentsTheSame(
            oldItem: BleDevice,
            newItem: BleDevice
        ): Boolean {
            // Contents count as unchanged while position matches; changes to other fields do not
            // trigger a rebind.
            return oldItem.position == newItem.position
        }

        override fun getChangePayload(oldItem: BleDevice, newItem: BleDevice): Any {
            // Return a non-null payload to indicate that the item has changed partially.
            return "changed"
        }
    }
}
