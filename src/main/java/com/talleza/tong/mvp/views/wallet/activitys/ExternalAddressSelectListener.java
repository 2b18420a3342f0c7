/*
 * Confirm-delete listener for the external address dialog: it dismisses the dialog and asks the
 * presenter to delete the address at the row it was built for. onClick makes an AspectJ join point
 * from the static part set at class load, onClickFiltered may drop the click, and onClickBody does
 * the work.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.app.AlertDialog;
import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.walletlib.mvp.model.ExternalWalletAddress;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ExternalAddressSelectListener implements View.OnClickListener {
    private static JoinPoint.StaticPart onClickStaticPart;
    final ExternalAddressListActivity activity;
    final AlertDialog dialog;
    /**
     * Row index fixed when the dialog is built; it must still point at the same entry of
     * activity.addresses when the user confirms.
     */
    final int position;

    ExternalAddressSelectListener(ExternalAddressListActivity activity, AlertDialog dialog, int position) {
        this.activity = activity;
        this.dialog = dialog;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
        onClickFiltered(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
    }

    static {
        createStaticPart();
    }

    private static final void onClickBody(ExternalAddressSelectListener listener, View v, JoinPoint joinPoint) {
        // Dismissal comes first, so the dialog closes even if reading the address then throws.
        listener.dialog.dismiss();
        // Both the list position and the address id go to the presenter. An out-of-range position
        // throws here, and onClickFiltered swallows the exception.
        listener.activity.presenter.deleteAddress(listener.position, ((ExternalWalletAddress) listener.activity.addresses.get(listener.position)).getId());
    }

    // Runs the click unless it repeats within ClickFilterHook's filter time; a view tagged -100 is never filtered
    private static final void onClickFiltered(ExternalAddressSelectListener listener, View v, JoinPoint joinPoint, ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
        int viewId = 0;
        Object[] joinPointArgs = proceedingJoinPoint.getArgs();
        // The clicked view is the join point's only argument; with no arguments, viewId stays 0
        // and the filter applies.
        View preView = joinPointArgs.length == 0 ? null : (View) joinPointArgs[0];
        if (null != preView) {
            Object tag = preView.getTag();
            if ((null != tag) && tag instanceof Integer) {
                // Only an Integer tag is read; any other tag keeps viewId at 0.
                viewId = (int) tag;
            }
        }
        if (-100 != viewId) {
            // The last-click time and the interval are static state on ClickFilterHook, shared by
            // every listener that calls it, so a tap elsewhere just before can block this
            // confirmation.
            if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
                return;
            }
            // Only accepted clicks update the timestamp. With a 500 ms interval and an accepted
            // click at 1000, a tap at 1300 is dropped and one at 1600 runs.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        try {
            // Exceptions from the body are printed and not rethrown.
            onClickBody(listener, v, proceedingJoinPoint);
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }



    private static void createStaticPart() {

        Factory factory = new Factory("ExternalAddressListActivity.java", ExternalAddressSelectListener.class);

        // Signature of the execution of a public void onClick(View v); the join point built from
        // it gives onClickFiltered its arguments.
        onClickStaticPart = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.ExternalAddressListActivity$3", "android.view.View", "v", "", "void"), 101);

    }
}
