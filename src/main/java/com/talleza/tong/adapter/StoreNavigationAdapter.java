/*
 * Binds each navigation category as a title and an icon loaded from the category's url.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CategoryBean;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

public class StoreNavigationAdapter  extends BaseQuickAdapter<CategoryBean, com.chad.library.adapter.base.BaseViewHolder>{
    public StoreNavigationAdapter(List<CategoryBean> data) {
        super(R.layout.store_navigation_item, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder baseViewHolder, CategoryBean navigationBean) {
        TextView title = baseViewHolder.getView( R.id.tv_title);
        ImageView icon = baseViewHolder.getView( R.id.iv_icon);
        // Only entries with a non-empty id load an image; the others clear the icon so a recycled
        // view does not keep the previous row's picture.
        if(!TextUtils.isEmpty(navigationBean.getId())) {
            ImageLoader.with(mContext).load(navigationBean.getUrl()).placeholder(R.mipmap.holder_store_main_navigation).into(icon);
        } else {
            icon.setImageDrawable(null);
        }
        // The title is set in both cases, even when the icon is cleared.
        title.setText(navigationBean.getName());
    }
}
