/*
 * Comment list view contract; it adds nothing to BaseView.
 */
package com.talleza.tong.mvp.views.market;

import com.talleza.utilslibrary.mvp.view.BaseView;

public interface MarketCommentListView extends BaseView {
}
