package com.talleza.tong.mvp.presenter.market;

import com.talleza.utilslibrary.mvp.presenter.Presenter;

/**
 * 交易佳评
 */
public interface CommentContract extends Presenter {
}
