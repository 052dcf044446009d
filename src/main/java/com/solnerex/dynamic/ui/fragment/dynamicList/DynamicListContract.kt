/*
 * Defines the view and presenter contract for the dynamic list screen: presenter methods start
 * requests and View callbacks deliver each result. Position and view arguments pass through
 * unchanged so the view can update the affected item.
 */
package com.solnerex.dynamic.ui.fragment.dynamicList

import com.solnerex.baselibrary.data.BannerBean
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.mvp.IBasePresenter
import com.solnerex.baselibrary.mvp.IBaseView
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.data.DynamicUserInfo

interface DynamicListContract{
    interface View:IBaseView{
        fun onBannerListResult(result:List<BannerBean>)
        fun onGetDynamicListResult(resp:IdPageResp<DynamicList>)
        fun onGiveThumbsResult(result: DynamicList, position: Int, view: android.view.View)
        fun onFollowAddOrDelete(result: DynamicUserInfo, position: Int)
        fun onDeleteDynamicResult(result: Boolean, position: Int)
    }
    interface Presenter:IBasePresenter<View>{
        /**
         * The returned page arrives through onGetDynamicListResult.
         */
        fun getDynamicList(lastId: String, type: Int, businessId: String)
        fun getBannerList()
        fun followAddOrDelete(userInfo: DynamicUserInfo, position: Int)
        /**
         * The same bean, position and view come back in onGiveThumbsResult.
         */
        fun giveThumbs(bean: DynamicList, position: Int, view: android.view.View)
        fun deleteDynamic(id: String, position: Int)
    }
}
