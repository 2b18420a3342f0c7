/*
 * Click listener that opens the presenter's pay-password dialog for ImportWalletActivity and
 * passes it a callback that continues the import. Clicks that follow the last accepted one too
 * closely are dropped. That last-click time lives in ClickFilterHook, and the OutputCard listeners
 * here read and write the same value, so their clicks can block one another.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class ImportWalletPayPwdClickListener implements View.OnClickListener {
    final ImportWalletActivity activity;

    ImportWalletPayPwdClickListener(ImportWalletActivity importWalletActivity) {
        activity = importWalletActivity;
    }

    @Override
    public void onClick(View view) {
        // A null view or a non-Integer tag leaves tag at 0, so that click is subject to filtering.
        int tag = 0;
        if (view != null) {
            Object viewTag = view.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // a view tagged -100 is never filtered as a repeated click
        if (-100 != tag) {
            // Example: with the last click at 1000 ms and a FILTER_TIME of 500, a click at 1300 ms
            // is logged and dropped, while one at 1600 ms passes.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook",
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(getClass()));
                return;
            }
            // The time is recorded only for accepted clicks, so a burst of rejected clicks does
            // not extend the window.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        try {
            // The id comes from the walletSetting preferences and defaults to "0" when absent. Any
            // Throwable from the presenter or the preferences is printed rather than thrown out of
            // onClick.
            activity.presenter.showPayPwdInputDialog(activity, 1, new ImportWalletPayPwdCallback(ImportWalletPayPwdClickListener.this),
                    activity.getSharedPreferences("walletSetting", Context.MODE_PRIVATE).getString("id", "0"));
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
