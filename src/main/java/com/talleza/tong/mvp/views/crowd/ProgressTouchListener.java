/*
 * Consumes every touch on the view it is attached to by returning true, so that view receives no
 * touch events itself.
 */
package com.talleza.tong.mvp.views.crowd;

import android.view.MotionEvent;
import android.view.View;

class ProgressTouchListener implements View.OnTouchListener {
  final CrowdDetailActivity activity;

  ProgressTouchListener(CrowdDetailActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent event) {
    return true;
  }
}
