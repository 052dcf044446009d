/*
 * Shows one user's profile page: the header with avatar, background, gender, counts, exercise
 * stats and medals, a follow button, a share sheet, and an embedded fragment that lists that
 * user's posts. The user id is read from the intent in initData and shared as uid with loadData,
 * the click handlers and the callbacks, so it holds "0" until initData has run. The presenter's
 * results come back through the UserDetailContract.View callbacks, which update userInfo and
 * followed. Those fields feed the follow toggle and the share actions, and the app bar listener
 * recolours the toolbar as the header collapses.
 */
package com.solnerex.dynamic.ui.activity.userDetail

import android.graphics.Color
import android.os.Bundle
import android.view.View
import android.view.ViewTreeObserver
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.GsonUtils
import com.google.android.material.appbar.AppBarLayout
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.enums.PopupType
import com.lxj.xpopup.util.SmartGlideImageLoader
import com.umeng.socialize.ShareAction
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.data.UserDetail
import com.solnerex.baselibrary.data.UserMedal
import com.solnerex.baselibrary.data.net.IdPageResp
import com.solnerex.baselibrary.eventbus.FollowChangeEvent
import com.solnerex.baselibrary.eventbus.LikeChangeEvent
import com.solnerex.baselibrary.ext.loadUrl
import com.solnerex.baselibrary.ext.onClick
import com.solnerex.baselibrary.ext.setBackgroundColorRes
import com.solnerex.baselibrary.ext.setVisible
import com.solnerex.baselibrary.ext.toDp
import com.solnerex.baselibrary.mvp.view.activity.BaseRecyclerMvpTActivity
import com.solnerex.baselibrary.util.BarUtils
import com.solnerex.baselibrary.util.DateUtils
import com.solnerex.baselibrary.util.NumberConverter
import com.solnerex.baselibrary.widget.shinebutton.ShineButton
import com.solnerex.dynamic.R
import com.solnerex.dynamic.data.DynamicList
import com.solnerex.dynamic.databinding.ActivityUserDetailBinding
import com.solnerex.dynamic.di.component.DaggerDynamicActivityComponent
import com.solnerex.dynamic.di.module.DynamicModule
import com.solnerex.dynamic.ui.adapter.DynamicListAdapter
import com.solnerex.dynamic.ui.adapter.MedalAdapter
import com.solnerex.dynamic.ui.fragment.dynamicList.DynamicListFragment
import com.solnerex.lib_db.getMyUserId
import com.solnerex.lib_um.BottomSharePop
import com.solnerex.lib_um.ShareType
import com.solnerex.lib_um.data.ShareActionBean
import com.solnerex.lib_um.getShareListInland
import com.solnerex.provider.common.copyText
import com.solnerex.provider.common.getResString
import com.solnerex.provider.common.shareText
import org.greenrobot.eventbus.EventBus
import kotlin.collections.take

