/*
 * Marker contract for goods list screens, adding nothing to ListDataView.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface GoodsBaseView extends ListDataView {
}
