package com.talleza.tong.adapter;

import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.views.crowd.CountdownFormatter;

class CrowdEndCountdown2 implements Runnable {

    final MultiItemAdapter adapter;
    final CrowdListItemBean listItem;
    final TextView timeView;
    String timeText = "00:00:00";

    CrowdEndCountdown2(MultiItemAdapter adapter, CrowdListItemBean listItem, TextView timeView) {
        this.adapter = adapter;
        this.listItem = listItem;
        this.timeView = timeView;
    }

    @Override
    public void run() {
        // Same per-second decrement as the begin countdown, applied to the end value stored on the
        // list item.
        long temp = listItem.getTrans_end() - 1000;
        listItem.setTrans_end(temp);
        timeText = CountdownFormatter.format(temp, false);
        // At or below zero the end text is shown and pending callbacks for this runnable are
        // removed; returning skips the repost, so the countdown stops here.
        if (temp <= 0) {
            timeView.setText(adapter.mContext.getString(R.string.frag_home_crowd_text56));
            timeView.removeCallbacks(CrowdEndCountdown2.this);
            return;
        } else {
            timeView.setText(adapter.mContext.getString(R.string.frag_home_crowd_text2) + timeText);
        }
        timeView.postDelayed(CrowdEndCountdown2.this, 1000);
    }
}
