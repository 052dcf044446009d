/*
 * Binds a single profile header row: nickname, intro, exercise statistics and up to three medals
 * from a stored UserDetail. The header has no content until setUser stores a detail and calls
 * notifyDataSetChanged, which rebinds the row. The base class's own list data is never read for
 * the row count. Medals get a nested horizontal MedalAdapter, and tapping the arrow opens the
 * achievement route.
 */
package com.solnerex.dynamic.ui.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.UserMedal
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.mvp.adapter.BaseRecyclerViewAdapter
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.dynamic.R
import com.solnerex.dynamic.databinding.UserDetailInfoBinding
import com.solnerex.lib_db.entity.UserInfoBean
import com.solnerex.provider.common.getResString

class UserDetailAdapter(context: Context) :
    BaseRecyclerViewAdapter<UserInfoBean,UserDetailAdapter.ViewHolder>(context){

    private var userDetail:UserDetail? = null

    /**
     * Always one row, whether or not userDetail is set; with no detail the row keeps its layout
     * defaults.
     */
    override fun getItemCount(): Int = 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return UserDetailAdapter.ViewHolder(UserDetailInfoBinding.inflate(LayoutInflater.from(parent.context),parent,false))
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val itemBinding = holder.viewBinding

        // Every view update sits inside this null check, so binding before setUser leaves the row
        // blank.
        userDetail?.apply {
            itemBinding.userNameTv.text = this.nickname
            itemBinding.userIntroTv.text = this.introduce

            // apply returns its non-null receiver, so the elvis fallback to the secret text runs
            // only when exerciseData is null.
            exerciseData?.apply {
                itemBinding.detailStatisticsTv.text = String.format(mContext!!.resources.getString(R.string.detail_exercise),DateUtils.getMinuteFormat(this.duration),
                    NumberConverter.formatNumberShow(calories))
            } ?: itemBinding.detailStatisticsTv.setText(getResString(R.string.secret))

            if(medals.isNullOrEmpty()){
                itemBinding.medalGroup.setVisible(false)
            }else{
                itemBinding.medalGroup.setVisible(true)
                itemBinding.medalRv.layoutManager = LinearLayoutManager(mContext,LinearLayoutManager.HORIZONTAL,false)
                val adapter = MedalAdapter(mContext!!)
                // For example, five medals show the first three plus "+2", and three or fewer
                // leave the text empty.
                itemBinding.ivArrow.text = if(medals.size>3) "+${medals.size-3}" else ""
                adapter.setData(medals.take(3) as MutableList<UserMedal>)
                itemBinding.medalRv.adapter = adapter
                // The click listener is set only in the non-empty branch, so with no medals the
                // arrow group is hidden and has no handler.
                itemBinding.ivArrow.onClick {
                    //成就/勋章
                    ARouter.getInstance().build("/mineCenter/achievement").navigation()
                }
            }
        }


    }

    class ViewHolder(var viewBinding: UserDetailInfoBinding) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Must be called before any content appears; each call replaces the detail and redraws the
     * single row.
     */
    fun setUser(userDetail:UserDetail){
        this.userDetail = userDetail
        notifyDataSetChanged()
    }
}