class UserDetailActivity : BaseRecyclerMvpTActivity<ActivityUserDetailBinding, UserDetailPresenter, DynamicList>(),
    UserDetailContract.View {

    /**
     * Local copy of the follow state, set from the loaded detail and from each follow result; it
     * is passed to followAddOrDelete so the presenter knows which way to switch.
     */
    private var followed = false

    /**
     * The Dagger build must come first, because inject is what sets mPresenter, and onAttach needs
     * that presenter.
     */
    override fun performInject() {
        DaggerDynamicActivityComponent
            .builder()
            .activityComponent(mActivityComponent)
            .dynamicModule(DynamicModule())
            .userModule(UserModule())
            .build()
            .inject(this)
        mPresenter.onAttach(this)
    }

    override fun layoutBindingView() = ActivityUserDetailBinding.inflate(layoutInflater)

  /**
   * Read by the like and delete callbacks to refresh single rows of the list.
   */
  private lateinit var dynamicAdapter: DynamicListAdapter

    /**
     * Requests the profile detail and records a visit for the current uid; the post list itself is
     * loaded by the embedded fragment.
     */
    override fun loadData() {
        mPresenter.getUserDetail(uid)
      mPresenter.visitUserDetail(uid)
        loadListData()
    }

    /**
     * Stays null until onGetUserDetail runs, so platform sharing does nothing before the detail
     * arrives.
     */
    var userInfo: UserDetail? = null
    var uid = "0"

    override fun initData() {
        // A missing extra falls back to "0", the same value uid starts with.
        uid = intent.getStringExtra("key_user_id") ?: "0"
      // The follow button is hidden when the profile belongs to the signed-in user.
      setVisible(mBinding.mFocusTv, getMyUserId() != uid)
      val dynamicListFragment = DynamicListFragment()
      val b = Bundle()
      // The fragment receives a list tag and this user's id as its business id, which point it at
      // this user's posts.
      b.putInt("key_dynamic_tags", 3)
      b.putString("business_id", uid)
      dynamicListFragment.setArguments(b)
      // commitAllowingStateLoss lets the transaction go through even after the instance state is
      // saved, at the cost of losing it on restore.
      supportFragmentManager.beginTransaction().replace(R.id.dynamicFragment, dynamicListFragment).commitAllowingStateLoss()
    }

    override fun initView() {
      mBinding.apply {
        // The offset is 0 when the app bar is fully expanded and grows more negative as it
        // collapses, so -offset is the distance scrolled.
        appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { appBarLayout, offset ->
          if (-offset < 60.toDp()) {
            detailBack.setImageResource(R.drawable.icon_back_white)
            toolbar.setBackgroundColorRes(R.color.transparent)
            BarUtils.setStatusTextColor(false,this@UserDetailActivity)
            setVisible(detailToolbarMore,false)
          } else if (-offset in 60.toDp().toInt()..120.toDp().toInt()) {
            detailBack.setImageResource(R.drawable.icon_back_black)
            setVisible(detailToolbarMore,false)
            toolbar.setBackgroundColor(
              Color.argb((255 * 2 * (-offset - 60.toDp()) / 120.toDp()).toInt(), 255, 255, 255)
            )
          } else if (-offset > 120.toDp()) {
            setVisible(detailToolbarMore,true)
            detailBack.setImageResource(R.drawable.icon_back_black)
            toolbar.setBackgroundColorRes(R.color.common_white)
            BarUtils.setStatusTextColor(true,this@UserDetailActivity)
          }
        })
        // Adjust the collapsed header height to the size of the dynamic list
        dynamicFragment.viewTreeObserver.addOnGlobalLayoutListener(object: ViewTreeObserver.OnGlobalLayoutListener {
          override fun onGlobalLayout() {
            dynamicFragment?.let {
              // Once the fragment has a real height, the collapsed header height is chosen from
              // the space left. If the list nearly fills the area under the app bar (within 30dp),
              // the header collapses to the toolbar. Otherwise it keeps the info block when the
              // leftover space exceeds it, or else the leftover. Example: root 2000, list 500 and
              // info 700 give 1500 > 700, so 700.
              if (it.height > 0) {
                collapsingToolbarLayout.setMinimumHeight(
                  if (dynamicFragment.height >= (root.height - appBarLayout.height - 30.toDp())) {
                    toolbar.height
                  } else if ((root.height - dynamicFragment.height) > infoCl.height) {
                    infoCl.height
                  } else {
                    root.height - dynamicFragment.height
                  }
                )
                // Removing the listener makes this a one-shot adjustment; while the height is
                // still 0 the branch below runs and the listener stays for the next layout pass.
                dynamicFragment.viewTreeObserver.removeOnGlobalLayoutListener(this)
              } else {
                collapsingToolbarLayout.setMinimumHeight(
                  if (root.height > collapsingToolbarLayout.height) {
                    collapsingToolbarLayout.height
                  } else {
                    root.height
                  }
                )
              }
            }
          }
        })
        detailBack.onClick {
          finish()
        }
        // Sends the current state, so a followed user is unfollowed and vice versa.
        mFocusTv.onClick {
          mPresenter.followAddOrDelete(followed, uid)
        }
        // The toolbar's more button just triggers the header's more button, so both share one
        // handler.
        detailToolbarMore.setOnClickListener {
          detailMore.callOnClick()
        }

        detailMore.onClick {
          // The share list is built for the user share type, with a flag for whether this is the
          // signed-in user's own profile.
          XPopup.Builder(this@UserDetailActivity)
            .isDestroyOnDismiss(true)
            .popupType(PopupType.Bottom)
            .asCustom(
              BottomSharePop(
                this@UserDetailActivity,
                getShareListInland(ShareType.USER, uid == getMyUserId()),
                object : BottomSharePop.OnSelectListener {
                  override fun onSelect(item: ShareActionBean, position: Int) {
                    // Entries under SHARE_MEDIA.MORE are told apart by icon: copy the profile
                    // link, share it as plain text through the system, or open the report screen
                    // with this uid and report type 0.
                    if (item.platform == SHARE_MEDIA.MORE) {
                      when (item.icon) {
                        R.drawable.ic_share_copylink -> copyText(
                          this@UserDetailActivity, BaseConstant.SHARE_USER_URL + uid
                        )
                        R.drawable.ic_share_more -> shareText(
                          this@UserDetailActivity, String.format(getString(R.string.user_share_title), userInfo?.nickname) + BaseConstant.SHARE_USER_URL + uid
                        )
                        R.drawable.ic_share_report -> ARouter.getInstance().build("/dynamicCenter/report")
                          .withString("key_user_id", uid)
                          .withInt("report_type", 0).navigation()
                      }
                    } else {
                      // Social platform shares need the loaded detail, which supplies the avatar
                      // thumbnail, the nickname title and the description.
                      userInfo?.apply {
                        var dataUrl = "${BaseConstant.SHARE_USER_URL}${this@UserDetailActivity.uid}"
                        var dataTitle = String.format(getString(R.string.user_share_title), nickname)
                        var dataThumb = UMImage(this@UserDetailActivity, avatar)

                        var dataDes = introduce
                        // An empty introduction is replaced by the shared slogan, so the card
                        // always has a description.
                        if (dataDes.isEmpty()) dataDes = getString(R.string.share_slogan)

                        val web = UMWeb(dataUrl)
                        web.title = dataTitle
                        web.setThumb(dataThumb)
                        web.description = dataDes

                        ShareAction(this@UserDetailActivity).setPlatform(item.platform).withMedia(web).share()
                      }
                    }
                  }
                })
            )
            .show()
        }
      }
    }

    /**
     * Posting the event lets other screens update their follow state for this uid; the button text
     * and selected state then follow the new value.
     */
    override fun onFollowAddOrDelete(followed: Boolean) {
      EventBus.getDefault().post(FollowChangeEvent(uid, followed))
        this.followed = followed
        mBinding.mFocusTv.apply {
            setText(getResString(if (followed) R.string.followed else R.string.add_follow))
            isSelected = followed
        }
    }

    /**
     * The detail is stored for the share actions, and its follow state replaces the local flag.
     */
    override fun onGetUserDetail(result: UserDetail) {
        userInfo = result
        this.followed = result.followed

        mBinding.apply {
            mFocusTv.apply {
                setText(getResString(if (!result.followed) R.string.add_follow else R.string.followed))
                isSelected = result.followed
            }
            // The background is loaded and made zoomable only when its URL is non-empty; otherwise
            // the layout default remains.
            if (result.background.length>0){
                ivBg.loadUrl(result.background)
                ivBg.onClick {
                    XPopup.Builder(this@UserDetailActivity)
                        .asImageViewer(ivBg, result.background, SmartGlideImageLoader()).show()
                }
            }
            userHeadIv.loadUrl(result.avatar)
            userHeadIv.onClick {
                // Opens a full-screen viewer from the avatar view with transparent placeholders,
                // so no coloured box flashes during the transition.
                XPopup.Builder(this@UserDetailActivity).asImageViewer(
                    userHeadIv, result.avatar, SmartGlideImageLoader()).isInfinite(true)
                    .isShowPlaceholder(true)
                    .setPlaceholderStrokeColor(ContextCompat.getColor(this@UserDetailActivity, R.color.transparent))
                    .setPlaceholderColor(ContextCompat.getColor(this@UserDetailActivity,
                        R.color.transparent))
                    .show()
            }
            // Gender 0 gets the male icon and colour; any other value gets the female one.
            if (result.gender==0){
                userGenderIv.setColorFilter(ContextCompat.getColor(this@UserDetailActivity, R.color.gender_man))
                userGenderIv.setImageResource(R.drawable.ic_gender_man)
            }else{
                userGenderIv.setColorFilter(ContextCompat.getColor(this@UserDetailActivity, R.color.gender_woman))
                userGenderIv.setImageResource(R.drawable.ic_gender_woman)
            }
            userNameTv.text = result.nickname
            userIntroTv.text = result.introduce
            followersNumTv.text = "${getString(R.string.fans)} ${NumberConverter.formatNumberShow(result.followers)}"
            followingsNumTv.text = "${getString(R.string.follow)} ${NumberConverter.formatNumberShow(result.followings)}"

            // A null exerciseData shows the "secret" text; otherwise the template gets the
            // formatted minutes and calories.
            var exerciseData = result.exerciseData
            if (null == exerciseData) {
                detailStatisticsTv.text = getString(R.string.secret)
            } else {
                detailStatisticsTv.text = String.format(resources.getString(R.string.detail_exercise), DateUtils.getMinuteFormat(exerciseData.duration), NumberConverter.formatNumberShow(exerciseData.calories))
            }
        }

        val medals = result.medals
        // Null or empty medals hide the whole medal group. Otherwise the row shows the first
        // three, and the arrow label counts the rest, so 5 medals give "+2" and 3 give an empty
        // label.
        if (medals.isNullOrEmpty()) {
            setVisible(mBinding.medalGroup,false)
        } else {
            setVisible(mBinding.medalGroup,true)
          mBinding.medalRv.layoutManager = LinearLayoutManager(this, RecyclerView.HORIZONTAL, false)
          mBinding.medalRv.adapter = MedalAdapter(this).apply {
            mBinding.ivArrow.text =if (medals.size>3) "+"+(medals.size-3) else ""
            setData(medals.take(3) as MutableList<UserMedal>)
          }

          // This click is wired only when medals exist; it opens the achievement screen with the
          // full medal list as JSON and the avatar.
          mBinding.ivArrow.onClick {
            ARouter.getInstance().build("/mineCenter/achievement")
              .withString("business_content", GsonUtils.toJson(result.medals))
              .withString("sp_user_icon", result.avatar).navigation()
          }
        }

    }

    /**
     * The "like" payload asks the adapter for a partial rebind of that row. The tapped view must
     * be a ShineButton, which is animated to the new state, and the event tells other screens
     * about the new like status of that post.
     */
    override fun onGiveThumbsResult(result: DynamicList, position: Int, view: View) {
        dynamicAdapter.notifyItemChanged(position, "like")
      (view as ShineButton).setChecked(result.liked, true)

      EventBus.getDefault().post(LikeChangeEvent(result.tid, result.liked))

    }

    /**
     * Removes the row at the given position from the list.
     */
    override fun onDeleteDynamicResult(result: Boolean, position: Int) {
        dynamicAdapter.notifyItemRemoved(position)
    }

    override fun onGetUserDynamicList(result: IdPageResp<DynamicList>) {

    }

    override fun loadListData() {
    }
}
