package com.talleza.tong.adapter;

import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.views.crowd.CountdownFormatter;

/**
 * Counts crowdItem's end time down by 1000 ms per run and stores it back in the item.
 */
class CrowdEndCountdown implements Runnable {
    final CrowdListItemBean crowdItem;
    final CrowdListAdapter adapter;
    final TextView endView;
    String countdownText;

    CrowdEndCountdown(CrowdListAdapter adapter, CrowdListItemBean crowdItem, TextView endView) {
        this.adapter = adapter;
        this.crowdItem = crowdItem;
        this.endView = endView;
        countdownText = "00:00:00";
    }

    @Override
    public void run() {
        // A later bind of endView has replaced this countdown.
        if (endView.getTag(R.id.tv_right_right_text) != this) {
            return;
        }
        long endTime = crowdItem.getTrans_end();
        endTime -= 1000;
        crowdItem.setTrans_end(endTime);
        countdownText = CountdownFormatter.format(endTime, false);
        // At or below 0 the finished text replaces the countdown and no further run is posted. For
        // example, starting at 2000, the second run ends it.
        if (endTime <= 0) {
            endView.setText(adapter.mContext.getString(R.string.frag_home_crowd_text56));
            endView.removeCallbacks(this);
            return;
        } else {
            endView.setText(countdownText);
        }
        endView.postDelayed(this, 1000);
    }
}
