package com.talleza.tong.mvp.presenter.chat;

import com.talleza.databaselibrary.dao.PersonDao;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.tong.mvp.model.friend.RedEnvelopeReceivedResponse;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.utils.EaseCommonUtils;

/**
 * Listener for red envelope receiving responses.
 */
class RedEnvelopeReceivedObserver extends ApiSubscriber {
    final ChatPresenter presenter;
    final EMMessage message;
    final int index;

    RedEnvelopeReceivedObserver(ChatPresenter presenter, EMMessage message, int index) {
        this.presenter = presenter;
        this.message = message;
        this.index = index;
    }

    /**
     * Process red envelope received response.
     */
    public void handleReceivedResponse(RedEnvelopeReceivedResponse response) {
        super.onNext(response);
        // Without a screen, no dialog, wallet, status or message work happens.
        if (presenter.chatActivity == null) {
            return;
        }
        presenter.chatActivity.hideProgress();
        // Dismissed only if present and showing, so a missing dialog is tolerated.
        if (presenter.dialog != null && presenter.dialog.isShowing()) {
            presenter.dialog.dismiss();
        }
        WalletHelper.getInstance(presenter.activity).queryAllUserAssets();
        // The message is marked status 1 before the try, so it stays marked even if the steps
        // below fail.
        presenter.updateRedEnvelopeStatus(message, 1);
        try {
            // Re-fetches the envelope info, which can open the details screen through
            // RedEnvelopeInfoObserver2.
            presenter.fetchRedEnvelopeInfo(message);
            // 添加接受红包消息
            PersonEntity entity = PersonDao.queryPerson(message.getFrom());
            // The received notice is sent only when the sender exists in the local PersonDao;
            // otherwise it is silently skipped.
            if (null != entity) {
                // The index is passed through unchanged from the constructor.
                EMMessage msg = EaseCommonUtils.createRedEnvelopeReceivedMessage(presenter.activity, presenter.conversationId, index, entity.getNick(), entity.getTel(), UserInfoHelper.getCurrentUser().getNick());
                presenter.sendMessage2(msg);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Display failure outcome.
     */
    @Override
    public void onError(Throwable error) {
        super.onError(error);
        if (presenter.chatActivity != null) {
            presenter.chatActivity.hideProgress();
            presenter.chatActivity.showToast(error.getMessage());
        }
    }

    @Override
    public void onNext(Object value) {
        // Assumes the stream emits RedEnvelopeReceivedResponse. Any other type throws
        // ClassCastException.
        this.handleReceivedResponse((RedEnvelopeReceivedResponse)value);
    }
}
