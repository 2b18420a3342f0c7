/*
 * On each emitted value, opens CrowdActivity with a "status" extra of 3 and closes the detail
 * screen; the value itself is ignored.
 */
package com.talleza.tong.mvp.views.crowd;

import android.content.Intent;

import io.reactivex.functions.Consumer;

class BuyMessageSubscriber implements Consumer {
  final CrowdDetailActivity activity;

  BuyMessageSubscriber(CrowdDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object param) throws Exception {
    Intent intent = new Intent(activity, CrowdActivity.class);
    intent.putExtra("status", 3);
    activity.startActivity(intent);
    // finish runs after startActivity, so the detail screen is removed once the list screen has
    // been requested.
    activity.finish();
  }
}
