/*
 * Binds one news row: the title, image, like icon and counts, share count and formatted creation
 * time. Taps on the title, image, like and share views are reported through the adapter's child
 * click listener.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.home.NewsBean;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class NewsAdapter extends BaseQuickAdapter<NewsBean, BaseViewHolder> {

    public NewsAdapter(List<NewsBean> data) {
        super(R.layout.item_home_news, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, NewsBean item) {
        helper.setText(R.id.tv_news_title, item.getTitle());
        ImageView iv = helper.getView(R.id.iv_news_img);
        ImageView lk = helper.getView(R.id.iv_news_like);

        ImageLoader.with(this.mContext).load(item.getLogo()).placeholder(R.mipmap.holder_bg_store_goods).into(iv);
        int isLike = item.getIs_liked();
        // An is_liked of 0 shows the plain icon, and any other value shows the liked icon.
        lk.setImageResource(0 == isLike ? R.mipmap.ic_home_like : R.mipmap.ic_home_like_like);
        helper.setText(R.id.tv_time, FormatUtils.formatTime(item.getCreated()));
        // Counts are turned into strings before formatCount. The 12 and true are passed unchanged
        // for both like and share.
        helper.setText(R.id.tv_news_like, FormatUtils.formatCount(String.valueOf(item.getLike_times()), 12, true));
        helper.setText(R.id.tv_news_share, FormatUtils.formatCount(String.valueOf(item.getShare_times()), 12, true));
        // Text and icon are both registered for like and for share, so a tap on either reports the
        // click.
        helper.addOnClickListener(R.id.tv_news_like);
        helper.addOnClickListener(R.id.iv_news_like);
        helper.addOnClickListener(R.id.tv_news_share);
        helper.addOnClickListener(R.id.iv_news_share);
        helper.addOnClickListener(R.id.tv_news_title);
        helper.addOnClickListener(R.id.iv_news_img);
        helper.addOnClickListener(R.id.tv_news_title);
    }
}
