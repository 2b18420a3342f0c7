/*
 * Handles item clicks in the asset picker list built by AssetListPresenter. It reads the tapped
 * entry from the presenter's assets list, so adapter positions must line up with that list.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter.OnItemClickListener;
import com.talleza.utilslibrary.business.AppManager;

/**
 * Marks the tapped asset, returns its code as "extra_code" with RESULT_OK, then calls AppManager's
 * finishCurrentActivity.
 */
class AssetListItemClickListener implements OnItemClickListener {
    final AssetListPresenter presenter;

    AssetListItemClickListener(AssetListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // position indexes presenter.assets, the same list object that showAssets handed to the
        // adapter.
        String asset_code = presenter.assets.get(position).getAsset_code();
        presenter.adapter.setAssetCode(asset_code);
        // The full refresh makes every row reflect the newly set asset code before the activity
        // closes.
        presenter.adapter.notifyDataSetChanged();
        presenter.activity.setResult(Activity.RESULT_OK, new Intent().putExtra("extra_code", asset_code));
        AppManager.getInstance().finishCurrentActivity();
    }
}
