/*
 * Binds each market row from a MarketStatusBean. It shows the base and counter asset codes, the
 * latest price and the ssg price with a ￥ prefix. The base volume appears only when
 * MarketUtils.checkTrandTime accepts the bean; otherwise the row shows "--". The change rate is
 * coloured by its sign, and the collect icon reflects the collect flag. A null item leaves the row
 * untouched.
 */
package com.talleza.tong.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.MarketStatusBean;
import com.talleza.tong.util.market.MarketUtils;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class MarketStatusAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    public MarketStatusAdapter(List list) {
        super(R.layout.item_market_status, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Every item must be a MarketStatusBean, or this cast throws ClassCastException.
        MarketStatusBean bean = (MarketStatusBean) item;
        if (bean == null){
            return;
        }
        ImageView colleted_iv = helper.getView(R.id.item_status_colleted);
        TextView status_code_tv = helper.getView(R.id.item_status_code);
        TextView tab_code_tv = helper.getView(R.id.item_tab_code);
        TextView status_trans_count_tv = helper.getView(R.id.item_status_trans_count);
        TextView newest_price_tv = helper.getView(R.id.item_status_newest_price);
        TextView ssg_price_tv = helper.getView(R.id.item_status_ssg_price);
        TextView rate_tv = helper.getView(R.id.item_status_rate);

        status_code_tv.setText(bean.getBaseAssetCode());
        tab_code_tv.setText(String.format(" / %s",bean.getCounterAssetCode()));

        String transCount = "--";
        if (MarketUtils.checkTrandTime(bean)){
            transCount = FormatUtils.formatNumber(Double.valueOf(bean.getBaseVolume()),10);
        }
        status_trans_count_tv.setText(transCount);
        newest_price_tv.setText(FormatUtils.formatNumber(Double.valueOf(bean.getPrice()),12));
        ssg_price_tv.setText("￥"+FormatUtils.formatNumber(Double.valueOf(bean.getSsg()),12));
        double rate = bean.getRate();
        // Zero gets a fixed gray "0.00%". A negative rate relies on the formatted number's own
        // minus sign and is shown in red. A positive rate gets an explicit "+" and is shown in
        // green, so 2.5 shows as "+" plus FormatUtils.formatDouble(2.5) plus "%".
        if (rate == 0){
            rate_tv.setText("0.00%");
            rate_tv.setTextColor(rate_tv.getContext().getResources().getColor(R.color.gray_market_text));
        }else if (rate < 0){
            rate_tv.setText(String.format("%s%%",FormatUtils.formatDouble(rate)));
            rate_tv.setTextColor(rate_tv.getContext().getResources().getColor(R.color.red_market_down));
        }else {
            rate_tv.setText(String.format("+%s%%",FormatUtils.formatDouble(rate)));
            rate_tv.setTextColor(rate_tv.getContext().getResources().getColor(R.color.green_market_up));
        }
        // Only the value 1 counts as collected; any other value shows the uncollected icon.
        colleted_iv.setImageResource(bean.getIsCollect() == 1 ? R.mipmap.market_icon_collected : R.mipmap.market_icon_collecte);
    }
}
