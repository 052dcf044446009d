/*
 * Tracks live FragmentActivity instances in a stack, so any code can reach the newest one or close
 * them all. Activities are pushed by addActivity and removed by finishActivity. getTopActivity
 * reads the last one added, and exitApp finishes every stacked activity and then ends the process.
 */
package com.solnerex.baselibrary.core;

import android.app.Activity;
import android.content.Context;
import android.os.Process;

import androidx.fragment.app.FragmentActivity;

import java.util.Stack;

/**
 * Activity栈管理
 */
public class AppManager {
    public static final AppManager instance = new AppManager();
    private final Stack<FragmentActivity> activityStack = new Stack<>();

    public static AppManager getInstance() {
        return instance;
    }

    public void addActivity(FragmentActivity activity) {
        activityStack.add(activity);
    }

    public void finishActivity(Activity activity) {
        // Removal is harmless if the activity was never added. finish is skipped when the activity
        // is already finishing, so calling this after finish() does not finish it twice.
        activityStack.remove(activity);
        if (!activity.isFinishing()) activity.finish();
    }

    /** 当前（栈顶）Activity */
    public FragmentActivity getTopActivity() {
        // Throws NoSuchElementException when the stack is empty, for example before any activity
        // has been added.
        return activityStack.lastElement();
    }

    /** 结束所有Activity并退出应用 */
    public void exitApp(Context context) {
        while (!activityStack.isEmpty()) activityStack.pop().finish();
        // Ends this app's own process right after the finish requests.
        Process.killProcess(Process.myPid());
    }
}
