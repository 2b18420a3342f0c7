/*
 * Runnable that counts down an item's start time on a TextView once a second, writing the
 * remaining time back into the bean each tick and reposting itself on the same view until it
 * reaches zero.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.views.crowd.CountdownFormatter;

class CrowdBeginCountdown2 implements Runnable {

    final MultiItemAdapter adapter;
    final CrowdListItemBean listItem;
    final TextView timeView;
    String timeText = "00:00:00";

    CrowdBeginCountdown2(MultiItemAdapter adapter, CrowdListItemBean listItem, TextView timeView) {
        this.adapter = adapter;
        this.listItem = listItem;
        this.timeView = timeView;
    }

    @Override
    public void run() {
        // Each tick takes 1000 from trans_begin and stores the result, so the bean holds the
        // remaining time; e.g. 2500 shows 1500, then 500, then the text55 message at -500.
        long temp = listItem.getTrans_begin() - 1000;
        listItem.setTrans_begin(temp);
        timeText = CountdownFormatter.format(temp, false);
        // Zero or below shows the text55 message and ends the countdown; otherwise the text3 prefix plus formatted time.
        if (temp <= 0) {
            timeView.setText(adapter.mContext.getString(R.string.frag_home_crowd_text55));
        } else {
            timeView.setText(adapter.mContext.getString(R.string.frag_home_crowd_text3) + timeText);
            timeView.postDelayed(CrowdBeginCountdown2.this, 1000);
        }
    }
}
