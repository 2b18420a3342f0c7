/*
 * Lists each asset chosen for payment with its logo, its code in two places and its transfer
 * amount. The transfer amount is the string stored on the item through setTransferPrice, which
 * TransferPriceWatcher writes as the user types.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class PayConfirmAdapter2 extends BaseQuickAdapter<AssetItemData, BaseViewHolder> {

    private final List<AssetItemData> assets;

    public PayConfirmAdapter2(List<AssetItemData> itemDatas) {
        super(R.layout.activity_pay_confirm_item, itemDatas);
        this.assets = itemDatas;
    }

    @Override
    protected void convert(BaseViewHolder helper, AssetItemData item) {

        ImageView iv_asset = helper.getView(R.id.iv_asset);
        TextView tv_asset = helper.getView(R.id.tv_asset);
        TextView tv_price = helper.getView(R.id.tv_price);
        TextView tv_asset_1 = helper.getView(R.id.tv_asset_1);

        String logo = item.getLogo();

        ImageLoader.with(mContext).load(logo).into(iv_asset);
        tv_asset.setText(item.getAsset_code());
        tv_asset_1.setText(item.getAsset_code());

        tv_price.setText(item.getTransferPrice());

    }

    @Override
    public long getItemId(int position) {
        // The id is the hash of the position's decimal string and ignores the asset, e.g. position
        // 3 gives "3".hashCode(), which is 51.
        return String.valueOf(position).hashCode();
    }


}
