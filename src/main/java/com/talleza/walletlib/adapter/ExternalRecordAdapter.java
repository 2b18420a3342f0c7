/*
 * Binds list rows for one of two layouts, chosen once at construction: saved external wallet
 * addresses, or deposit and withdrawal transfer records. The viewType field decides how convert
 * casts each item, so every item handed to one adapter must be of the matching model class.
 * Clickable child views are registered on each row, so the hosting screen gets their taps through
 * the adapter's child-click listener rather than a per-row callback.
 */
package com.talleza.walletlib.adapter;

import android.graphics.Color;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.StringIds;
import com.talleza.walletlib.ViewIds;
import com.talleza.walletlib.mvp.model.ExternalRecord;
import com.talleza.walletlib.mvp.model.ExternalWalletAddress;

import java.math.BigDecimal;
import java.util.List;

public class ExternalRecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {
    // 0 binds wallet addresses, 1 and 2 bind transfer records (1 hides the reapply button)
    private int viewType = -1;

    public ExternalRecordAdapter(int layoutResId, List data, int viewType) {
        super(layoutResId, data);
        // Only 0, 1 and 2 are handled in convert; any other value binds nothing and rows keep
        // their layout defaults.
        this.viewType = viewType;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        if (viewType == 0) {
            // Throws ClassCastException if the list holds anything other than
            // ExternalWalletAddress while in mode 0.
            ExternalWalletAddress data = (ExternalWalletAddress) item;
            TextView tvAddress = helper.itemView.findViewById(ViewIds.tv_row_address);
            TextView tvRemark = helper.itemView.findViewById(ViewIds.tv_row_remark);
            TextView tvCreatedAt = helper.itemView.findViewById(ViewIds.tv_row_createat);
            tvAddress.setText(data.getAddress());
            tvRemark.setText(data.getRemark());
            tvCreatedAt.setText(FormatUtils.formatDate(data.getCreated(), "yyyy.MM.dd HH:mm"));
            helper.addOnClickListener(ViewIds.ly_row_top);
            helper.addOnClickListener(ViewIds.tv_btn_row_delete);
        } else if (viewType == 1 || viewType == 2) {
            TextView tvCount = helper.itemView.findViewById(ViewIds.tv_row_count);
            TextView tvTransStatus = helper.itemView.findViewById(ViewIds.tv_row_trans_status);
            TextView tvCreatedAt = helper.itemView.findViewById(ViewIds.tv_row_createdat);
            TextView tvHashCode = helper.itemView.findViewById(ViewIds.tv_row_hashcode);
            View failedBtnsLayout = helper.itemView.findViewById(ViewIds.cl_failed_btns);
            TextView tvReapply = helper.itemView.findViewById(ViewIds.tv_btn_row_reapply);
            TextView tvBtnCheck = helper.itemView.findViewById(ViewIds.tv_btn_row_check);
            View lyReapplyLayout = helper.itemView.findViewById(ViewIds.ly_btn_row_reapply);
            ExternalRecord data = (ExternalRecord) item;
            // Fallback shown when the amount cannot be parsed or rounded; a null or non-numeric
            // amount, or a non-String result, throws inside the try and leaves "0.0".
            String amount="0.0";
            try {
               amount=(String) FormatUtils.roundDecimal(-1, 7, 2, new BigDecimal(data.getAmount()));
            }catch (Exception e){ }
            // Amount and asset code are joined with no separator, so "12.50" and "ABC" display as
            // "12.50ABC".
            tvCount.setText(String.format("%s%s", amount,data.getAsset_code()));
            tvHashCode.setText(data.getTxid());
            tvCreatedAt.setText(FormatUtils.formatDate(data.getCreated(), "yyyy.MM.dd HH:mm"));
            // Status 0 and 1 share the pending look, 3 and 4 share the failed look; any other
            // value changes none of these views.
            switch (data.getStatus()) {
                case 0:
                case 1:
                    tvTransStatus.setText(mContext.getString(StringIds.in_verify));
                    tvTransStatus.setTextColor(Color.parseColor("#007AFF"));
                     // Hidden explicitly because a holder reused from a failed row would otherwise
                     // keep its buttons visible.
                     failedBtnsLayout.setVisibility(View.GONE);
                    break;
                case 2:
                    tvTransStatus.setText(mContext.getString(StringIds.in_account));
                    tvTransStatus.setTextColor(Color.parseColor("#0EDF8D"));
                     failedBtnsLayout.setVisibility(View.GONE);
                    break;
                case 3:
                case 4:
                    tvTransStatus.setText(mContext.getString(StringIds.verify_failed));
                    tvTransStatus.setTextColor(Color.parseColor("#FF5372"));
                    failedBtnsLayout.setVisibility(View.VISIBLE);
                    // Mode 1 hides the reapply controls while the check button stays; mode 2 shows
                    // both.
                    tvReapply.setVisibility(viewType==1?View.GONE:View.VISIBLE);
                    lyReapplyLayout.setVisibility(viewType==1?View.GONE:View.VISIBLE);
                    break;
            }
            // Registered on every record row whatever its status; hidden buttons simply cannot be
            // tapped.
            helper.addOnClickListener(ViewIds.tv_btn_row_check);
            helper.addOnClickListener(ViewIds.tv_btn_row_reapply);
        }
    }
}
