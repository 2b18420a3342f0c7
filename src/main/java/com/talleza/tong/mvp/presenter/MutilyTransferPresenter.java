/*
 * Supplies StorePresenter with a multi-recipient transfer request that posts the stored
 * MutilyTransferModel to the multiPay endpoint and yields a TransferSucceedBean response.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;

import com.talleza.tong.mvp.model.MutilyTransferModel;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;

import io.reactivex.Observable;

public class MutilyTransferPresenter extends StorePresenter<TransferSucceedBean> {

    private MutilyTransferModel transferModel;

    public MutilyTransferPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<TransferSucceedBean>> buildRequest() {
        // setTransferModel must be called before the request is built, or a null model is passed
        // to multiPay.
        return getServerApi(mContext).multiPay(transferModel);
    }


    @Override
    public Observable<ResponseBean<TransferSucceedBean>> buildExtraRequest() {
        return null;
    }

    public void setTransferModel(MutilyTransferModel transferModel) {
        this.transferModel = transferModel;
    }
}
