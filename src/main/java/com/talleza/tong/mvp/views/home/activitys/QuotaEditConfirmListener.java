/*
 * Validates the amount typed in the edit-quota dialog and submits it. A click goes through
 * runWithClickFilter, which gates on a last-click time held by ClickFilterHook and shared with the
 * other listeners using the same check. validateAndSubmitAmount rejects empty text, text that is
 * not a long, and amounts over the asset's cap. Each rejection shows a toast and leaves the dialog
 * open. On success it writes the amount into the shared bean, hides the keyboard, dismisses
 * modifyDialog, shows progress, and asks QuotaPresenter to submit the bean with its list position.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;

import com.talleza.tong.mvp.presenter.home.finance.QuotaPresenter;
import com.talleza.tong.util.aspectj.ClickFilterHook;

/** Edit dialog confirm: validates the amount and submits it */
class QuotaEditConfirmListener implements View.OnClickListener {
    /**
     * The body listener supplies the bean, its list position and the activity whose presenter
     * handles submission.
     */
    final QuotaEditBodyListener parentListener;
    /**
     * The EditText from the dialog body, read only when confirm is clicked.
     */
    final EditText amountInput;

    QuotaEditConfirmListener(QuotaEditBodyListener parentListener, EditText amountInput) {
        this.parentListener = parentListener;
        this.amountInput = amountInput;
    }

    private static final void validateAndSubmitAmount(QuotaEditConfirmListener self, View view, org.aspectj.lang.JoinPoint joinPoint) {
        String amountText = self.amountInput.getText().toString();
        // Empty input shows a toast asking for the amount and stops before any parsing.
        if (TextUtils.isEmpty(amountText)) {
            self.parentListener.activity.showToast("请输入免密额度");
            return;
        }
        // Text that is not a whole long, such as "1.5" or a value past Long.MAX_VALUE, is
        // rejected here with a toast and the dialog stays open.
        long amount;
        try {
            amount = Long.parseLong(amountText);
        } catch (NumberFormatException e) {
            self.parentListener.activity.showToast("请输入正确的免密额度");
            return;
        }
        String code = self.parentListener.bean.getAsset_code();
        // The cap depends on the asset code. "LREC", in any letter case, allows up to 10000000,
        // and every other code allows up to 10000. The comparison is strict, so an amount equal to
        // the cap passes. For example, 20000 is accepted for "lrec" but rejected for any other
        // code with a toast naming that code.
        if ("LREC".equalsIgnoreCase(code)) {
            if (amount > 10000000L) {
                self.parentListener.activity.showToast("LREC最大为10000000");
                return;
            }
        } else if (amount > 10000L) {
            self.parentListener.activity.showToast(code + "最大为10000");
            return;
        }
        // The limit is set on the bean before submitQuota is called, so the bean already carries
        // the new value whatever the outcome of the request.
        self.parentListener.bean.setLimit_amount(Long.parseLong(amountText));
        // The keyboard is hidden before the dialog is dismissed, while the clicked view still
        // belongs to the dialog.
        self.parentListener.activity.showHideImm(view);
        self.parentListener.activity.modifyDialog.dismiss();
        // Progress is shown just before the presenter call, after the dialog is gone.
        self.parentListener.activity.showProgress("");
        ((QuotaPresenter) self.parentListener.activity.presenter).submitQuota(self.parentListener.bean, self.parentListener.position);
    }

    /**
     * Any Throwable from validation or submission is caught and printed, so a failure leaves the
     * dialog and progress state as they were at the point of the throw.
     */
    private static final void runWithClickFilter(QuotaEditConfirmListener self, View view, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook clickFilterHook, org.aspectj.lang.ProceedingJoinPoint proceedingJoinPoint) {
        Object[] args = proceedingJoinPoint.getArgs();
        View clickedView = args.length == 0 ? null : (View) args[0];
        int tag = 0;
        if (clickedView != null) {
            Object t = clickedView.getTag();
            if (t != null && t instanceof Integer) {
                tag = (Integer) t;
            }
        }
        // A tag of Integer -100 skips the time check, so that view can submit on every click.
        if (-100 == tag) {
            try {
                validateAndSubmitAmount(self, view, proceedingJoinPoint);
            } catch (Throwable e) {
                e.printStackTrace();
            }
            return;
        }
        // Within FILTER_TIME of the last accepted click, the tap is only logged. With a window of
        // F, a double tap F-1 apart submits once.
        if (System.currentTimeMillis()
                - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
            return;
        }
        // Stored before validation, so a tap rejected by validation still blocks an immediate
        // retry within the window.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            validateAndSubmitAmount(self, view, proceedingJoinPoint);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View view) {
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(ajc$tjp_0, this, this, view);
        runWithClickFilter(this, view, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    // --- AspectJ static join point for onClick ---
    private static org.aspectj.lang.JoinPoint.StaticPart ajc$tjp_0;

    private static void ajc$preClinit() {
        org.aspectj.runtime.reflect.Factory b_2Var = new org.aspectj.runtime.reflect.Factory("QuotaSettingActivity.java", QuotaEditConfirmListener.class);
        ajc$tjp_0 = b_2Var.makeSJP("method-execution", b_2Var.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.QuotaSettingActivity$2$2", "android.view.View", "v", "", "void"), 135);
    }

    static {
        ajc$preClinit();
    }
}
