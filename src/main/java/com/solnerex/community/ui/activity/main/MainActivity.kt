/*
 * Hosts four tab fragments in one container, showing one at a time and hiding the rest, and
 * rebinds them by key after recreation. On start it sets up the BLE manager and wires two bottom
 * navigation widgets to the same tab switch. It also uploads pending exercise records from MMKV
 * and the database, and checks the stored agreement version on the first window focus. While the
 * activity is resumed, new heart events show a start-training prompt, and a repeat event opens
 * free training. Back presses pop the back stack, or need a second press within two seconds to
 * exit.
 */
package com.solnerex.community.ui.activity.main

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle

import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import androidx.lifecycle.Lifecycle

import com.blankj.utilcode.util.GsonUtils
import com.lxj.xpopup.XPopup
import com.lxj.xpopup.core.BasePopupView
import com.lxj.xpopup.enums.PopupAnimation
import com.lxj.xpopup.enums.PopupType
import com.tencent.mmkv.MMKV
import com.solnerex.baselibrary.api.user.UserModule
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.core.BaseConstant
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.eventbus.MessageEvent
import com.solnerex.baselibrary.ext.toast
import com.solnerex.baselibrary.mvp.view.activity.BaseMvpActivity
import com.solnerex.community.R
import com.solnerex.community.databinding.ActivityMainBinding
import com.solnerex.community.di.component.DaggerAppActivityComponent
import com.solnerex.community.di.module.HomeModule
import com.solnerex.community.ui.activity.freetraining.FreeTrainingActivity
import com.solnerex.community.ui.fragment.exercise.ExerciseFragment
import com.solnerex.dynamic.ui.fragment.type.TypeFragment
import com.solnerex.lib_ble.data.SportsHeart
import com.solnerex.lib_ble.fastble.BleManager
import com.solnerex.lib_ble.ui.BluetoothService
import com.solnerex.lib_ble.ui.pop.DeviceWarningPop
import com.solnerex.lib_db.AppDatabase
import com.solnerex.lib_db.dao.BleDeviceDao
import com.solnerex.lib_db.entity.ExerciseEntity
import com.solnerex.login.data.AgreementBean
import com.solnerex.login.ui.login.AgreementUpdatePop
import com.solnerex.me.ui.fragment.me.MeFragment
import com.solnerex.plan.ui.fragment.trainPlan.TrainPlanFragment
import com.solnerex.rxdownload.utils.ClarityPotion
import com.xuexiang.xupdate.XUpdate

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

