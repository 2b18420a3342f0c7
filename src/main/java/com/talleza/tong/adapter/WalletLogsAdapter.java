/*
 * Binds wallet log entries into rows showing the action name, the formatted creation time and a
 * signed, rounded amount. The first row gets a drawable background and the others plain white.
 * Type 1 entries show a plus sign in green; every other type shows a minus sign in black. The
 * asset code text is filled and coloured but then hidden.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.WalletLogsItemBean;

import java.math.BigDecimal;
import java.util.List;

public class WalletLogsAdapter extends BaseQuickAdapter<Object, com.chad.library.adapter.base.BaseViewHolder> {

    private int position = -1;

    public WalletLogsAdapter(int layoutResId, List data, int position) {
        super(layoutResId, data);
        this.position = position;

    }

    @Override
    protected void convert(com.chad.library.adapter.base.BaseViewHolder helper, Object item) {
        TextView logs_actionName = helper.itemView.findViewById(R.id.logs_actionName);
        TextView logs_amountSum = helper.itemView.findViewById(R.id.logs_amountSum);
        TextView logs_amountCode = helper.itemView.findViewById(R.id.logs_amountCode);
        TextView logs_timeShow = helper.itemView.findViewById(R.id.logs_timeShow);
        View ll_content = helper.itemView.findViewById(R.id.ll_content);

        WalletLogsItemBean model = (WalletLogsItemBean) item;
        // Position 0 gets the drawable background and every other row a plain white colour, so the
        // top row's background differs from the rest.
        if (helper.getAdapterPosition() == 0) {
            ll_content.setBackgroundResource(R.drawable.bg_white_corner_8_half);
        } else {
            ll_content.setBackgroundColor(this.mContext.getResources().getColor(R.color.white));
        }

        if (!TextUtils.isEmpty(model.getAction_name())) {
            logs_actionName.setText(model.getAction_name());
        } else {
            // Set to empty explicitly so that a recycled row does not keep the previous entry's
            // name.
            logs_actionName.setText("");
        }

        logs_timeShow.setText(FormatUtils.formatDate(model.getCreated()));
        logs_amountCode.setText(model.getAsset_code());
        // If the amount cannot be parsed or rounded, this fallback remains, so a bad amount shows
        // as "+0.0" or "-0.0".
        String cutNumberStr = "0.0"; // 转小数点
        try {
            // The amount string is parsed into a BigDecimal, rounded by FormatUtils.roundDecimal
            // with the arguments -1, 7 and 2, and cast to String. Any exception from these steps
            // is swallowed.
            cutNumberStr = (String) FormatUtils.roundDecimal(-1, 7, 2, new BigDecimal(model.getAmount()));
        } catch (Exception e) {
        }


        // The sign comes from the type, not from the amount. Only type 1 gets "+"; every other
        // type gets "-".
        if (1 == model.getType()) {
            logs_amountSum.setText("+" + cutNumberStr);
            logs_amountSum.setTextColor(this.mContext.getResources().getColor(R.color.lightgreen500));
            logs_amountCode.setTextColor(this.mContext.getResources().getColor(R.color.lightgreen500));
        } else {
            logs_amountSum.setText("-" + cutNumberStr);
            logs_amountSum.setTextColor(this.mContext.getResources().getColor(R.color.black));
            logs_amountCode.setTextColor(this.mContext.getResources().getColor(R.color.black));
        }
        // Hidden after being filled and coloured, so the code never shows in these rows.
        logs_amountCode.setVisibility(View.GONE);

    }

}
