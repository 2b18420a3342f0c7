/*
 * Receives the server's asset list for the trust screen, stores it in the wallet helper, and
 * passes it to the presenter's list setup. The views and the trusted codes captured at
 * construction go along with it. On error it shows the message and hides the progress dialog.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.support.v7.widget.RecyclerView;
import android.widget.EditText;

import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.retrofit.BaseObserver;

import java.util.ArrayList;
import java.util.List;

class AssetListCallback extends BaseObserver {

    final WalletHelper helper;
    final RecyclerView recyclerView;
    final EditText input;
    final ArrayList list;
    final AssetTrustPresenter presenter;

    AssetListCallback(AssetTrustPresenter presenter, WalletHelper helper, RecyclerView recyclerView, EditText input, ArrayList list) {
        this.presenter = presenter;
        this.helper = helper;
        this.recyclerView = recyclerView;
        this.input = input;
        this.list = list;
    }

    /**
     * Only a non-null list is cached and shown. Caching it in the helper lets the next loadAssets
     * call build the list without a request.
     */
    public void onAssetsLoaded(List<AssetTrustBean> list) {
        if (list != null) {
            helper.setmAssetTrustBeans(list );
            presenter.setupAssetList(list, recyclerView, input, this.list);
        }
    }


    @Override
    public void onError(Throwable e) {
        presenter.assetView.showToast(e.getMessage());
        presenter.assetView.hideProgress();
    }

    @Override
    public void onNext(Object o) {
        onAssetsLoaded((List) o);
    }
}