class MainActivity : BaseMvpActivity<ActivityMainBinding, MainPresenter>(),
    MainContract.View, EventBusSubscriber {

    companion object {

        /**
         * These bundle keys are written in onSaveInstanceState and read back in onCreate. The
         * names do not match the fields: the train-plan fragment is stored under
         * MORE_FRAGMENT_KEY.
         */
        private const val SELECTED_TAB = "selectedTab"
        private const val TYPE_FRAGMENT_KEY = "typeFragment"
        private const val MAIN_FRAGMENT_KEY = "mainFragment"
        private const val MORE_FRAGMENT_KEY = "moreFragment"
        private const val ME_FRAGMENT_KEY = "meFragment"
    }

    /**
     * Holds the intent action from creation, or an empty string when there is none; only the value
     * typeFragment changes the first tab.
     */
    private lateinit var action: String

    override fun performInject() {
        DaggerAppActivityComponent.builder().activityComponent(mActivityComponent)
            .userModule(UserModule()).homeModule(HomeModule()).build().inject(this)
        // Attaching comes after inject, so the view is attached to the presenter instance the
        // component supplied.
        mPresenter.onAttach(this)
    }

    /**
     * Time in milliseconds of the last back press that showed the exit hint. It starts at 0, so
     * the first press always shows only the hint.
     */
    private var backPressTime: Long = 0
    /**
     * Each tab fragment stays null until its tab is first shown or it is restored from saved
     * state; hideFragments and onSaveInstanceState skip the null ones.
     */
    private var mainFragment: ExerciseFragment? = null
    private var typeFragment: TypeFragment? = null
    private var meFragment: MeFragment? = null
    private var trainPlanFragment: TrainPlanFragment? = null
    private val fragmentManager: FragmentManager by lazy { supportFragmentManager }
    /**
     * Index of the shown tab, -1 until setTabSelection first runs; it is saved in the bundle so
     * recreation returns to it.
     */
    private var selectedTab = -1
    private lateinit var derviceDao: BleDeviceDao
    /**
     * The start-training prompt is built once in showStartTrainingPop and then reused;
     * onMessageEvent clears it after starting training.
     */
    private var startPop: BasePopupView? = null
    private var activityShow: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        action = intent.action ?: ""
        println(ClarityPotion.clarityPotion.cacheDir)
        // On a fresh start the first tab comes from the intent action: typeFragment opens tab 2,
        // and anything else, including no action, opens tab 1.
        if (null == savedInstanceState) {
            if (action == "typeFragment") {
                setTabSelection(2)
            } else {
                setTabSelection(1)
            }
        } else {
            // Rebinds the fragments the FragmentManager has already recreated, so setTabSelection
            // hides and shows those instances instead of adding a second copy of each.
            mainFragment = supportFragmentManager.getFragment(
                savedInstanceState, MAIN_FRAGMENT_KEY
            ) as ExerciseFragment?
            typeFragment = supportFragmentManager.getFragment(
                savedInstanceState, TYPE_FRAGMENT_KEY
            ) as TypeFragment?
            trainPlanFragment = supportFragmentManager.getFragment(
                savedInstanceState, MORE_FRAGMENT_KEY
            ) as TrainPlanFragment?
            meFragment = supportFragmentManager.getFragment(
                savedInstanceState, ME_FRAGMENT_KEY
            ) as MeFragment?
            setTabSelection(savedInstanceState.getInt(SELECTED_TAB))
        }
    }

    /**
     * Makes the agreement check run once per activity instance, the first time the window gains
     * focus.
     */
    private var isShowed = false
    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if (hasFocus && !isShowed) {
            val bean = MMKV.defaultMMKV().decodeParcelable("protocol_bean", AgreementBean::class.java)
            bean?.run {
                // "0" means no agreement version has been stored yet
                val protocolVersion = MMKV.defaultMMKV().decodeString("protocol_version", "0")
                if (protocolVersion == "0") return@run
                // When the stored version differs from the cached agreement's version, a centred
                // update popup appears that neither back nor outside taps can dismiss.
                if (protocolVersion != version) {
                    XPopup.Builder(this@MainActivity).isDestroyOnDismiss(true)
                        .dismissOnBackPressed(false).dismissOnTouchOutside(false)
                        .popupType(PopupType.Center)
                        .asCustom(AgreementUpdatePop(this@MainActivity, this))
                        .show()
                }
            }
            // return@run leaves only the run block, so this agreement call still happens when no
            // bean is cached or no version is stored.
            mPresenter.agreement()
            isShowed = true
        }
    }

    override fun layoutBindingView(): ActivityMainBinding {
        return ActivityMainBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Collects every pending record: at most one from MMKV plus the rows the DAO returns. For
        // example, one MMKV record and two rows give a list of three.
        val exerciseList: ArrayList<ExerciseEntity> = arrayListOf()
        MMKV.defaultMMKV()
            .decodeParcelable("mmkv_exercise_unUpload", ExerciseEntity::class.java)
            ?.run {
                exerciseList.add(this)
            }
        AppDatabase.getInstance(this).exerciseDao().getUnUploadExercise()?.run {
            if (this.isNotEmpty()) {
                exerciseList.addAll(this)
            }
        }
        if (exerciseList.isNotEmpty()) {
            // All records go up together as one JSON array string; nothing is posted when both
            // sources are empty.
            mPresenter.postExerciseData(GsonUtils.toJson(exerciseList))
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    override fun onMessageEvent(event: MessageEvent) {
        // Acts only on new SportsHeart events, only when auto-training is on (a missing setting
        // counts as on) and only while this activity is resumed.
        if (event is SportsHeart && event.isNew) {
            if (MMKV.defaultMMKV().decodeBool(
                    "mmkv_training_auto", true
                ) && lifecycle.currentState == Lifecycle.State.RESUMED
            ) {
                // Heart events are ignored while the main fragment shows its adjust popup. A null
                // main fragment also makes the run block below do nothing.
                if (mainFragment != null && (mainFragment!!.adjustPopShow)) return
                mainFragment?.run {
                    // The main fragment's setStartEnable decides whether a training may start;
                    // when it returns false the event is dropped.
                    if (setStartEnable()) {
                        // A second heart event while the prompt is visible starts the training
                        if (null != startPop && startPop!!.isShow) {
                            startPop?.dismiss()
                            startPop = null
                            this@MainActivity.startActivity(Intent(this@MainActivity, FreeTrainingActivity::class.java))
                            return
                        }
                        // The first qualifying event shows the prompt; the next one, while the
                        // prompt is visible, takes the branch above.
                        showStartTrainingPop()
                        return
                    }
                }
            }
        }
    }


    override fun initView() {
        derviceDao = AppDatabase.getInstance(this).deviceDao()
        // Sets up the BLE manager with logging off, a 5000 ms connect timeout, zero reconnect
        // attempts at a 5000 ms interval and a 5000 ms operation timeout. It then drops any
        // connections the manager already holds; onDestroy later disconnects and destroys it.
        BleManager.getInstance().init(application)
        BleManager.getInstance().enableLog(false).setConnectOverTime(5 * 1000).setReConnectCount(0, 5 * 1000).operateTimeout = 5000
        BleManager.getInstance().disconnectAllDevice()

        mBinding.run {
            // The first bar passes its selected index straight to setTabSelection, so it can reach
            // any tab from 0 to 3.
            bottomBar.setOnItemSelectedListener {
                setTabSelection(it)
            }
            // The second bar maps its three menu ids to tabs 0, 1 and 2. Returning true lets it
            // mark the tapped item as selected.
            navBottom.setOnNavigationItemSelectedListener {
                when (it.itemId) {
                    R.id.menu_plan -> {
                        setTabSelection(0)
                    }
                    R.id.menu_exercise -> {
                        setTabSelection(1)
                    }
                    R.id.menu_social -> {
                        setTabSelection(2)
                    }
                }
                true
            }
            // Marking the shown tab re-selects its item; a reselect does nothing, so marking does not switch again.
            navBottom.setOnNavigationItemReselectedListener { }
            // Runs an update check against the server address, or against an empty URL when that
            // address is null.
            XUpdate.newBuild(this@MainActivity)
                .updateUrl(BaseConstant.SERVER_ADDRESS ?: "")
                .promptThemeColor(Color.parseColor("#08A9FF"))
                .update()
        }
    }

    override fun onBackPressed() {
        // Fragments on the back stack are popped first; the two-press exit applies only when the
        // stack is empty.
        if (supportFragmentManager.backStackEntryCount > 0) {
            supportFragmentManager.popBackStack()
        } else
            processBackPressed()
    }

    /**
     * 设置tab选择状态
     *
     * @param index 选中项索引:
     * 0:more，1:main
     */
    private fun setTabSelection(index: Int) {
        // 开启一个Fragment事务
        val transaction = fragmentManager.beginTransaction()
        // 先隐藏所有Fragment
        hideFragments(transaction)
        // Tab 0 is the train plan, 1 exercise, 2 type and 3 me; any other index falls back to the
        // exercise fragment. A tab's fragment is added on first use and only shown afterwards, so
        // each one stays alive while hidden.
        when (index) {
            0 -> {
                val moreFragement = trainPlanFragment
                if (moreFragement == null) {
                    val more = TrainPlanFragment()
                    trainPlanFragment = more
                    transaction.add(mBinding.fragmentContent.id, more)
                    // Caps the newly added fragment at RESUMED; tab 2 and the fallback branch add
                    // their fragments without this cap.
                    transaction.setMaxLifecycle(more, Lifecycle.State.RESUMED)
                } else {
                    transaction.show(moreFragement)
                }
            }

            1 -> {
                val mainFragement = mainFragment
                if (mainFragement == null) {
                    val main = ExerciseFragment()
                    mainFragment = main
                    transaction.add(mBinding.fragmentContent.id, main)
                    transaction.setMaxLifecycle(main, Lifecycle.State.RESUMED)
                } else {
                    transaction.show(mainFragement)
                }
            }

            2 -> {
                val typeFragement = typeFragment
                if (typeFragement == null) {
                    val type = TypeFragment()
                    typeFragment = type
                    transaction.add(mBinding.fragmentContent.id, type)
                } else {
                    transaction.show(typeFragement)
                }
            }

            3 -> {
                val meFragment = meFragment
                if (meFragment == null) {
                    val me = MeFragment()
                    this.meFragment = me
                    transaction.add(mBinding.fragmentContent.id, me)
                    transaction.setMaxLifecycle(me, Lifecycle.State.RESUMED)
                } else {
                    transaction.show(meFragment)
                }
            }
            else -> {
                val mainFragement = mainFragment
                if (mainFragement == null) {
                    val main = ExerciseFragment()
                    mainFragment = main
                    transaction.add(mBinding.fragmentContent.id, main)
                } else {
                    transaction.show(mainFragement)
                }
            }
        }
        // The delayed callback reads selectedTab when it fires, not when it is posted. If another
        // tab is chosen within 100 ms, the later index gets marked.
        selectedTab = index
        // After 100 ms, marks the bottom item at position selectedTab; for example, tab 0 marks
        // the first menu item.
        mBinding.navBottom.postDelayed({
            mBinding.navBottom.selectedItemId =
                mBinding.navBottom.menu.getItem(selectedTab).itemId
        }, 100L)

        // Commits even after state was saved, where a plain commit would throw; the cost is that
        // this change can be lost if the activity is recreated.
        transaction.commitAllowingStateLoss()
    }

    /**
     * 隐藏所有Fragment
     */
    private fun hideFragments(transaction: FragmentTransaction) {
        // Hides every fragment created so far, so only the tab the caller then shows or adds stays
        // visible.
        mainFragment?.run {
            transaction.hide(this)
        }
        typeFragment?.run {
            transaction.hide(this)
        }
        trainPlanFragment?.run {
            transaction.hide(this)
        }
        meFragment?.run {
            transaction.hide(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // Stores a reference to each created fragment under the keys onCreate reads back. Tabs
        // never created are absent, so getFragment returns null for them.
        mainFragment?.run {
            supportFragmentManager.putFragment(outState, MAIN_FRAGMENT_KEY, this)
        }
        typeFragment?.run {
            supportFragmentManager.putFragment(outState, TYPE_FRAGMENT_KEY, this)
        }
        trainPlanFragment?.run {
            supportFragmentManager.putFragment(outState, MORE_FRAGMENT_KEY, this)
        }
        meFragment?.run {
            supportFragmentManager.putFragment(outState, ME_FRAGMENT_KEY, this)
        }

        // Saved so that onCreate reselects the same tab after recreation.
        outState.putInt(SELECTED_TAB, selectedTab)
        super.onSaveInstanceState(outState)
    }

    private fun processBackPressed() {
        val currentTime = System.currentTimeMillis()
        // Two presses within 2000 ms exit. With backPressTime 0, a press at 10000 shows the hint
        // and stores 10000. A second press at 11500 differs by 1500 and exits, while one at 12500
        // differs by 2500 and only shows the hint again.
        if (currentTime - backPressTime > 2000) {
            backPressTime = currentTime
            toast(resources.getString(R.string.press_again_to_exit))
        } else {
            // Stops the Bluetooth service before AppManager closes the app.
            stopService(BluetoothService.newIntent(this, ""))
            AppManager.getInstance().exitApp(this)
        }
    }

    override fun onResume() {
        super.onResume()
        activityShow = true
    }

    override fun onDestroy() {
        super.onDestroy()
        // Releases the BLE connections and the manager set up in initView.
        BleManager.getInstance().disconnectAllDevice()
        BleManager.getInstance().destroy()
    }

    private fun showStartTrainingPop() {
        if (startPop == null) {
            // Built once as a prompt that slides in from the top, with no shadow and no focus. It
            // passes touches through to the screen below, ignores outside taps and uses the
            // current top activity as its context.
            startPop = XPopup.Builder(this).popupAnimation(PopupAnimation.TranslateFromTop)
                .hasShadowBg(false)
                .isRequestFocus(false)
                .isClickThrough(true)
                .dismissOnTouchOutside(false)
                .asCustom(DeviceWarningPop(null, AppManager.getInstance().topActivity as Context, 0))
        }
        if (startPop != null) {
            startPop!!.show()
        }
    }

    override fun onPause() {
        // Hides the prompt when the screen is left but keeps the instance, so a later event shows
        // it again instead of counting as the second event.
        if (null != startPop && startPop!!.isShow) {
            startPop?.dismiss()
        }
        super.onPause()
    }

    override fun loadData() {
    }
}
