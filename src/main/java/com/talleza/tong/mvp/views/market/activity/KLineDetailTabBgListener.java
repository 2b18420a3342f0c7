/*
 * Restyles the tab bar when the watched layout reports a new height. At full height the bar gets
 * the flat gray market color; at any other height it gets the white rounded-corner drawable.
 */
package com.talleza.tong.mvp.views.market.activity;

import com.talleza.tong.R;
import com.talleza.tong.widget.OnSizeChangedListener;

class KLineDetailTabBgListener implements OnSizeChangedListener {
    final KLineDetailActivity activity;
    KLineDetailTabBgListener(KLineDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSizeChanged(int maxHeight, int currentHeight) {
        if (maxHeight == currentHeight) {
            activity.tabLayout.setBackgroundColor(activity.getResources().getColor(R.color.n_color_market_bg_gray));
        } else {
            activity.tabLayout.setBackgroundResource(R.drawable.bg_white_corner);
        }
    }
}
