/*
 * One adapter serves four store earnings lists. The binding is chosen by the viewType fixed at
 * construction, not by each item: 1 binds withdrawable balances with a withdraw button, 2 binds
 * incoming balance lines, 3 binds collapsible incoming summaries, and 4 binds store order cards.
 * The data list is untyped, so each bind method casts the item to the bean it expects. The caller
 * must supply a list of matching objects and a layout containing the referenced view ids, or the
 * cast or view lookup fails. Button taps reach the screen through the base adapter's child click
 * registration.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.OrderIncomingBean;
import com.talleza.tong.mvp.model.store.StoreWithdrawalOrderBean;
import com.talleza.tong.mvp.model.store.WithdrawableCashBean;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class StoreOrderAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    /**
     * Set once for the whole list, so every row takes the same binding path. Any value other than
     * 1 to 4 leaves rows unbound.
     */
    private int viewType;

    public StoreOrderAdapter(int layoutResId, List data, int viewType) {
        super(layoutResId, data);
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        switch (viewType) {
            case 1:
                convertWithdrawalItem(helper, item);
                break;
            case 2:
                convertIncomingItem(helper, item);
                break;
            case 3:
                convertIncomingSummary(helper, item);
                break;
            case 4:
                convertStoreOrder(helper, item);
                break;
        }
    }

    /**
     * Binds one order card. Price entries are read at index 0, so the pay, settle and refund lists
     * used on a given path must each hold at least one entry, or get(0) throws.
     */
    private void convertStoreOrder(BaseViewHolder helper, Object item) {
        StoreWithdrawalOrderBean shoppingOrder = (StoreWithdrawalOrderBean) item;
        ImageView ivGoodsImg = helper.getView(R.id.iv_goods_img);
        TextView tvTitle = helper.getView(R.id.tv_title);
        TextView tvStore = helper.getView(R.id.tv_store);
        TextView tvSelectType = helper.getView(R.id.tv_select_type);
        TextView tvItemPayAmount = helper.getView(R.id.tv_item_pay_amount);
        TextView tvItemIncomingAmount = helper.getView(R.id.tv_item_incoming_amount);
        TextView tvPayTime = helper.getView(R.id.tv_pay_time);
        TextView tvItemConfirmAmount = helper.getView(R.id.tv_item_confirm_amount);
        TextView tvItemConfirmIncoming = helper.getView(R.id.tv_item_confirm_incoming);
        View lyTitleConfirmAmount = helper.getView(R.id.ly_title_confirm_amount);
        View lyConfirmAmount = helper.getView(R.id.ly_confirm_amount);
        TextView tvConfirmTime = helper.getView(R.id.tv_confirm_time);
        ImageLoader.with(ivGoodsImg).load(shoppingOrder.getOriginal_img()).placeholder(R.mipmap.holder_bg_store_goods).into(ivGoodsImg);
        tvTitle.setText(shoppingOrder.getGoods_name());
        tvStore.setText(shoppingOrder.getStore_name());
        tvSelectType.setText(shoppingOrder.getStatus_msg());
        View lyNormalLayout = helper.getView(R.id.ly_normal_layout);
        View lyRefundLayout = helper.getView(R.id.ly_refund_layout);
        TextView tvItemUserSettingAmount = helper.getView(R.id.tv_item_user_setting_amount);
        TextView tvItemUserPayAmount = helper.getView(R.id.tv_item_user_pay_amount);
        TextView tvItemRefundAmount = helper.getView(R.id.tv_item_refund_amount);
        // A status above 4 switches to the refund layout. Both branches set both layouts'
        // visibility, so a recycled card never shows the wrong one.
        if (shoppingOrder.getStatus() > 4) {
            lyRefundLayout.setVisibility(View.VISIBLE);
            lyNormalLayout.setVisibility(View.GONE);
            String strValue = "--";
            // A positive available settlement colours the refund amount with the theme colour and
            // shows the first refund entry's formatted price and unit. Otherwise the text stays
            // "--" in black.
            if (shoppingOrder.getSettle_available_amount() > 0) {
                tvItemRefundAmount.setTextColor(tvItemRefundAmount.getResources().getColor(R.color.store_theme_color));
                strValue = String.format("%s %s"
                        , FormatUtils.formatMoney(shoppingOrder.getRefund_applicate_amount().get(0).getPrice())
                        , shoppingOrder.getRefund_applicate_amount().get(0).getUnit());
            } else {
                tvItemRefundAmount.setTextColor(tvItemRefundAmount.getResources().getColor(R.color.black_two));
            }
            tvItemRefundAmount.setText(strValue);
            // The settlement and payment lines take the order's asset code as their unit, not the
            // unit held in the price entries.
            tvItemUserSettingAmount.setText(String.format("%s %s"
                    , FormatUtils.formatMoney(shoppingOrder.getSettle_info().get(0).getPrice())
                    , shoppingOrder.getAsset_code()));
            tvItemUserPayAmount.setText(String.format("%s %s"
                    , FormatUtils.formatMoney(shoppingOrder.getPay_info().get(0).getPrice())
                    , shoppingOrder.getAsset_code()));

            // A refund_status of 0 gets the failure label, a grey background and black text. Any
            // other value gets the success label, the light background and white text.
            tvSelectType.setText(shoppingOrder.getRefund_status() == 0 ? "退款失败": "退款成功");
            tvSelectType.setBackground(tvSelectType.getResources().getDrawable(shoppingOrder.getRefund_status() == 0 //退款失败
                    ? R.drawable.selector_btn_profit_withdrawal_big_dark
                    : R.drawable.selector_btn_profit_withdrawal_big));
            tvSelectType.setTextColor(tvSelectType.getResources().getColor(shoppingOrder.getRefund_status() == 0 ? R.color.black_two : R.color.white));//退款失败
        } else {
            // Restores the badge background and white text, which the refund branch may have
            // changed on this recycled view.
            tvSelectType.setBackground(tvSelectType.getResources().getDrawable(R.drawable.selector_btn_profit_withdrawal_big));
            tvSelectType.setTextColor(tvSelectType.getResources().getColor(R.color.white));
            lyRefundLayout.setVisibility(View.GONE);
            lyNormalLayout.setVisibility(View.VISIBLE);
            tvItemPayAmount.setText(String.format("%s %s"
                    , FormatUtils.formatMoney(shoppingOrder.getPay_info().get(0).getPrice())
                    , shoppingOrder.getAsset_code()));
            tvItemIncomingAmount.setText(String.format("%s %s"
                    , FormatUtils.formatMoney(shoppingOrder.getSettle_available_amount())
                    , shoppingOrder.getAsset_code()));
            tvPayTime.setText(String.format("%s 付款", FormatUtils.formatTime(shoppingOrder.getPay_time())));
            // Only status 3 shows the confirmed amount rows, filled with the first settlement
            // price and the available settlement amount.
            if (shoppingOrder.getStatus() == 3) {
                lyTitleConfirmAmount.setVisibility(View.VISIBLE);
                lyConfirmAmount.setVisibility(View.VISIBLE);
                tvItemConfirmAmount.setText(String.format("%s %s"
                        , FormatUtils.formatMoney(shoppingOrder.getSettle_info().get(0).getPrice())
                        , shoppingOrder.getAsset_code()));
                tvItemConfirmIncoming.setText(String.format("%s %s"
                        , FormatUtils.formatMoney(shoppingOrder.getSettle_available_amount())
                        , shoppingOrder.getAsset_code()));
            } else {
                lyTitleConfirmAmount.setVisibility(View.GONE);
                lyConfirmAmount.setVisibility(View.GONE);
            }

            // In this branch status is at most 4, so the confirm time appears only for status 3.
            // For example, status 2 or 4 hides it.
            if (shoppingOrder.getStatus() <= 2 || shoppingOrder.getStatus() == 4) {
                tvConfirmTime.setVisibility(View.GONE);
            } else {
                tvConfirmTime.setVisibility(View.VISIBLE);
                tvConfirmTime.setVisibility(View.VISIBLE);
                tvConfirmTime.setText(String.format("%s 结算", FormatUtils.formatTime(shoppingOrder.getConfirm_time())));
            }
        }
    }

    /**
     * Binds a summary row. An empty or null title hides the title and the expand control with
     * INVISIBLE, which keeps their space in the layout. Only titled rows register ly_item_more for
     * child clicks. The arrow points up when the summary is open and down when it is closed.
     */
    private void convertIncomingSummary(BaseViewHolder helper, Object item) {
        OrderIncomingBean summaryBean = (OrderIncomingBean) item;

        TextView tvItemCode = helper.getView(R.id.tv_item_code);
        TextView tvItemAmount = helper.getView(R.id.tv_item_amount);
        TextView tvItemTitle = helper.getView(R.id.tv_item_title);
        View lyItemMore = helper.getView(R.id.ly_item_more);
        ImageView imgArrowMore = helper.getView(R.id.img_arrow_more);

        WithdrawableCashBean bean = summaryBean.getBean();
        tvItemCode.setText(bean.getUnit());
        tvItemAmount.setText(FormatUtils.formatAmount(bean.getPrice()));
        if (TextUtils.isEmpty(summaryBean.getTitle())) {
            tvItemTitle.setVisibility(View.INVISIBLE);
            lyItemMore.setVisibility(View.INVISIBLE);
        } else {
            tvItemTitle.setVisibility(View.VISIBLE);
            lyItemMore.setVisibility(View.VISIBLE);
            tvItemTitle.setText(summaryBean.getTitle());

            helper.addOnClickListener(R.id.ly_item_more);
            imgArrowMore.setImageResource(summaryBean.isOpen() ? R.mipmap.ic_arrow_up_dark_store : R.mipmap.ic_arrow_down_dark_store);

        }
    }

    /**
     * Binds one incoming balance line with its unit and formatted amount.
     */
    private void convertIncomingItem(BaseViewHolder helper, Object item) {
        WithdrawableCashBean bean = (WithdrawableCashBean) item;
        TextView tvIncomingCode = helper.getView(R.id.tv_incoming_code);
        TextView tvIncomingAmount = helper.getView(R.id.tv_incoming_amount);
        View divide = helper.getView(R.id.divide);

        tvIncomingCode.setText(bean.getUnit());
        tvIncomingAmount.setText(FormatUtils.formatAmount(bean.getPrice()));
        // The divider is hidden only on the row whose adapter position equals the data size minus
        // one. For example, with 3 items only position 2 drops it.
        divide.setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Binds a withdrawable balance like an incoming line and also registers btn_withdrawal, so the
     * screen's child click listener receives taps on it.
     */
    private void convertWithdrawalItem(BaseViewHolder helper, Object item) {
        WithdrawableCashBean bean = (WithdrawableCashBean) item;
        TextView tvWithdrawalCode = helper.getView(R.id.tv_withdrawal_code);
        TextView tvWithdrawalAmount = helper.getView(R.id.tv_withdrawal_amount);
        View divide = helper.getView(R.id.divide);

        tvWithdrawalCode.setText(bean.getUnit());
        tvWithdrawalAmount.setText(FormatUtils.formatAmount(bean.getPrice()));
        helper.addOnClickListener(R.id.btn_withdrawal);
        divide.setVisibility(helper.getAdapterPosition() == mData.size() - 1 ? View.GONE : View.VISIBLE);
    }
}
