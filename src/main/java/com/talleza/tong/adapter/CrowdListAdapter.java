/*
 * Binds each crowd-sale item into an item_home_dto row through BaseQuickAdapter's convert
 * callback. Name, unit price, purchase range, total and collect asset go into fixed text views,
 * and the item's status picks the background images, which side texts show and what they say. A
 * tap on the row goes to CrowdDetailClickListener and the buy button goes to
 * CrowdDetailNextClickListener; each gets this adapter and the item. For status 1 and 2, convert
 * works out the milliseconds left until the begin or end time and stores them on the item. It then
 * posts a CrowdBeginCountdown or CrowdEndCountdown on the right-hand text view one second later
 * and keeps it as that view's tag. Status panels are filled only when the item carries an asset.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.crowd.CrowdItemAssetBean;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class CrowdListAdapter extends BaseQuickAdapter<CrowdListItemBean,BaseViewHolder> {

  /**
   * The list goes to BaseQuickAdapter, which binds one item_home_dto row per element.
   */
  public CrowdListAdapter(List<CrowdListItemBean> data) {
        super(R.layout.item_home_dto,data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CrowdListItemBean item) {
        ImageView ivDtoImg = holder.getView(R.id.iv_dto_img);
        View ivDtoBuy = holder.getView(R.id.iv_dto_buy);
        ImageView ivLeftBg = holder.getView(R.id.iv_left_bg);
        TextView tvLeftLeftText = holder.getView(R.id.tv_left_left_text);
        TextView tvLeftRightText = holder.getView(R.id.tv_left_right_text);
        TextView tvLeftCenterText = holder.getView(R.id.tv_left_center_text);
        ImageView ivRightBg = holder.getView(R.id.iv_right_bg);
        TextView tvRightLeftText = holder.getView(R.id.tv_right_left_text);
        TextView tvRightRightText = holder.getView(R.id.tv_right_right_text);
        TextView tvRightCenterText = holder.getView(R.id.tv_right_center_text);
        // A countdown runs only while it is its view's tag, so a rebound or recycled row stops the
        // one its last bind posted. (The view may be detached here, where removeCallbacks misses it.)
        tvRightRightText.setTag(R.id.tv_right_right_text, null);
        holder.getView(R.id.cl_content).setOnClickListener(new CrowdDetailClickListener(this, item));
        holder.setText(R.id.tv_dto_name, item.getAsset_code());
        String defaultSplitPrice = FormatUtils.formatAmount(item.getCollect_price());
        // Unit price line: with asset code A, a collect price formatted as p and collect code C,
        // it reads "1A = pC".
        holder.setText(R.id.tv_dto_ssg, String.format("1%s = %s%s", item.getAsset_code(), defaultSplitPrice, item.getCollect_asset_code()));
        String buyMin = FormatUtils.toDisplayString(item.getBuy_min());
        String buyMax = FormatUtils.toDisplayString(item.getBuy_max());
        holder.setText(R.id.tv_dto_limit, String.format("%s-%s %s",buyMin,buyMax,item.getAsset_code()));
        holder.setText(R.id.tv_dto_num, FormatUtils.formatNumber(Double.valueOf(item.getTotal()),""));
        holder.setText(R.id.tv_dto_code, item.getCollect_asset_code());
        ivDtoBuy.setOnClickListener(new CrowdDetailNextClickListener(CrowdListAdapter.this,item));
        CrowdItemAssetBean asset = item.getAsset();
        if (asset != null) {
            ImageLoader.with(mContext).load(asset.getLogo()).placeholder(R.mipmap.ic_launcher).into(ivDtoImg);
            int status = item.getStatus();
            // The buy button and both centre texts start hidden, and each status branch below
            // turns on only what it needs.
            ivDtoBuy.setVisibility(View.GONE);
            tvLeftCenterText.setVisibility(View.GONE);
            tvRightCenterText.setVisibility(View.GONE);
                // Percentage raised, computed for every status but used only by 3 to 5. The ratio
                // is multiplied by 10000, rounded and divided by 100, so a ratio of 0.30833
                // becomes 3083 and then 30.83, which formatNumber keeps to two decimals.
                String rate = FormatUtils.formatNumber(Math.round(item.getAmount() / item.getTotal() * 10000) / 100d, 2);
                // Status 1, not started: the left shows only its centre text and the right counts
                // down to the begin time.
                if (1 == status) {
                    ivLeftBg.setBackgroundResource(R.mipmap.ic_dto_6);
                    ivRightBg.setBackgroundResource(R.mipmap.ic_dto_7);
                    tvLeftLeftText.setVisibility(View.GONE);
                    tvLeftRightText.setVisibility(View.GONE);
                    tvLeftCenterText.setVisibility(View.VISIBLE);
                    tvRightLeftText.setVisibility(View.VISIBLE);
                    tvRightRightText.setVisibility(View.VISIBLE);
                    tvRightLeftText.setText(mContext.getString(R.string.distance_start_time));
                    if (!TextUtils.isEmpty(item.getBegin())) {
                        // Milliseconds left, measured against the device clock. The raw begin
                        // value has to be parsed here, before setBegin below replaces it with its
                        // display form.
                        long trans_begin = FormatUtils.parseTimeMillis(item.getBegin()) - System.currentTimeMillis();
                        item.setTrans_begin(trans_begin);
                        item.setBegin(FormatUtils.toDisplayString(item.getBegin()));
                        Runnable countdown = new CrowdBeginCountdown(CrowdListAdapter.this, item, tvRightLeftText, tvRightRightText);
                        tvRightRightText.setTag(R.id.tv_right_right_text, countdown);
                        // The first tick is posted one second after bind, on the view whose tag
                        // now holds this runnable.
                        tvRightRightText.postDelayed(countdown, 1000);
                    }
                } else if (2 == status) {
                    ivLeftBg.setBackgroundResource(R.mipmap.ic_dto_1);
                    ivRightBg.setBackgroundResource(R.mipmap.ic_dto_8);
                    ivDtoBuy.setVisibility(View.VISIBLE);
                    tvLeftLeftText.setVisibility(View.VISIBLE);
                    tvLeftRightText.setVisibility(View.VISIBLE);
                    tvLeftCenterText.setVisibility(View.GONE);
                    tvLeftLeftText.setText(mContext.getString(R.string.frag_home_crowd_text4));
                    tvRightLeftText.setVisibility(View.VISIBLE);
                    tvRightRightText.setVisibility(View.VISIBLE);
                    tvRightLeftText.setText(mContext.getString(R.string.distance_end_time));
                    // This percentage goes through roundDecimal and not the rate above. Its result
                    // is cast to Float, so any other return type fails here with a
                    // ClassCastException.
                    tvLeftRightText.setText(String.valueOf(((Float) FormatUtils.roundDecimal(-1,2,3,new BigDecimal(item.getAmount() / item.getTotal() * 100))).floatValue())+"%");
                    if (!TextUtils.isEmpty(item.getEnd())) {
                        long trans_end = FormatUtils.parseTimeMillis(item.getEnd()) - System.currentTimeMillis();
                        item.setTrans_end(trans_end);
                        item.setEnd(FormatUtils.toDisplayString(item.getEnd()));
                        Runnable countdown = new CrowdEndCountdown(CrowdListAdapter.this, item, tvRightRightText);
                        tvRightRightText.setTag(R.id.tv_right_right_text, countdown);
                        tvRightRightText.postDelayed(countdown, 1000);
                    }
                } else if (3 == status) {
                    ivLeftBg.setBackgroundResource(R.mipmap.ic_dto_2);
                    ivRightBg.setBackgroundResource(R.mipmap.ic_dto_3);
                    tvLeftLeftText.setVisibility(View.VISIBLE);
                    tvLeftRightText.setVisibility(View.VISIBLE);
                    tvRightLeftText.setVisibility(View.GONE);
                    tvRightRightText.setVisibility(View.GONE);
                    tvRightCenterText.setVisibility(View.VISIBLE);
                    tvLeftLeftText.setText(mContext.getString(R.string.frag_home_crowd_text5));
                    tvLeftRightText.setText(rate+"%");
                }else if(4 ==status){
                    ivLeftBg.setBackgroundResource(R.mipmap.ic_dto_2);
                    ivRightBg.setBackgroundResource(R.mipmap.ic_dto_4);
                    tvLeftLeftText.setVisibility(View.VISIBLE);
                    tvLeftRightText.setVisibility(View.VISIBLE);
                    tvRightLeftText.setVisibility(View.VISIBLE);
                    tvRightRightText.setVisibility(View.VISIBLE);
                    tvRightCenterText.setVisibility(View.GONE);
                    tvLeftLeftText.setText(mContext.getString(R.string.frag_home_crowd_text5));
                    tvLeftRightText.setText(rate+"%");
                    tvRightLeftText.setText(mContext.getString(R.string.frag_home_crowd_text16));
                    tvRightRightText.setText(String.format("%s%%", FormatUtils.formatNumber(Math.round(item.getRelease_rate() * 10000) / 100d, 2)));
                }else if(5 == status){
                    ivLeftBg.setBackgroundResource(R.mipmap.ic_dto_2);
                    ivRightBg.setBackgroundResource(R.mipmap.ic_dto_5);
                    tvLeftLeftText.setVisibility(View.VISIBLE);
                    tvLeftRightText.setVisibility(View.VISIBLE);
                    tvRightLeftText.setVisibility(View.VISIBLE);
                    tvRightRightText.setVisibility(View.VISIBLE);
                    tvLeftLeftText.setText(mContext.getString(R.string.frag_home_crowd_text5));
                    tvLeftRightText.setText(rate+"%");
                    tvRightLeftText.setText(mContext.getString(R.string.frag_home_crowd_text17));
                    tvRightRightText.setText(String.format("%s%%", FormatUtils.formatNumber(Math.round(item.getRelease_rate() * 10000) / 100d, 2)));
            }
        }
    }
}
