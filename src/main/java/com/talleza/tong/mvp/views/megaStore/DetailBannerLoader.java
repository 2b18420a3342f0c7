/*
 * Fills each page of the AdvanceSaleDetailActivity banner: the pager helper passes every page view
 * with its item, which is cast to a String URL and loaded into the page's icon.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.utilslibrary.ImageLoader;
import com.zhengsr.viewpagerlib.callback.PageHelperListener;

class DetailBannerLoader implements PageHelperListener {

    final AdvanceSaleDetailActivity activity;

    DetailBannerLoader(AdvanceSaleDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void getItemView(View itemView, Object url) {
        loadBanner(itemView, (String) url);
    }

    public void loadBanner(View itemView, String url) {
        ImageView gifImageView = itemView.findViewById(R.id.loop_icon);
        View textView = itemView.findViewById(R.id.loop_text_container);
        // The text overlay is hidden on every page, even when the URL is empty and no image is
        // requested.
        textView.setVisibility(View.INVISIBLE);
        if (!TextUtils.isEmpty(url)) {
            ImageLoader.with(activity).load(url).placeholder(R.mipmap.bg_banner_loading).into(gifImageView);
        }
    }
}
