/*
 * Cancel-button listener for the permission tip dialog that finishes the activity. Each click
 * builds an AspectJ join point from the static part and wraps it with the view in a
 * CloseClickClosure; finishActivity runs only when that closure's run is invoked.
 */
package com.talleza.utilslibrary.mvp.view;

import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CloseClickListener implements View.OnClickListener {
    final BaseActivity activity;

    CloseClickListener(BaseActivity activity) {
        this.activity = activity;
    }

    // 点击先交给 ClickFilterHook 切面过滤，再执行 finishActivity
    @Override
    public void onClick(View v) {
        JoinPoint thisJoinPoint = Factory.makeJP(joinPoint, this, this, v);
        ClickFilterHook hook = ClickFilterHook.aspectOf();
        Object[] args = {this, v, thisJoinPoint};
        hook.clickFilterHook(new CloseClickClosure(args).linkClosureAndJoinPoint(69648));
    }

    private static JoinPoint.StaticPart joinPoint = null;

    private static void initJoinPoints() {
        Factory factory = new Factory("BaseActivity.java", CloseClickListener.class);
        joinPoint = factory.makeSJP(JoinPoint.METHOD_EXECUTION, factory.makeMethodSig("1", "onClick", "com.talleza.utilslibrary.mvp.view.BaseActivity$4", "android.view.View", "v", "", "void"), 241);
    }

    final static void finishActivity(CloseClickListener listener, View v, JoinPoint thisjoinPoint) {
        listener.activity.finish();
    }


    static {
        // Must stay below the joinPoint field: static initializers run in textual order, so placed
        // above it the field's null initializer would overwrite the join point.
        initJoinPoints();
    }
}
