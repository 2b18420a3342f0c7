/*
 * Binds cash log entries into list rows only when constructed with type 0. It fills in the channel
 * name, rounded amount, asset code and formatted creation date, plus a status label whose text,
 * colour and icon depend on the status code. Any other type leaves rows unbound, and the two
 * view-type overrides only delegate to the base adapter.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.bank.CashLogsItemBean;
import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class CashLogsAdapter extends AssetListAdapter {
    /**
     * Set once at construction; only 0 selects the CashLogsItemBean binding in convert.
     */
    private int logType;

    public CashLogsAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        logType = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (logType == 0) {
            CashLogsItemBean itemBean = (CashLogsItemBean) item;
            // A null item returns before any view is touched, so a recycled row keeps the previous
            // entry's content.
            if (itemBean == null) return;
            String bankName = itemBean.getChannel_name();
            // A null or empty channel name falls back to the get_name_failed string.
            helper.setText(R.id.cash_apply_logs_cardName, TextUtils.isEmpty(bankName) ? helper
                    .itemView.getContext().getString(R.string.get_name_failed) : bankName);
            helper.setText(R.id.cash_apply_logs_amount, (String) FormatUtils.roundDecimal(-1, 2, 2, new BigDecimal(itemBean.getAmount())));
            helper.setText(R.id.cash_apply_logs_code, itemBean.getAsset_code());
            helper.setText(R.id.cash_apply_logs_times, FormatUtils.formatDate(itemBean.getCreated()));
            ImageView status_icon = helper.getView(R.id.cash_apply_logs_statusIcon);
            TextView status_tv = helper.getView(R.id.cash_apply_logs_status);
            // Statuses 0 and 2 show grey text with the icon hidden, while 1 and 3 show coloured
            // text with the icon. A status outside 0 to 3 changes none of these views, so a
            // recycled row keeps the previous entry's label, colour and icon.
            switch (itemBean.getStatus()) {
                case 0:
                    status_tv.setText(R.string.payee_cash_text16);
                    status_icon.setVisibility(View.GONE);
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_tier_two));
                    break;
                case 1:
                    status_tv.setText(R.string.payee_cash_text17);
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.blue_one));
                    status_icon.setVisibility(View.VISIBLE);
                    status_icon.setImageResource(R.drawable.shape_icon_cash_logs1);
                    break;
                case 2:
                    status_tv.setText(R.string.payee_cash_text18);
                    status_icon.setVisibility(View.GONE);
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.text_color_tier_two));
                    break;
                case 3:
                    status_tv.setText(R.string.payee_cash_text19);
                    status_tv.setTextColor(mContext.getResources().getColor(R.color.color_market_buy));
                    status_icon.setVisibility(View.VISIBLE);
                    status_icon.setImageResource(R.drawable.shape_icon_cash_logs1);
                    break;
                default:
                    break;
            }
        }
    }

    @Override
    public int getItemViewType(int i) {
        return super.getItemViewType(i);
    }

    @Override
    public BaseViewHolder onCreateDefViewHolder(ViewGroup parent, int viewType) {
        return super.onCreateDefViewHolder(parent, viewType);
    }
}
