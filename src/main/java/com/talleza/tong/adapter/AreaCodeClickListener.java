/*
 * Reports a tapped area-code row to its adapter's listener after passing the shared repeated-click
 * filter in ClickFilterHook. The adapter's listener is read on each click, and a null listener
 * makes the click do nothing.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class AreaCodeClickListener implements View.OnClickListener {
    final AreaCodeAdapter adapter;
    final String areaCode;
    final String areaName;

    AreaCodeClickListener(AreaCodeAdapter adapter, String areaName,String areaCode) {
        this.adapter = adapter;
        this.areaName = areaName;
        this.areaCode = areaCode;
    }

    @Override
    public void onClick(View v) {
        int clickTag = 0;
        if (v != null) {
            Object viewTag = v.getTag();
            if (viewTag instanceof Integer)
                clickTag = (Integer) viewTag;
        }
        // a view tagged -100 is exempt from the repeated-click filter
        if (-100 != clickTag) {
            if (System.currentTimeMillis()
                    - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
                    < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
                Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(getClass()));
                return;
            }
            // The shared timestamp is updated only for clicks that pass the check, so rejected
            // taps do not extend the window.
            ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        }
        try {
            // Name and code are joined with a dash: name Japan and code 81 reach the listener as
            // "Japan-81". Exceptions from the callback are printed and swallowed.
            if(adapter.listener != null)
                adapter.listener.onAreaCodeSelected(areaName+"-"+areaCode);
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
