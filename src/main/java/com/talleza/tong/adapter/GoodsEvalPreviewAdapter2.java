/*
 * Binds each cart goods item on the evaluation-writing screen: image, title, quoted spec names,
 * quantity, postage and price with a smaller unit, three star bars, a review input and an image
 * grid. The star listeners write ratings straight into the item's CartGoodsBean, and the text
 * watcher is handed the same bean. While fewer than six real images exist, the image list gets a
 * trailing "EMPTY" entry, and child clicks in the grid go to CartImageClickListener together with
 * the bound position and that same list.
 */
package com.talleza.tong.adapter;

import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.PriceBean;
import com.talleza.tong.widget.StarBar;
import com.talleza.utilslibrary.ImageLoader;
import com.hyphenate.util.DensityUtil;

import java.util.List;

public class GoodsEvalPreviewAdapter2 extends BaseQuickAdapter<CartGoodsBean, BaseViewHolder> {
    final OnPositionClickListener2 callback;

    public GoodsEvalPreviewAdapter2(List<CartGoodsBean> datas, OnPositionClickListener2 on) {
        super(R.layout.item_goods_eval_preview, datas);
        callback = on;
    }


    @Override
    protected void convert(BaseViewHolder helper, CartGoodsBean item) {
        int position = helper.getAdapterPosition();
        ImageView image = helper.getView(R.id.iv_goods_img);
        TextView goodsTitleText = helper.getView(R.id.tv_goods_title);
        TextView postage = helper.getView(R.id.tv_postage);
        TextView select = helper.getView(R.id.tv_select_type);
        TextView price = helper.getView(R.id.tv_price);
        helper.getView(R.id.rv_content);
        TextView goodsNum = helper.getView(R.id.tv_num);
        View checkBox = helper.getView(R.id.iv_check);
        checkBox.setVisibility(View.GONE);
        EditText input = helper.getView(R.id.et_eval);
        StarBar evaluateStar = helper.getView(R.id.start_eval_goods);
        StarBar expressServiceStar = helper.getView(R.id.start_express_service);
        StarBar serviceStar = helper.getView(R.id.start_service);
        TextView evaluateText = helper.getView(R.id.tv_eval_goods);
        TextView expressServiceText = helper.getView(R.id.tv_express_service);
        TextView serviceText = helper.getView(R.id.tv_service);
        helper.getView(R.id.ll_content);
        RecyclerView rvContent = helper.getView(R.id.rv_image);// 展示评价图片
        PriceBean freight_fee = item.getFreight_fee();// 运费
        // Postage is set only when the fee, its price and its unit are all non-empty. Otherwise
        // the postage view is left empty.
        postage.setText("");
        if (freight_fee != null) {
            String priceNum = freight_fee.getPrice();// 价格
            String priceFrame = freight_fee.getUnit();// 价格单位
            if (!TextUtils.isEmpty(priceNum) && !TextUtils.isEmpty(priceFrame)) {
                String postageStr = mContext.getResources().getString(R.string.store_postage, priceFrame, priceNum);
                SpannableString spannableString = new SpannableString(postageStr);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 8));
                // The span starts at index 2 and covers the unit plus one more character, so the
                // formatted store_postage text must place the unit at index 2. For a one-character
                // unit it covers indices 2 and 3. A formatted text shorter than the span end makes
                // setSpan throw IndexOutOfBoundsException.
                spannableString.setSpan(sizeSpan, 2, 2 + priceFrame.length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                postage.setText(spannableString);
            }
        }

        // Each spec name is quoted and followed by a space, so red and XL become "red" "XL" with a
        // trailing space. A null list leaves the text empty.
        StringBuilder stringBuilder = new StringBuilder();
        List<String> keyNameList = item.getSpec_key_name();
        if (keyNameList != null) {
            for (int i = 0; i < keyNameList.size(); i++) {
                stringBuilder.append("\"");
                stringBuilder.append(keyNameList.get(i));
                stringBuilder.append("\"");
                stringBuilder.append(" ");
            }
        }
        select.setText(stringBuilder);
        PriceBean goodsPrice = item.getGoods_price();// 价格
        // Cleared first so a recycled row never keeps the previous item's price when this item has
        // none.
        price.setText("");
        if (goodsPrice != null) {
            String priceNum = goodsPrice.getPrice();// 价格
            String priceFrame = goodsPrice.getUnit();// 价格单位
            if (!TextUtils.isEmpty(priceNum) && !TextUtils.isEmpty(priceFrame)) {
                String priceFullStr = priceFrame + " " + priceNum;
                SpannableString spannableString = new SpannableString(priceFullStr);
                AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(DensityUtil.dip2px(mContext, 11));
                // The span covers the unit and the space after it. For example, unit $ and price
                // 12.50 give "$ 12.50", with indices 0 to 2 drawn at 11dp.
                spannableString.setSpan(sizeSpan, 0, goodsPrice.getUnit().length() + 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                price.setText(spannableString);
            }
        }
        // Quantity is prefixed with x, so 2 is shown as x2.
        goodsNum.setText(String.valueOf("x" + item.getGoods_num()));
        goodsTitleText.setText(item.getGoods_name());
        ImageLoader.with(mContext).load(item.getOriginal_img())
                .placeholder(R.mipmap.holder_bg_store_goods)
                .error(R.mipmap.holder_bg_store_goods).into(image);

        // New listeners on each bind tie each star bar to the current item, so ratings from a
        // recycled row land in the right bean.
        evaluateStar.setOnStarChangeListener(new GoodsStarListener(this, item, evaluateText));
        expressServiceStar.setOnStarChangeListener(new ExpressStarListener(this, item, expressServiceText));
        serviceStar.setOnStarChangeListener(new ServiceStarListener(this, item, serviceText));
        List<String> imageData = item.getImageUrl();
        // "EMPTY" 占位项不计入图片数量
        int inputns = 6;
        // The limit rises to 7 when "EMPTY" is present, so both cases compare against six real
        // images. With 3 real images and no placeholder, one is appended (4 entries). With 5 real
        // images plus the placeholder, the list is left as it is. With 6 real images plus the
        // placeholder, the limit is reached and the placeholder is removed. With 6 real images and
        // none, the list stays at 6.
        if (imageData.contains("EMPTY")) {
            inputns = 7;
        }
        if (item.getImageUrl().size() < inputns) {
            if (!imageData.contains("EMPTY")) {
                // Appended at the end so the placeholder is the grid's last cell. This modifies
                // the list returned by getImageUrl, and that same list goes to the grid and to
                // CartImageClickListener.
                imageData.add(imageData.size(), "EMPTY");
            }
        } else {
            imageData.remove("EMPTY");
        }
        final GoodsEvalPreviewAdapter goodsEvalPreviewAdapter = new GoodsEvalPreviewAdapter(imageData, true);
        rvContent.setLayoutManager(new GridLayoutManager(mContext, 3));
        rvContent.setAdapter(goodsEvalPreviewAdapter);
        // position is the holder's adapter position captured when this row was bound.
        goodsEvalPreviewAdapter.setOnItemChildClickListener(new CartImageClickListener(this, position, imageData, item));
        // 输入框监听
        Object oldWatcher = input.getTag(R.id.et_eval);
        if (oldWatcher instanceof TextWatcher) {
            input.removeTextChangedListener((TextWatcher) oldWatcher);
        }
        EvalTextWatcher evalTextWatcher = new EvalTextWatcher(this, item);
        input.addTextChangedListener(evalTextWatcher);
        input.setTag(R.id.et_eval, evalTextWatcher);
    }

}
