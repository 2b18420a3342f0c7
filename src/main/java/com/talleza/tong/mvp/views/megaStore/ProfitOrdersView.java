/*
 * Marker list view contract for profit orders; declares no methods.
 */
package com.talleza.tong.mvp.views.megaStore;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface ProfitOrdersView extends ListDataView {
}
