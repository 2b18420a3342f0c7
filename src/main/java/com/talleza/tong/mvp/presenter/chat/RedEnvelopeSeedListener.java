/*
 * Runs once the wallet seed is decrypted. It builds a RedEnvelopeBean from the presenter's current
 * user, asset, amount, count and wallet address, posts it, and passes the response to
 * SendRedEnvelopeObserver. The presenter's fields are read at this moment, not when submit ran.
 */
package com.talleza.tong.mvp.presenter.chat;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.friend.RedEnvelopeBean;
import com.talleza.tong.util.user.UserInfoHelper;

class RedEnvelopeSeedListener implements SeedCallback {
    final RedEnvelopeCreatePresenter presenter;
    final int type;
    final boolean single;
    final String msg;

    RedEnvelopeSeedListener(RedEnvelopeCreatePresenter presenter, int type, boolean single, String msg) {
        this.presenter = presenter;
        this.type = type;
        this.single = single;
        this.msg = msg;
    }

    @Override
    public void onSeedDecrypted(String seed) {
        RedEnvelopeBean bean = new RedEnvelopeBean();
        // The current user's id is parsed with Integer.valueOf, which throws on a non-numeric id.
        bean.setUser_id(Integer.valueOf(UserInfoHelper.getCurrentUser().getId()));
        bean.setType(type);
        // The flag passed in from submit's isCommon forces a single envelope; otherwise the
        // presenter's count is sent.
        int num = single ? 1 : presenter.count;

        bean.setNum(num);
        double totalAmount = presenter.amount;

        bean.setAmount(totalAmount);
        bean.setAsset_code(presenter.selectedAsset.getAsset_code());

        String address = presenter.walletHelper.getWalletAssetBean().getAddress();
        bean.setAddress(address);
        bean.setSeed(seed);

        bean.setRemark(msg);

        io.reactivex.Observable observable = presenter.getServerApi(presenter.rxActivity).createRedEnvelope(bean);
        presenter.activity.showProgress("");
        BaseRequestPresenter.convert(observable, new SendRedEnvelopeObserver(this));
    }
}
