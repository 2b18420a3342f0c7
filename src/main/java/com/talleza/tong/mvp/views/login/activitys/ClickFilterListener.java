/*
 * On each click, shows a bitmap picked at random from the shared captchaImages array in the
 * activity's captcha view.
 */
package com.talleza.tong.mvp.views.login.activitys;

import android.view.View;

/**
 * 点击 监听，随机切换验证图片
 */
class ClickFilterListener implements View.OnClickListener {

    final LockActivity1 activity;

    /**
     * 点击 监听
     */
    ClickFilterListener(LockActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Masking with Integer.MAX_VALUE clears the sign bit so the index is never negative. For
        // example, nextInt -7 becomes 2147483641, and 2147483641 % 3 gives index 1. An empty array
        // would throw ArithmeticException.
        int index = (LockActivity1.getRandom().nextInt() & Integer.MAX_VALUE) % LockActivity1.captchaImages.length;
        activity.captcha.setBitmap(LockActivity1.captchaImages[index]);
    }
}
