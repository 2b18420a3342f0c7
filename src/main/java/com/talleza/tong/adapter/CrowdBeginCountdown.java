package com.talleza.tong.adapter;

import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.views.crowd.CountdownFormatter;

/**
 * Counts crowdItem's begin time down by 1000 ms per run. It writes the value back into the item,
 * so later reads of getTrans_begin see the reduced time.
 */
class CrowdBeginCountdown implements Runnable {
    final CrowdListItemBean crowdItem;
    final CrowdListAdapter adapter;
    final TextView beginView;
    final TextView endView;
    String countdownText;

    CrowdBeginCountdown(CrowdListAdapter adapter, CrowdListItemBean crowdItem, TextView beginView, TextView endView) {
        this.adapter = adapter;
        this.crowdItem = crowdItem;
        this.beginView = beginView;
        this.endView = endView;
        countdownText = "00:00:00";
    }
    @Override
    public void run() {
        // A later bind of endView has replaced this countdown.
        if (endView.getTag(R.id.tv_right_right_text) != this) {
            return;
        }
        long beginTime = crowdItem.getTrans_begin();
        beginTime -= 1000;
        crowdItem.setTrans_begin(beginTime);
        countdownText = CountdownFormatter.format(beginTime, false);
        // Once at or below 0 the text goes to beginView and the countdown stops. For example,
        // starting at 3000, the third run reaches 0.
        TextView tv = beginTime <= 0 ? beginView : endView;
        String text = beginTime <= 0 ? adapter.mContext.getString(R.string.frag_home_crowd_text55) : countdownText;
        tv.setText(text);
        // Posted on endView, so it stops when removed from endView or no longer endView's tag.
        if (beginTime > 0) {
            endView.postDelayed(this, 1000);
        }
    }
}
