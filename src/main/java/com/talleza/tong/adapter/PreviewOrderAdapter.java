/*
 * Binds each PreviewOrderInfo to a store block in an order preview: store name and logo, a nested
 * PreviewGoodsAdapter for its goods, a nested TotalPriceAdapter for its store totals, and a remark
 * EditText. Every bind builds new layout managers and nested adapters from the item's lists. The
 * remark box's text watcher is kept as a keyed view tag so the watcher attached for a previous
 * item can be removed when the row is reused.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.PreviewOrderInfo;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class PreviewOrderAdapter extends BaseQuickAdapter<PreviewOrderInfo, BaseViewHolder> {
    public PreviewOrderAdapter(List<PreviewOrderInfo> dataList) {
        super(R.layout.activity_list_preview_item, dataList);
    }

    @Override
    protected void convert(BaseViewHolder helper, PreviewOrderInfo item) {
        int position = helper.getAdapterPosition();
        ImageView ivOrderLogo = helper.getView(R.id.iv_store_img);
        TextView tvOrderName = helper.getView(R.id.tv_store_name);
        EditText etMsg = helper.getView(R.id.et_remark);
        RecyclerView rvGoodsList = helper.getView(R.id.rv_goods_list);
        rvGoodsList.setLayoutManager(new LinearLayoutManager(mContext));

        // A null listener means goods rows inside an order preview report no taps.
        PreviewGoodsAdapter previewGoodsAdapter = new PreviewGoodsAdapter(item.getGoods_list(), null);
        // This must come before setAdapter, because RecyclerView throws if stable ids are changed
        // while observers are registered.
        previewGoodsAdapter.setHasStableIds(true);
        rvGoodsList.setAdapter(previewGoodsAdapter);

        RecyclerView rvPostagePrice = helper.getView(R.id.rv_item_post);
        rvPostagePrice.setLayoutManager(new LinearLayoutManager(mContext));
        TotalPriceAdapter totalPriceAdapter = new TotalPriceAdapter(item.getStore_total());
        totalPriceAdapter.setHasStableIds(true);
        rvPostagePrice.setAdapter(totalPriceAdapter);

        tvOrderName.setText(item.getStore_name());

        ImageLoader.with(mContext).load(item.getStore_logo())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods).into(ivOrderLogo);
        // Without removing the old watcher, a recycled EditText would keep watchers for several
        // items, and each would be notified of later edits.
        Object oldWatcher = etMsg.getTag(R.id.et_remark);
        if (oldWatcher instanceof RemarkTextWatcher) {
            etMsg.removeTextChangedListener((RemarkTextWatcher) oldWatcher);
        }
        RemarkTextWatcher remarkWatcher = new RemarkTextWatcher(this, item);
        etMsg.addTextChangedListener(remarkWatcher);
        // Keyed by the view's own id, which keeps it apart from any plain setTag value on the same
        // view.
        etMsg.setTag(R.id.et_remark, remarkWatcher);
    }
    @Override
    public long getItemId(int position) {
        return String.valueOf(position).hashCode();
    }
}
