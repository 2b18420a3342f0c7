/*
 * Confirm-button listener for the permission tip dialog that leads to requestWriteSettings.
 * onClick wraps the view and a join point built from the static part into a SettingsClickClosure
 * for ClickFilterHook; openWriteSettings runs only when that closure's run is invoked.
 */
package com.talleza.utilslibrary.mvp.view;

import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class SettingsClickListener implements View.OnClickListener {
    private static JoinPoint.StaticPart joinPoint = null;
    final BaseActivity activity;

    SettingsClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    // 点击先交给 ClickFilterHook 切面过滤，再执行 openWriteSettings
    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickFilterHook hook = ClickFilterHook.aspectOf();
        Object[] args = {this, v, thisJoinPoint};
        hook.clickFilterHook(new SettingsClickClosure(args).linkClosureAndJoinPoint(69648));

    }

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseActivity.java", SettingsClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.talleza.utilslibrary.mvp.view.BaseActivity$5", "android.view.View", "v", "", "void"), 236);
    }

    static final void openWriteSettings(SettingsClickListener listener, View v, JoinPoint thisjoinPoint) {

        listener.activity.requestWriteSettings();
    }

    static {
        // Static initializers run in textual order, so this block must follow the joinPoint
        // field's null initializer or the join point would be cleared.
        initJoinPoints();
    }
}
