/*
 * Shows a list of image URL strings, one item_image row each, loading each string into the row's
 * image view with a placeholder shown while it loads.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

/**
 * <p>描述：图片列表</p>
 */
public class ImageListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ImageListAdapter(List<String> datas) {
        super(R.layout.item_image, datas);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        ImageView imageView = helper.getView(R.id.iv_img);
        // Each bind starts a new load into the recycled view for the current string.
        ImageLoader.with(this.mContext).load(item).placeholder(R.mipmap.holder_bg_store_goods)
                .into(imageView);
    }
}
