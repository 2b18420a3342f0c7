/*
 * Renders a shared-news chat row. onInflateView picks the received or sent layout by message
 * direction, and onFindViewById binds the image and two text views. onSetUpView then loads the
 * image from em_news_img_url and sets the title from em_news_name.
 */
package com.talleza.tong.util.friend.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.HalfRoundImageView;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 分享新闻消息
 */
public class ShareNewsChatRow extends EaseChatRowText {

    HalfRoundImageView iv_news_img;
    TextView tv_news_title;
    TextView tv_news_content;


    public ShareNewsChatRow(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        iv_news_img = findViewById(R.id.iv_news_new);
        tv_news_title = findViewById(R.id.tv_news_title);
        tv_news_content = findViewById(R.id.tv_news_content);

    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout
                .ease_row_receive_share_news : R.layout.ease_row_sent_share_news, this);
    }


    @Override
    public void onSetUpView() {
        String newsId = message.getStringAttribute("em_news_id", "");
        String newsImgUrl = message.getStringAttribute("em_news_img_url", "");
        String newsTitle = message.getStringAttribute("em_news_name", "");

        // The store-goods placeholder is reused for news images and is shown both while loading
        // and on error. A missing em_news_name attribute leaves the title empty.
        ImageLoader.with(ShareNewsChatRow.this)
                .load(newsImgUrl)
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods).into(iv_news_img);

        tv_news_title.setText(newsTitle);

    }
}
