/*
 * Marker view contract extending BaseView that declares no methods of its own.
 */
package com.talleza.tong.mvp.views.wallet;

import com.talleza.utilslibrary.mvp.view.BaseView;

public interface TransferListView extends BaseView{

}
