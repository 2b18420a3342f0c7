/*
 * Market page view contract; it adds nothing to ListDataView.
 */
package com.talleza.tong.mvp.views.market;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface MarketPageView extends ListDataView {

}
