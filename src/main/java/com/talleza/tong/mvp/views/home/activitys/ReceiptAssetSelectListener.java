package com.talleza.tong.mvp.views.home.activitys;

import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.AssetSelectListener;
import com.talleza.walletlib.mvp.model.CurrentAssetData;

/** Asset select -> refresh labels + regenerate QR */
class ReceiptAssetSelectListener implements AssetSelectListener {
    final SetReceiptActivity activity;

    ReceiptAssetSelectListener(SetReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAssetSelected(AssetItemData assetItemData) {
        // The labels are set before receiptCode changes.
        activity.tvSelectCode.setText(String.format("使用%s收款", assetItemData.getAsset_code()));
        activity.tvCode.setText(assetItemData.getAsset_code());
        // Asset and issuer are both stored on the current asset before generateQrCode(), so the
        // new code carries the selected pair. Without a WEC asset there is no current asset yet.
        if (activity.receiptCode.getCurrent_asset() == null) {
            activity.receiptCode.setCurrent_asset(new CurrentAssetData());
        }
        activity.receiptCode.getCurrent_asset().setAsset(assetItemData.getAsset_code());
        activity.receiptCode.getCurrent_asset().setIssuer(assetItemData.getAsset_issuer());
        activity.generateQrCode();
    }
}
