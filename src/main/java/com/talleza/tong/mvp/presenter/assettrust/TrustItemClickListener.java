/*
 * Handles a tap on an asset row. An asset with is_native equal to 1 only gets a toast. Any other
 * asset opens the pay-password dialog with a fee hint built from the wallet's charge data, and the
 * entered password reaches submitTrust through TrustPwdCallback.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.util.assest.WalletHelper;

class TrustItemClickListener implements OnItemClickListener {

    final AssetTrustPresenter presenter;
    TrustItemClickListener(AssetTrustPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View v, int position) {
        AssetTrustBean bean = (AssetTrustBean) adapter.getItem(position);

        // An is_native value of 1 stops here with a toast, so no dialog opens for that asset.
        if (1 == bean.getIs_native()) {
            presenter.assetView.showToast(presenter.activity.getString(R.string.asset_trust_def_trust));
            return;
        }

        ChargeBean chargeBean = WalletHelper.getInstance(presenter.activity).getmChargeData();
        String bodyContent = "";
        // Without charge data the dialog body stays empty. A trusted asset gets the untrust hint
        // with four format arguments, otherwise the trust hint with six. Each string needs no more
        // placeholders than its argument count, or String.format throws.
        if (chargeBean != null) {
            if (bean.hadTrust) {
                bodyContent = String.format(
                        presenter.activity.getString(R.string.un_truch_hint),
                        chargeBean.getTransaction_fee(),
                        chargeBean.getNative_asset(),"10","WEC"
                );
            } else {
                bodyContent = String.format(
                        presenter.activity.getString(R.string.truch_hint),
                        chargeBean.getTransaction_fee(),
                        chargeBean.getNative_asset(),"10","WEC", "10","WEC"
                );
            }
        }
        // The stored user id, "0" when none is saved, is passed to the dialog together with the
        // title and hint.
        String userID = presenter.business.getString("id", "0");
        presenter.showPwdInputDialog(presenter.activity, userID,
                presenter.activity.getString(R.string.asset_trust_dialog_title), "", "", bodyContent,

                new TrustPwdCallback(this, bean));

    }
}
