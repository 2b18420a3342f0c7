/*
 * Shows a list of trades with time, price and amount. Prices and amounts go through
 * FormatUtils.formatNumber with 10 as the second argument. The price is coloured by which side was
 * the seller.
 */
package com.talleza.tong.adapter;

import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.Trade;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class TradeListAdapter extends BaseQuickAdapter<Trade,BaseViewHolder> {
    private final FragmentActivity activity;
    /**
     * The same list instance is given to the base adapter; this field holds it, but no method here
     * reads it.
     */
    private final List<Trade> trades;
    
    public TradeListAdapter(List<Trade> trades, FragmentActivity activity) {
        super(R.layout.item_deal, trades);
        this.activity=activity;
        this.trades=trades;
    }
    
    @Override
    protected void convert(BaseViewHolder helper, Trade item) {
        TextView time= helper.getView(R.id.tv_time);
        TextView price= helper.getView(R.id.tv_price);
        TextView num= helper.getView(R.id.tv_num);
    
        time.setText(item.getTrading_time());
    
        price.setText(FormatUtils.formatNumber(item.getTrading_price(),10));
        // When isBase_is_seller is true the price uses red_market_down, otherwise green_market_up.
        // Colours are resolved from the activity's resources.
        price.setTextColor(activity.getResources().getColor(item.isBase_is_seller() ? R.color.red_market_down : R.color.green_market_up));
        
        num.setText(FormatUtils.formatNumber(item.getTrading_amount(),10));
    }
    
    @Override
    public int getItemCount() {
        // Adds nothing to the base count, which is the same list that was given to the
        // constructor.
        return super.getItemCount();
    }
}
