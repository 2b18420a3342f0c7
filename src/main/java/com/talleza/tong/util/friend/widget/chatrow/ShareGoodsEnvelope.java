/*
 * Renders a shared-goods chat row. The layout is picked by message direction. onSetUpView reads
 * the goods image URL, name, freight fee, sales count and price from string attributes and shows
 * each value exactly as received, with no formatting.
 */
package com.talleza.tong.util.friend.widget.chatrow;

import android.content.Context;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.widget.chatrow.EaseChatRowText;

/**
 * 分享商品消息
 */
public class ShareGoodsEnvelope extends EaseChatRowText {

    private ImageView iv_goods_img;
    private TextView tv_goods_name;
    private TextView tv_fee;
    private TextView tv_sale_num;
    private TextView tv_price;

    public ShareGoodsEnvelope(Context context, EMMessage message, int position, BaseAdapter adapter) {
        super(context, message, position, adapter);
    }

    @Override
    protected void onFindViewById() {
        iv_goods_img = findViewById(R.id.iv_goods_img);
        tv_goods_name = findViewById(R.id.tv_goods_name);
        tv_fee = findViewById(R.id.tv_fee);
        tv_sale_num = findViewById(R.id.tv_sale_num);
        tv_price = findViewById(R.id.tv_price);

    }

    @Override
    protected void onInflateView() {
        inflater.inflate(message.direct() == EMMessage.Direct.RECEIVE ? R.layout
                .ease_row_receive_share_goods : R.layout.ease_row_sent_share_goods, this);
    }


    @Override
    public void onSetUpView() {
        // Each attribute defaults to an empty string, so a missing value leaves its view blank
        // instead of failing.
        String goodsId = message.getStringAttribute("em_goods_id", "");
        String goodsImgUrl = message.getStringAttribute("em_goods_img_url", "");
        String goodsName = message.getStringAttribute("em_goods_name", "");
        String freightFee = message.getStringAttribute("em_goods_freight_fee", "");
        String price = message.getStringAttribute("em_goods_price", "");
        String saleNum = message.getStringAttribute("em_goods_sales_sum", "");

        // The image is loaded with this row passed to ImageLoader.with. The same store-goods
        // placeholder is shown while the image loads and also if loading fails.
        ImageLoader.with(ShareGoodsEnvelope.this)
                .load(goodsImgUrl)
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods).into(iv_goods_img);

        tv_goods_name.setText(goodsName);
        tv_fee.setText(freightFee);
        tv_sale_num.setText(saleNum);
        tv_price.setText(price);

    }
}
