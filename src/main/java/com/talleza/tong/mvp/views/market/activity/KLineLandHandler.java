/*
 * On message code 0, makes the landscape activity reload its K-line and then request the latest
 * data; other codes are ignored. The activity is held only weakly, so a queued message is dropped
 * once it has been collected.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

final class KLineLandHandler extends Handler {

  private WeakReference<KLineDetailLandActivity> activityRef;

  public KLineLandHandler(KLineDetailLandActivity activity) {
    this.activityRef = new WeakReference(activity);
  }

  @Override
  public void handleMessage(Message message) {
    KLineDetailLandActivity activity = this.activityRef.get();
    if (activity != null && message.what == 0) {
      activity.loadKLine();
      activity.requestLatest();
    }

  }
}
