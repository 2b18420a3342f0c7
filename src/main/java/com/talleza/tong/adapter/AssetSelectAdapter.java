/*
 * Binds a list of asset entries into rows, each showing the asset's logo and code. A check mark is
 * shown only on the row whose code, upper-cased, equals the adapter's stored asset code.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class AssetSelectAdapter extends BaseQuickAdapter<Object, com.chad.library.adapter.base.BaseViewHolder> {

    private String assetCode;

    public AssetSelectAdapter(int layoutResId, List data, String assetCode) {
        super(layoutResId, data);
        // Upper-cased once here so that convert can compare it with the upper-cased row code. A
        // null code throws here.
        this.assetCode = assetCode.toUpperCase();
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        ImageView icon = helper.getView(R.id.item_asset_icon);
        TextView asset_code = helper.getView(R.id.item_asset_code);
        ImageView selectedIcon = helper.getView(R.id.item_asset_seleted);

        // Every item must be an AssetItemData; any other type throws ClassCastException.
        AssetItemData itemData = (AssetItemData) item;
        // For example, a stored "BTC" matches a row code of "btc" or "Btc".
        if (itemData.getAsset_code().toUpperCase().equals(assetCode)) {
            selectedIcon.setVisibility(View.VISIBLE);
        } else {
            selectedIcon.setVisibility(View.GONE);
        }

        ImageLoader.with(icon).load(itemData.getLogo()).into(icon);
        asset_code.setText(itemData.getAsset_code());
    }

    /**
     * Stored exactly as passed. Rows pick up the new value only when they are next bound.
     */
    public void setAssetCode(String assetCode) {
        this.assetCode = assetCode;
    }

}
