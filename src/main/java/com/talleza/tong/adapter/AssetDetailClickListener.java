/*
 * Click handler for one crowd asset item that opens CrowdDetailActivity through the adapter's
 * context, passing the item's id and, for an item built with a mine-asset bean, a purchased flag.
 */
package com.talleza.tong.adapter;

import android.content.Intent;
import android.view.View;

import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.model.crowd.CrowdMineAssetBean;
import com.talleza.tong.mvp.views.crowd.CrowdDetailActivity;

class AssetDetailClickListener implements View.OnClickListener {

    final MultiItemAdapter adapter;
    final CrowdListItemBean listItem;
    final CrowdMineAssetBean mineAsset;

    AssetDetailClickListener(MultiItemAdapter adapter, CrowdListItemBean listItem, CrowdMineAssetBean mineAsset) {
        this.adapter = adapter;
        this.listItem = listItem;
        this.mineAsset = mineAsset;
    }

    // Repeated clicks are filtered by the ClickFilterHook aspect woven into onClick.
    @Override
    public void onClick(View v) {
        Intent intent = new Intent(adapter.mContext, CrowdDetailActivity.class);
        intent.putExtra("asset_dto_id", listItem.getId());
        // fromPurchased is put only when mineAsset is non-null; otherwise the extra is absent
        // rather than false.
        if (mineAsset != null) {
            intent.putExtra("fromPurchased", true);
        }
        adapter.mContext.startActivity(intent);
    }
}
