/*
 * Pays for a chat message passed in through the Intent, using the activity_transparent layout.
 * initDataRx reads the stored user id, gives the message's out-trade-number to the presenter as
 * its remark, and asks the presenter for the pay-password dialog. If there is no message, the
 * activity just closes. The presenter then answers through showInfo on success or showError on
 * failure.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.Intent;
import android.support.v4.app.DialogFragment;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.QrPayResultBean;
import com.talleza.tong.mvp.presenter.home.finance.QrPayPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ChatParams;
import com.mylhyl.circledialog.CircleDialog;

public class QrPayActivity extends CustomActivity {

    String userId;

    DialogFragment dialog;

    PreferenceHelper preferenceHelper;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_transparent;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new QrPayPresenter(this);
    }

    @Override
    protected void initDataRx() {


        preferenceHelper = new PreferenceHelper(getApplicationContext());
        // Falls back to "-1" when no id is stored, and that value goes unchanged to the
        // pay-password dialog request.
        userId = preferenceHelper.getString("id", "-1");

        EMMessage message = getIntent().getParcelableExtra("message");
        if (message != null) {
            String appName = message.getStringAttribute(ChatParams.ARRT_APP_NAME, "");
            String payList = message.getStringAttribute(ChatParams.ARRT_PAY_LIST, "");
            String outTradeNo = message.getStringAttribute(ChatParams.ARRT_OUT_TRADE_NO, "");
            String sendHeadImg = message.getStringAttribute(ChatParams.ARRT_SEND_HEAD_IMG, "");
            String sendNickName = message.getStringAttribute(ChatParams.ARRT_SEND_NICK_NAME, "");
            String payItem = message.getStringAttribute(ChatParams.ARRT_PAY_TIEM, "");
            ((QrPayPresenter) mPresenter).setRemark(outTradeNo);
            showPayPwdInput();

        } else {
            finish();
        }

    }

    boolean payPwdShown;

    final void showPayPwdInput() {
        // Cleared on every call, so each dialog request starts with the flag false.
        payPwdShown = false;
        QrPayPwdCallback callback = new QrPayPwdCallback(this);
        mPresenter.showPayPwdInputDialog(this, 1, callback, userId);
    }

    @Override
    protected void initViewRx() {

    }

    @Override
    protected void showError(Throwable e) {
        hideProgress();
        showToast(e.getMessage());

        // Neither back nor a touch outside closes this dialog, so the user has to pick the confirm
        // or the cancel button; the fragment is kept in the dialog field.
        dialog = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setText("\u652f\u4ed8\u5931\u8d25\uff0c\u662f\u5426\u91cd\u65b0\u652f\u4ed8\uff1f")
                .setPositive(getString(R.string.dialog_btn_sure), new QrPayRefreshDismissListener(this))
                .setNegative(getString(R.string.dialog_btn_cancel), new QrPayCloseListener(this))
                .show(getSupportFragmentManager());
    }

    //支付成功
    protected void showPaySuccess(QrPayResultBean bean) {
        showToast("\u652f\u4ed8\u6210\u529f");
        hideProgress();
        // The message is read again from the Intent so the success screen gets the same data, and
        // finishing afterwards keeps back from returning here.
        startActivity(new Intent(this, FKSuccessActivity.class).putExtra("message", (EMMessage) getIntent().getParcelableExtra("message")));
        finish();
    }

    @Override
    protected void showInfo(Object object) {
        // Expects the presenter to deliver a QrPayResultBean; any other type makes this cast throw
        // ClassCastException.
        QrPayResultBean resultBean = (QrPayResultBean) object;
        showPaySuccess(resultBean);
    }
}
