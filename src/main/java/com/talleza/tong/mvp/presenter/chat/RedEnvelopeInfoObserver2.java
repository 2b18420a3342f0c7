package com.talleza.tong.mvp.presenter.chat;

import android.text.TextUtils;

import com.talleza.tong.mvp.model.friend.RedEnvelopeInfo;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.util.LogUtil;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.hyphenate.chat.EMMessage;

/**
 * Observer for fetching red envelope info.
 */
class RedEnvelopeInfoObserver2 extends ApiSubscriber {
    final ChatPresenter presenter;
    final EMMessage message;

    RedEnvelopeInfoObserver2(ChatPresenter presenter, EMMessage message) {
        this.presenter = presenter;
        this.message = message;
    }

    /**
     * Process red envelope information for potential retrieval.
     */
    public void handleRedEnvelopeInfo(RedEnvelopeInfo info) {
        // Forwarded to the base subscriber first, before the screen check.
        super.onNext(info);
        // No screen attached means nothing is shown, and the progress indicator is left alone.
        if (presenter.chatActivity == null) {
            return;
        }
        try {
            presenter.chatActivity.hideProgress();
            String userId = UserInfoHelper.getCurrentUser().getId();
            // An empty current-user id stops here, after progress has been hidden.
            if (TextUtils.isEmpty(userId)) {
                return;
            }
            if (info != null) {
                // Status 2 always shows the expired dialog and stores status 2 on the message.
                if (info.getStatus() == 2) {
                    presenter.showRedEnvelopeExpiredDialog(message, info, true);
                    presenter.updateRedEnvelopeStatus(message, 2);
                } else if (info.getStatus() == 1) {
                    // When chatType is 1 and the message came from the current user's phone
                    // number, the sender sees details and the message is stored as status 3.
                    if (presenter.chatType == 1 && UserInfoHelper.getCurrentUser().getTel().equals(message.getFrom())) {
                        presenter.updateRedEnvelopeStatus(message, 3);
                        presenter.showRedEnvelopeInfo(info);
                        return;
                    }
                    // Status 1: a recipient who already received it sees details and is stored as
                    // 1. Anyone else gets the expired dialog and 3.
                    if (presenter.hasReceivedRedEnvelope(userId, info)) {
                        presenter.showRedEnvelopeInfo(info);
                        presenter.updateRedEnvelopeStatus(message, 1);
                    } else {
                        presenter.showRedEnvelopeExpiredDialog(message, info, false);
                        presenter.updateRedEnvelopeStatus(message, 3);
                    }
                }
                // A separate if, not an else, so it runs after the status 1 and 2 checks.
                if (info.getStatus() == 0) {
                    LogUtil.info("wallet_red", "onNext: 未领完");
                    // The sender in chatType 1 sees details without any status update on the
                    // message.
                    if (presenter.chatType == 1 && UserInfoHelper.getCurrentUser().getTel().equals(message.getFrom())) {
                        presenter.showRedEnvelopeInfo(info);
                        return;
                    }
                    // For status 0, a recipient who has not received it gets the open dialog
                    // instead of details.
                    if (presenter.hasReceivedRedEnvelope(userId, info)) {
                        LogUtil.info("wallet_red", "未领完但是有抢到,进入查看红包详情");
                        presenter.showRedEnvelopeInfo(info);
                        presenter.updateRedEnvelopeStatus(message, 1);
                    } else {
                        LogUtil.info("wallet_red", "未领完而且没抢到,显示领红包");
                        presenter.showRedEnvelopeOpenDialog(message, info);
                    }
                }
            } else {
                presenter.chatActivity.showToast("error: can`t get Red Envelope Info");
            }
        }
        catch (Exception e) {
            e.printStackTrace();
            LogUtil.info("wallet-error", "e:" + e.getMessage());
        }
    }

    /**
     * Display failure outcome.
     */
    @Override
    public void onError(Throwable error) {
        // Progress is hidden and the error shown only while a screen is attached.
        super.onError(error);
        if (presenter.chatActivity != null) {
            presenter.chatActivity.hideProgress();
            presenter.chatActivity.showToast(error.getMessage());
        }
    }

    @Override
    public void onNext(Object value) {
        this.handleRedEnvelopeInfo((RedEnvelopeInfo)value);
    }
}
