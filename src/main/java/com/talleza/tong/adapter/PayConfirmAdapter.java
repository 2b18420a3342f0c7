/*
 * Lists the amount due for each asset on a payment confirmation screen. Each row loads the asset's
 * image from its URL and shows the asset code in two places next to the amount.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.shopstore.TradeNoData;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class PayConfirmAdapter extends BaseQuickAdapter<TradeNoData.TotalAmountBean, BaseViewHolder> {

    private final List<TradeNoData.TotalAmountBean> assets;

    public PayConfirmAdapter(List<TradeNoData.TotalAmountBean> assets) {
        super(R.layout.activity_pay_confirm_item, assets);
        this.assets = assets;
    }

    @Override
    protected void convert(BaseViewHolder helper, TradeNoData.TotalAmountBean item) {
        ImageView ivAsset = helper.getView(R.id.iv_asset);
        TextView tvAsset = helper.getView(R.id.tv_asset);
        TextView tvPrice = helper.getView(R.id.tv_price);
        TextView tvAsset1 = helper.getView(R.id.tv_asset_1);

        ImageLoader.with(mContext).load(item.getAsset_img()).into(ivAsset);
        tvAsset.setText(item.getAsset_code());
        tvAsset1.setText(item.getAsset_code());
        tvPrice.setText(item.getAmount());
    }

    /**
     * The id is the hash of the position's decimal string, so it depends only on the index and
     * never on which item sits there. RecyclerView reads it only when stable ids are enabled.
     */
    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }
}
