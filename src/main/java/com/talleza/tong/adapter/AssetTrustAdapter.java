/*
 * Fills each row's icon and title in one of two modes, fixed by which constructor is used. Mode 0
 * treats items as AssetTrustBean, uses the bean's code as the title and loads its logo. Mode 1
 * treats items as plain strings and takes the icon from a resource array indexed by row position.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class AssetTrustAdapter extends BaseQuickAdapter<Object, com.chad.library.adapter.base.BaseViewHolder> {

    /**
     * 0 for bean rows and 1 for string rows with resource icons; only the constructors set it.
     */
    private int mode;
    /**
     * Set only in mode 1, and needs at least one entry per row.
     */
    private int[] iconResIds;

    public AssetTrustAdapter(int layoutResId, List data) {
        super(layoutResId, data);
        mode = 0;
    }

    public AssetTrustAdapter(int layoutResId, List data, int[] iconResIds) {
        super(layoutResId, data);
        mode = 1;
        this.iconResIds = iconResIds;
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        ImageView img_item_icon = helper.getView(R.id.img_item_icon);
        TextView tv_item_title = helper.getView(R.id.tv_item_title);

        if (mode == 0) {
            AssetTrustBean assetTrustBean = (AssetTrustBean) item;
            if (assetTrustBean != null) {
                tv_item_title.setText(assetTrustBean.getCode());
                ImageLoader.with(img_item_icon).load(assetTrustBean.getLogo()).into(img_item_icon);
            }
        } else {
            tv_item_title.setText((String) item);
            // The icon is chosen by adapter position, so row 2 shows iconResIds[2]. A position
            // past the end of the array throws.
            img_item_icon.setImageResource(iconResIds[helper.getAdapterPosition()]);
        }
    }

}
