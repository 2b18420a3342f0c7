/*
 * Handles a tap in the asset picker list. It stores the tapped row as the presenter's selected
 * asset, shows its code, and then closes the dialog through the shared presenter.dialog field.
 */
package com.talleza.tong.mvp.presenter.chat;

import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.mvp.model.mine.AssetItemData;

class AssetItemClickListener implements com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener {
    final AssetSelectBodyListener bodyListener;

    AssetItemClickListener(AssetSelectBodyListener bodyListener) {
        this.bodyListener = bodyListener;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //切换默认的资产代码
        bodyListener.presenter.selectedAsset = (AssetItemData) adapter.getItem(position);
        //显示到界面
        bodyListener.presenter.activity.showAssetCode(bodyListener.presenter.selectedAsset);
        //关闭dialog
        bodyListener.presenter.dialog.dismiss();
    }
}
