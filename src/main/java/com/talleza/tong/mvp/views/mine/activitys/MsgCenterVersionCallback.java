/*
 * Subscriber for version log pages in the message center. It appends the returned list to the
 * shared messageList and shows it with the version item layout, creating the adapter on first
 * data.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiItemAdapter;
import com.talleza.tong.mvp.model.logins.UpDataBean;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;

import java.util.List;

class MsgCenterVersionCallback extends ApiSubscriber {

    final MsgCenterActivity activity;

    MsgCenterVersionCallback(MsgCenterActivity activity) {
        this.activity=activity;
    }

    public void onVersionsLoaded(List<UpDataBean> myVersionBeans) {
        // Only the load-more indicator is finished here, while the notice callback also finishes
        // refresh. A null list changes nothing else and leaves the empty view showing.
        activity.refreshLayout.finishLoadMore();
        if (myVersionBeans != null) {
            activity.emptyData.setVisibility(View.GONE);
            activity.messageList.addAll(myVersionBeans);

            if (activity.msgAdapter == null) {
                activity.msgAdapter = new MultiItemAdapter(R.layout.item_version_info, activity.messageList, 2);
                activity.msgCenterRecyclerView.setAdapter(activity.msgAdapter);
            } else activity.msgAdapter.setData(activity.messageList);
        }
    }

    @Override
    public void onError(Throwable e) {
        activity.refreshLayout.finishLoadMore();
        String message = e.getMessage();
        if (!activity.getString(R.string.base_text_data1).equals(message))
            activity.showToast(message);
        else activity.showToast(activity.getString(R.string.base_text_data1));
    }

    @Override
    public void onNext(Object response) {
        // Expects the stream to emit a List<UpDataBean>. The cast is unchecked, so a wrong element
        // type surfaces only later, when an item is read.
        onVersionsLoaded((List<UpDataBean>) response);
    }
}
