package com.talleza.tong.mvp.presenter;

import android.view.View;

/**
 * Dismisses the presenter's asset dialog. showAssetTypeDialog must have set it first.
 */
class CloseButtonClickListener implements View.OnClickListener {
    final AssetTypeBodyView bodyView;

    CloseButtonClickListener(AssetTypeBodyView bodyView) {
        this.bodyView = bodyView;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven into this method.
    @Override
    public void onClick(View v) {
        this.bodyView.presenter.assetDialog.dismiss();
    }
}
