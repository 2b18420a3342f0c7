/*
 * Screen contract extending ListDataView that adds no methods of its own.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface AccountTransView extends ListDataView {
}
