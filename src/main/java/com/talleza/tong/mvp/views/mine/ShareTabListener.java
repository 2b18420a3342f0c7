package com.talleza.tong.mvp.views.mine;

import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Change-phone screen (ReSetPhoneActivity): ResetPhonePresenter restores the running code
 * countdowns with the seconds left.
 */
public interface ShareTabListener extends BaseView {

    /**
     * Seconds left on the old-number code countdown.
     */
    void onItemSelected(int count);

    /**
     * Seconds left on the new-number code countdown.
     */
    void onItemCleared(int count);
}
