/*
 * Updates the detail screen's timer text once a second. It counts toward the begin time when
 * status is 1 and toward the end time otherwise, reposting itself until the time runs out.
 */
package com.talleza.tong.mvp.views.crowd;

import com.talleza.tong.R;
import com.talleza.utilslibrary.util.FormatUtils;

class CountdownTask implements Runnable {
  String formattedText;

  final CrowdDetailActivity activity;

  CountdownTask(CrowdDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void run() {
    // Returns without rescheduling until the detail has been bound.
    if (activity.detail == null) return;

    int status = activity.detail.getStatus();

    long diff = FormatUtils.parseTimeMillis(1 == status ? activity.detail.getBegin() : activity.detail.getEnd()) - System.currentTimeMillis();
    // Because a second is taken off first, a remaining time of 1000 ms or less already shows the
    // expired text.
    diff -= 1000;
    formattedText = CountdownFormatter.format(diff, false);

    if (diff <= 0) {
      //过期
      activity.crowdDetailTopTimer.setText(activity.getString(1 == status ?  R.string.frag_home_crowd_text55 : R.string.frag_home_crowd_text56));
    } else {
      activity.crowdDetailTopTimer.setText(formattedText);
      activity.crowdDetailTopTimer.postDelayed(this, 1000);
    }
  }
}
