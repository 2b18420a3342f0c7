/*
 * Subscriber for message list responses in the message center. It saves the response timestamp for
 * the current user, broadcasts an RxNotifyMessage, finishes both refresh animations, and appends
 * the received notices to the activity's shared messageList. The adapter is created on first data
 * and updated after that. Errors finish the animations and show the error message as a toast.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.text.TextUtils;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiItemAdapter;
import com.talleza.tong.mvp.model.home.MessageListBean;
import com.talleza.tong.mvp.model.home.NoticeBean;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxNotifyMessage;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.List;

class MsgCenterNoticeCallback extends ApiSubscriber {

    final MsgCenterActivity activity;

    MsgCenterNoticeCallback(MsgCenterActivity activity) {
        this.activity=activity;
    }

    public void onMessagesLoaded(ResponseBean<MessageListBean> response) {
        MessageListBean bean = null;
        List<NoticeBean> myMessageBeans = null;
        if (response != null){
            bean = response.data;
            // Only a non-empty timestamp is saved as NOTIFY_LATEST under the stored "id" and
            // broadcast, so a response without one leaves both the saved value and listeners
            // untouched.
            if(!TextUtils.isEmpty(response.timestamp)){
                PreferenceHelper helper=new PreferenceHelper(activity);
                String id = helper.getString("id", "");
                helper.putUserValue(id,"NOTIFY_LATEST",response.timestamp);
                //发送广播消息
                RxBusHelper.getInstance().send(new RxNotifyMessage(1));
            }
        }
        if(bean != null) myMessageBeans = bean.getList();
        // Both loaders are finished on every response, including a null one, so neither the
        // pull-to-refresh nor the load-more spinner is left running.
        activity.refreshLayout.finishLoadMore();
        activity.refreshLayout.finishRefresh();
        // Items are appended, so the list must be cleared before a fresh first page, as
        // MsgCenterRefreshListener does. A null list leaves the empty view as it was.
        if (myMessageBeans != null) {
            activity.emptyData.setVisibility(View.GONE);
            activity.messageList.addAll(myMessageBeans);

            if (activity.msgAdapter == null) {
                activity.msgAdapter = new MultiItemAdapter(R.layout.item_msg_info, activity.messageList, 0);
                activity.msgCenterRecyclerView.setAdapter(activity.msgAdapter);
            } else activity.msgAdapter.setData(activity.messageList);

        }
    }

    @Override
    public void onError(Throwable e) {
        activity.refreshLayout.finishRefresh();
        activity.refreshLayout.finishLoadMore();
        String message = e.getMessage();
        if (!activity.getString(R.string.base_text_data1).equals(message))
            activity.showToast(message);
        else activity.showToast(activity.getString(R.string.base_text_data1));
    }

    @Override
    public void onNext(Object response) {
        // The unchecked cast requires the stream to emit ResponseBean<MessageListBean>, and any
        // other type fails with ClassCastException.
        onMessagesLoaded((ResponseBean<MessageListBean>) response);
    }
}
