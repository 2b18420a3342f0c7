/*
 * Handles a tap in the asset picker list. It records the tapped asset as the presenter's
 * selection, then either refuses it with a toast or passes it to the select listener and closes
 * the dialog.
 */
package com.talleza.tong.mvp.presenter;

import android.view.View;
import android.widget.Toast;

import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.util.ToastUtil;

class AssetItemClickListener implements OnItemClickListener {
  final AssetTypeBodyView bodyView;
  
  AssetItemClickListener(AssetTypeBodyView bodyView) {
    this.bodyView = bodyView;
  }
  
  @Override
  public void onItemClick(com.chad.library.adapter.base.BaseQuickAdapter adapter, View view, int position) {
    // The position indexes assets, which holds the same items in the same order as the adapter's
    // list, so the tapped row and this item match.
    bodyView.presenter.selectedAsset = (AssetItemData)bodyView.assets.get(position);
    // Only an asset that is both untrusted and from a transfer is refused, and selectedAsset stays
    // set to it even then.
    if (!bodyView.presenter.selectedAsset.isTrust() && bodyView.presenter.selectedAsset.isFromTransfer()) {
      ToastUtil.show(bodyView.presenter.activity, R.string.remote_dis_trust, Toast.LENGTH_SHORT);
    } else {
      bodyView.selectListener.onAssetSelected(bodyView.presenter.selectedAsset);
      bodyView.presenter.assetDialog.dismiss();
    } 
  }
}
