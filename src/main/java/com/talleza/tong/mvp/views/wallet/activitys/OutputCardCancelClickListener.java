/*
 * Finishes OutputCardActivity on click and behaves like the back listener. A click arriving within
 * FILTER_TIME of the last accepted one is logged and dropped, unless its view is tagged -100.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class OutputCardCancelClickListener implements View.OnClickListener {
    final OutputCardActivity activity;

    OutputCardCancelClickListener(OutputCardActivity outputCardActivity) {
        this.activity = outputCardActivity;
    }

    @Override
    public void onClick(View view) {
        int tag = 0;
        if (view != null) {
            Object viewTag = view.getTag();
            if (viewTag instanceof Integer) {
                tag = (Integer) viewTag;
            }
        }
        // a view tagged -100 is never filtered as a repeated click
        if (-100 != tag) {
            // Example: if sLastclick is 2000 ms and FILTER_TIME were 500, a click at 2400 ms is
            // dropped, while one at 2600 ms finishes the activity and moves sLastclick to 2600.
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook",
                        "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(getClass()));
                return;
            }
            // Only accepted clicks refresh the stored time.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        try {
            activity.finish();
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
