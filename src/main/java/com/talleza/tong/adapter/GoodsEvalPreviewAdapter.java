/*
 * Shows a grid of evaluation image previews. An item equal to "EMPTY" shows an add slot instead of
 * an image. Each row registers child click ids, so the host's OnItemChildClickListener receives
 * taps on the empty slot or the clear icon.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class GoodsEvalPreviewAdapter extends BaseQuickAdapter<String,BaseViewHolder> {
    
    /**
     * When false, image cells hide the clear icon, though its click id is still registered.
     */
    private final boolean showClear;
    
    public GoodsEvalPreviewAdapter(List<String> data, boolean showClear) {
        super(R.layout.item_goods_eval_preview_item, data);
        this.showClear = showClear;
    }
    
    
    
    @Override
    protected void convert(BaseViewHolder helper, String item) {
        View empty = helper.getView(R.id.empty);
        View cover = helper.getView(R.id.rl_image);
        // Items must be non-null, since equals is called on the item itself. Only the exact string
        // "EMPTY" shows the placeholder view.
        if(item.equals("EMPTY")) {
            empty.setVisibility(View.VISIBLE);
            cover.setVisibility(View.GONE);
            helper.addOnClickListener(R.id.empty);
        }else {
            empty.setVisibility(View.GONE);
            cover.setVisibility(View.VISIBLE);
            ImageView image = helper.getView(R.id.image);
            ImageView clear = helper.getView(R.id.iv_clear);
            // Loads the item as an image source through ImageLoader, showing holder_bg_store_goods
            // until it loads.
            ImageLoader.with(mContext).load(item)
                    .placeholder(R.mipmap.holder_bg_store_goods)
                    .into(image);
            helper.addOnClickListener(R.id.iv_clear);
            clear.setVisibility(showClear ? View.VISIBLE : View.GONE);
        }
    }
}
