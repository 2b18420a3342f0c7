/*
 * Keeps a process-wide stack of live activities. BaseActivity pushes on create and removes on
 * destroy, and the finish methods end the top one, a given one or all of them. A single shared
 * instance is created lazily with double-checked locking.
 */
package com.talleza.utilslibrary.business;

import android.app.Activity;

import java.util.Stack;

/**
 * 界面栈管理：BaseActivity 创建时入栈、销毁时出栈，用于关闭当前界面、关闭全部界面与退出应用。
 */
public class AppManager {

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built instance.
     */
    private static volatile AppManager instance;

    private final Stack<Activity> activityStack = new Stack<>();

    private AppManager() {
    }

    public static AppManager getInstance() {
        if (instance == null) {
            synchronized (AppManager.class) {
                if (instance == null) {
                    instance = new AppManager();
                }
            }
        }
        return instance;
    }

    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    public void removeActivity(Activity activity) {
        // Removes the first equal entry; an activity not in the stack is ignored.
        activityStack.remove(activity);
    }

    /**
     * 关闭当前（最后入栈的）界面
     */
    public void finishCurrentActivity() {
        if (!activityStack.isEmpty()) {
            // lastElement is the most recently added activity, not necessarily the one in front.
            finishActivity(activityStack.lastElement());
        }
    }

    public void finishActivity(Activity activity) {
        if (activity != null) {
            // Removed before finish so the removeActivity call made when it is destroyed finds
            // nothing left to remove.
            activityStack.remove(activity);
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 关闭栈中全部界面
     */
    public void finishAllActivity() {
        // finish only schedules destruction, so removals made when these activities are destroyed
        // come after the loop and clear.
        for (Activity activity : activityStack) {
            if (activity != null && !activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 退出应用：关闭全部界面
     */
    public void exitApp() {
        finishAllActivity();
    }
}
