/*
 * Records the tapped asset on the presenter, notifies the caller's callback, and closes the
 * dialog.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;

class AssetSelectItemClickListener implements OnItemClickListener {
    final AssetSelectBodyListener bodyListener;

    AssetSelectItemClickListener(AssetSelectBodyListener bodyListener) {
        this.bodyListener = bodyListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The selection is stored first, so presenter methods called from the callback, such as
        // loadWalletConfigs, already use the new asset.
        bodyListener.presenter.selectedAsset = bodyListener.presenter.assets.get(position);
        bodyListener.callback.onAssetSelected(bodyListener.presenter.selectedAsset);
        bodyListener.presenter.dialog.dismiss();
    }
}
