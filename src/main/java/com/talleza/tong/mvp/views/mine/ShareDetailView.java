package com.talleza.tong.mvp.views.mine;

import com.talleza.tong.mvp.model.mine.ShareDetailListBean;
import com.talleza.utilslibrary.mvp.view.BaseView;

import java.util.List;

/**
 * My invitees screen (ShareDetailListActivity).
 */
public interface ShareDetailView extends BaseView {

    /**
     * One page of invitees; page is the page the list was asked for.
     */
    void showShareDetails(List<ShareDetailListBean> list, int page);

    /**
     * The first page came back empty.
     */
    void showEmpty();
}
