/*
 * Receives one page of friend applications for NewFriendsPresenter and merges it into the shared
 * applies list. Loading runs in two phases tracked by fromFirstPage. First come the unprocessed
 * applications; once that phase returns fewer than 20 rows or nothing, the processed ones follow,
 * so both appear in one list. The network-error view is shown only when nothing could be listed.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.ApplyInvateBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class ApplyListCallback extends ApiSubscriber {

    final NewFriendsPresenter presenter;

    ApplyListCallback(NewFriendsPresenter presenter) {
        this.presenter = presenter;
    }

    public void handleApplies(List<ApplyInvateBean> data) {
        super.onNext(data);
        if (presenter.view == null) {
            return;
        }
        if (data != null && data.size() > 0) {
            presenter.view.setNetworkError(false);
            // Only page 1 of the first phase replaces the old rows; later pages and the second
            // phase append to them.
            if (presenter.fromFirstPage && presenter.page == 1) { // 合并最新数据
                presenter.applies.clear();
            }
            presenter.applies.addAll(data);
            presenter.adapter.notifyDataSetChanged();
            // 20 matches the limit sent by loadApplies. For example, 7 new applications end phase
            // one and start the history request, whose rows are appended below those 7.
            if (presenter.fromFirstPage && data.size() < 20) { // 如果最新数据没有1页，则获取历史数据，合并显示
                presenter.fromFirstPage = false;
                presenter.loadApplies();
            }
        } else {
            if (presenter.fromFirstPage) {
                if (presenter.page > 1) {
                    presenter.fromFirstPage = false;
                    presenter.applies.clear();
                    presenter.loadApplies();
                } else {
                    presenter.view.setNetworkError(true);
                }
            } else {
                if (presenter.applies.size() <= 0) {
                    presenter.view.setNetworkError(true);
                }
            }
        }
        presenter.view.onRetry();
    }

    @Override
    public void onError(Throwable e) {
        super.onError(e);
        if (presenter.view == null) {
            return;
        }
        presenter.view.onRetry();
        // In phase one, an error carrying the base_text_data1 message is handled like an empty
        // reply: the list switches to processed applications.
        if (presenter.activity.getString(R.string.base_text_data1).equals(e.getMessage())) {
            if (presenter.fromFirstPage) {
                presenter.fromFirstPage = false;
                presenter.applies.clear();
                presenter.loadApplies();
            }
        } else {
            presenter.view.showToast(e.getMessage());
        }
    }

    @Override
    public void onNext(Object data) {
        handleApplies((List<ApplyInvateBean>) data);
    }
}
