/*
 * View contract that receives one CommentBean to show.
 */
package com.talleza.tong.mvp.views.market;

import com.talleza.tong.mvp.model.market.CommentBean;
import com.talleza.utilslibrary.mvp.view.BaseView;

public interface MarketCommentView extends BaseView {
    void showComment(CommentBean commentBeans);
}
