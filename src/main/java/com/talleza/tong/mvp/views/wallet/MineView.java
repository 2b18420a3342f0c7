/*
 * Marker view contract extending ListDataView that declares no further methods.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.utilslibrary.mvp.view.ListDataView;

public interface MineView extends ListDataView {

}
