/*
 * Marker view contract for the live screen, adding nothing to BaseView.
 */
package com.talleza.tong.mvp.views.live;

import com.talleza.utilslibrary.mvp.view.BaseView;

public interface LiveView extends BaseView {
}
