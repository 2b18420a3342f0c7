/*
 * Shows each payment entry of a multi-asset transfer as one line: the formatted amount, a space,
 * then the asset code.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.MutilyTransferModel;
import com.talleza.utilslibrary.util.FormatUtils;

import java.util.List;

public class PayListAdapter extends BaseQuickAdapter<MutilyTransferModel.PayListBean, BaseViewHolder> {

    public PayListAdapter(List<MutilyTransferModel.PayListBean> payList) {
        super(R.layout.activity_list_my_order_item_price_2, payList);
    }

    @Override
    protected void convert(BaseViewHolder helper, MutilyTransferModel.PayListBean item) {
        TextView tv_price = helper.getView(R.id.tv_price);
        String amount = String.valueOf(item.getAmount());
        String asset_code = item.getAsset_code();
        StringBuilder sb = new StringBuilder();
        // Each part is added only when non-empty, so an empty asset code leaves just the amount
        // with no trailing space.
        if (!TextUtils.isEmpty(amount)) {
            sb.append(FormatUtils.formatAmount(amount, true));
        }
        if (!TextUtils.isEmpty(asset_code)) {
            sb.append(" ");
            sb.append(asset_code);
        }
        tv_price.setText(sb);
    }


    @Override
    public long getItemId(int position) {
        // The id is the hash of the position's decimal string, e.g. position 10 gives
        // "10".hashCode(), which is 1567.
        return String.valueOf(position).hashCode();
    }
}
