/*
 * Renders banner indicator dots, one per Boolean in the data list, showing the selected image for
 * true and the unselected image for false or null.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;

import java.util.List;

public class BannerIndicatorAdapter extends BaseQuickAdapter<Boolean, BaseViewHolder> {

    public BannerIndicatorAdapter(List<Boolean> data) {
        super(R.layout.activity_goods_detail_banner_indicator, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Boolean item) {
        ImageView imageView = helper.getView(R.id.indicator);
        int ic = R.mipmap.ic_banner_un_select;
        // A null entry counts as unselected, and testing it first keeps the unboxing from failing.
        if (item != null && item) {
            ic = R.mipmap.ic_banner_select;
        }
        imageView.setImageResource(ic);
    }
}
