/*
 * Renders several kinds of market rows in one BaseQuickAdapter. The binding is chosen from the
 * type code fixed in the constructor, not from each item's class. Types 3 and 4 are order-book
 * levels whose depth bar is sized after layout by OrderWidthListener. Types 6, 7 and 8 go to
 * bindTrade, bindOffer and bindNewestTrade. The caller must pass a layout and list that match the
 * type, because each branch casts the item without checking and looks up view ids from that
 * layout. A mismatch throws ClassCastException, except in bindNewestTrade, which catches and
 * prints it.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.tong.mvp.model.market.OrderBooksBean;
import com.talleza.tong.mvp.model.market.Trade;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class MarketAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * This is one fixed binding mode for all rows; convert switches on it instead of on each
     * item's class.
     */
    private int itemType;

    private List items;

    public MarketAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        itemType = type;
        items = data;
    }

    /**
     * Fills an open-offer row. The direction label and its colour come from isIs_seller. The pair
     * reads the selling code then the buying code, so selling A and buying B shows "A/B", and each
     * code also appears in brackets beside its figures. The cancel button is registered as a child
     * click, so taps on it reach the adapter's item-child click listener rather than a handler
     * here.
     */
    private void bindOffer(BaseViewHolder helper, Object item) {
        Offer offer = (Offer) item;

        TextView directionView = helper.getView(R.id.item_offer_direction);
        TextView codePairView = helper.getView(R.id.item_offer_code_pair);
        TextView timeView = helper.getView(R.id.item_offer_time);
        TextView mainCodeView = helper.getView(R.id.item_offer_main_code);
        TextView secondCodeView = helper.getView(R.id.item_offer_secend_code);
        TextView priceView = helper.getView(R.id.item_offer_price);
        TextView amountView = helper.getView(R.id.item_offer_amount);
        helper.addOnClickListener(R.id.item_offer_cancel);

        if (offer.isIs_seller()) {
            directionView.setText(directionView.getResources().getString(R.string.sell_tab));
            directionView.setTextColor(secondCodeView.getResources().getColor(R.color.red_market_down));
        } else {
            directionView.setText(directionView.getResources().getString(R.string.buy_tab));
            directionView.setTextColor(secondCodeView.getResources().getColor(R.color.green_market_up));
        }
        codePairView.setText(String.format("%s/%s", offer.getSelling().getAsset_code(), offer.getBuying().getAsset_code()));
        mainCodeView.setText(String.format("(%s)", offer.getSelling().getAsset_code()));
        secondCodeView.setText(String.format("(%s)", offer.getBuying().getAsset_code()));
        timeView.setText(FormatUtils.formatTime(offer.getLast_modified_time()));
        priceView.setText(FormatUtils.formatAmount(offer.getPrice()));
        amountView.setText(FormatUtils.formatAmount(offer.getAmount()));
    }

    /**
     * Fills a completed-trade row. When isBase_is_seller is true the row shows the sell label in
     * the down colour. The counter code is written into both bracketed counter fields, while the
     * pair text is taken whole from getTrading_code rather than built from the two codes.
     */
    private void bindTrade(BaseViewHolder helper, Object item) {
        Trade trade = (Trade) item;
        TextView directionView = helper.getView(R.id.item_trade_direction);
        TextView codePairView = helper.getView(R.id.item_trade_code_pair);
        TextView statusView = helper.getView(R.id.item_trade_status);
        TextView secondCode1View = helper.getView(R.id.item_trade_secend_code_1);
        TextView secondCode2View = helper.getView(R.id.item_trade_secend_code_2);
        TextView mainCode1View = helper.getView(R.id.item_trade_main_code_1);
        TextView timeView = helper.getView(R.id.item_trade_time);
        TextView secondCodePriceView = helper.getView(R.id.item_trade_secend_code_price);
        TextView secondCodeAmountView = helper.getView(R.id.item_trade_secend_code_amount);
        TextView mainCodeAmountView = helper.getView(R.id.item_trade_main_code_amount);

        if (trade.isBase_is_seller()) {
            directionView.setText(directionView.getResources().getString(R.string.sell_tab));
            directionView.setTextColor(directionView.getResources().getColor(R.color.red_market_down));
        } else {
            directionView.setText(directionView.getResources().getString(R.string.buy_tab));
            directionView.setTextColor(directionView.getResources().getColor(R.color.green_market_up));
        }

        codePairView.setText(trade.getTrading_code());
        mainCode1View.setText(String.format("(%s)", trade.getTrading_base_code()));
        secondCode1View.setText(String.format("(%s)", trade.getTrading_counter_code()));
        secondCode2View.setText(String.format("(%s)", trade.getTrading_counter_code()));
        secondCodePriceView.setText(FormatUtils.formatAmount(trade.getTrading_price()));
        secondCodeAmountView.setText(FormatUtils.formatAmount(trade.getCounter_amount()));
        mainCodeAmountView.setText(FormatUtils.formatAmount(trade.getBase_amount()));
        timeView.setText(FormatUtils.formatTime(trade.getLedger_close_time()));
    }

    /**
     * Fills a latest-trade row. A null item returns before any view is touched. Any exception,
     * including a failed cast when the list holds another type, is printed and swallowed, which
     * leaves the row's views as they were.
     */
    private void bindNewestTrade(BaseViewHolder helper, Object item) {
        try {
            Trade trade = (Trade) item;
            if (trade == null) {
                return;
            }
            TextView timeView = helper.getView(R.id.item_exchange_newest_trans_time);
            TextView priceView = helper.getView(R.id.item_exchange_newest_trans_price);
            TextView amountView = helper.getView(R.id.item_exchange_newest_trans_amount);

            timeView.setText(trade.getTrading_time());
            priceView.setText(FormatUtils.formatAmount(trade.getTrading_price()));
            // The price colour follows the same rule as the direction labels: seller-side trades
            // use the down colour and the rest use the up colour.
            priceView.setTextColor(priceView.getResources().getColor(trade.isBase_is_seller() ? R.color.red_market_down : R.color.green_market_up));
            amountView.setText(FormatUtils.formatAmount(trade.getTrading_amount()));
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // A type not listed here matches no case, so the row stays as inflated.
        switch (itemType) {
            // 3: sell orders, 4: buy orders
            case 3:
            case 4: {
                // Both order-book sides share one layout and differ only in colour, chosen by
                // whether itemType equals 3.
                OrderBooksBean.Order order = (OrderBooksBean.Order) item;
                TextView priceView = helper.getView(R.id.item_order_price);
                TextView amountView = helper.getView(R.id.item_order_amount);
                priceView.setTextColor(priceView.getResources().getColor(itemType == 3 ? R.color.color_market_sell : R.color.color_market_buy));
                amountView.setTextColor(priceView.getResources().getColor(itemType == 3 ? R.color.color_market_sell : R.color.color_market_buy));
                priceView.setText(FormatUtils.formatNumber(order.getPrice().toPlainString(), 12));
                amountView.setText(FormatUtils.formatNumber(order.getAmount().toPlainString(), 10));
                View rateView = helper.getView(R.id.item_order_rate_pre);
                rateView.setBackgroundColor(rateView.getResources().getColor(itemType == 3 ? R.color.color_market_sell : R.color.color_market_buy));
                View root = helper.getView(R.id.item_order_layout);
                // The bar's width depends on the row's measured width, which is zero before
                // layout, so the sizing is deferred to a global layout listener.
                root.getViewTreeObserver().addOnGlobalLayoutListener(new OrderWidthListener(this, rateView, root, order));
                break;
            }
            // completed trades
            case 6:
                bindTrade(helper, item);
                break;
            // open offers
            case 7:
                bindOffer(helper, item);
                break;
            // latest trades
            case 8: {
                bindNewestTrade(helper, item);
                break;
            }
        }
    }
}
