/*
 * Click handler that closes SetReceiptActivity's receiptDialog, reaching the activity through the
 * AssetListDialogListener that created it.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.view.View;

class DismissClickListener implements View.OnClickListener{

    final AssetListDialogListener outer;
    DismissClickListener(AssetListDialogListener assetListDialogListener){
        this.outer = assetListDialogListener;
    }

    @Override
    public void onClick(View v) {
        outer.activity.receiptDialog.dismiss();
    }
}
