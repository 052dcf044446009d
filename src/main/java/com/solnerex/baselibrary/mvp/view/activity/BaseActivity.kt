/*
 * Base screen that inflates a view binding, installs it as the content view, sets a light status
 * bar with dark text, then runs four subclass hooks in a fixed order: initMvp, initView, initData,
 * loadData. After the hooks it adds itself to AppManager and, if it implements EventBusSubscriber,
 * registers with the default EventBus; onDestroy undoes both. Runtime permission results are
 * handed to EasyPermissions, which calls back into the granted and denied handlers here.
 */
package com.solnerex.baselibrary.mvp.view.activity

import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.viewbinding.ViewBinding
import com.trello.rxlifecycle4.components.support.RxAppCompatActivity
import com.solnerex.baselibrary.core.AppManager
import com.solnerex.baselibrary.eventbus.EventBusSubscriber
import com.solnerex.baselibrary.util.BarUtils
import org.greenrobot.eventbus.EventBus
import pub.devrel.easypermissions.AppSettingsDialog
import pub.devrel.easypermissions.EasyPermissions

abstract class BaseActivity<VB : ViewBinding> : RxAppCompatActivity(), EasyPermissions.PermissionCallbacks {
    /**
     * Assigned in onCreate before any hook runs, so every hook may use it. Reading it earlier
     * throws, since it is lateinit.
     */
    lateinit var mBinding: VB
        protected set
    private val TAG = "BaseActivity"

    abstract fun layoutBindingView(): VB
    abstract fun initMvp()
    abstract fun initView()
    abstract fun initData()
    abstract fun loadData()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBinding = layoutBindingView()
        // The binding has to exist before this call because its root becomes the content view.
        setContentView(mBinding.root)
        //直接调用状态栏白底黑字
        BarUtils.StatusBarLightMode(this)
        BarUtils.setStatusTextColor(true, this)
        // The hooks run after the content view is set, so each can reach views through mBinding
        // and rely on whatever the earlier hooks set up.
        initMvp()
        initView()
        initData()
        loadData()
        AppManager.getInstance().addActivity(this)
        // The isRegistered check matters because EventBus throws if the same subscriber registers
        // twice.
        if (this is EventBusSubscriber && !EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    // 授权回调
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Passing this as the receiver makes EasyPermissions route the result to
        // onPermissionsGranted or onPermissionsDenied below.
        EasyPermissions.onRequestPermissionsResult(requestCode, permissions, grantResults, this)
    }

    // 成功拿到权限回调
    override fun onPermissionsGranted(requestCode: Int, perms: MutableList<String>) {
        Log.i("EasyPermissions", "获取成功的权限$perms")
    }

    // 没拿到权限回调
    override fun onPermissionsDenied(requestCode: Int, perms: MutableList<String>) {
        //如果用户拒绝了权限
        val buffer = StringBuffer()
        // Example: for the list [CAMERA, RECORD_AUDIO] this builds "CAMERA\nRECORD_AUDIO\n" before
        // the trailing newline is cut.
        for (s in perms) {
            buffer.append(s)
            buffer.append("\n")
        }
        // 去掉末尾的换行符
        val permission = if (buffer.isNotEmpty()) buffer.replace(buffer.length - 1, buffer.length, "") else buffer
        // Only a permanent denial gets a response. An ordinary denial falls through with nothing
        // shown.
        if (EasyPermissions.somePermissionPermanentlyDenied(this, perms)) {
            Toast.makeText(this, "已拒绝权限" + permission + "并不再询问", Toast.LENGTH_SHORT).show()
            //启动系统设置进入软件设置页
            AppSettingsDialog.Builder(this)
                .setRationale("此功能需要" + permission + "权限，否则无法正常使用，是否打开设置")
                .setPositiveButton("好").setNegativeButton("不行")
                .build().show()
        }
    }

    override fun onDestroy() {
        if (this is EventBusSubscriber && EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Balances the addActivity call made at the end of onCreate.
        AppManager.getInstance().finishActivity(this)
        super.onDestroy()
    }

}
