/*
 * Answers the jigsaw captcha's three outcomes with fixed message strings. Only a pass does real
 * work: it encrypts the activity's point parameters and sends them to the presenter for
 * verification.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.talleza.tong.mvp.presenter.LockPointPresenter;
import com.talleza.tong.util.RSAUtil;
import com.callezo.captcha.CaptchaListener;

/**
 *  拼图验证结果的处理
 */
class CaptchaCallback implements CaptchaListener {

    final LockActivity1 activity;

    /**
     *  拼图验证结果的处理
     */
    CaptchaCallback(LockActivity1 activity) {
        this.activity = activity;
    }

    @Override
    public String onMaxFailed() {
        return "超过失败次数，请刷新";
    }

    @Override
    public String onAccess(long spendTime) {
        // The activity's mPresenter must be a LockPointPresenter, or the cast on the next line
        // throws ClassCastException.
        String param = RSAUtil.encryptByPublicBase64(activity.pointModel.getParam());
        ((LockPointPresenter) activity.mPresenter).verifyPoint(param);
        return "验证成功";
    }

    @Override
    public String onFailed(int failCount) {
        // failCount is not used, so every failure returns the same text.
        return "验证失败";
    }

}
