package com.talleza.tong.mvp.views.crowd;

import com.talleza.tong.mvp.views.crowd.fragment.CrowdFragment;

import io.reactivex.functions.Consumer;

/**
 * On a buy message, switches CrowdActivity to the assets page and flags that page for a reload.
 */
class CrowBuyMessageConsumer implements Consumer {
  final CrowdActivity activity;

  CrowBuyMessageConsumer(CrowdActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(Object param) throws Exception {
    // Keeps get(3) in range when fewer than four pages exist.
    if (activity.fragments.size() >= 4) {
      // Show the fourth page
      activity.mViewpager.setCurrentItem(3);
      // Let that fragment reload when it is shown again
      ((CrowdFragment)activity.fragments.get(3)).markNeedRefresh();
    }
  }
}
