/*
 * Binds red envelope log rows. The type fixed at construction picks the bean cast and the views
 * filled, and the base adapter calls convert once per row.
 */
package com.talleza.tong.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.ReceivedRedEnvelopeLog;
import com.talleza.tong.mvp.model.friend.UserSendRedEnvelopeLog;

import java.util.List;

/**
 * 红包记录列表：type 5 为收到的红包（ReceivedRedEnvelopeLog），6 为发出的红包（UserSendRedEnvelopeLog）
 */
public class RecordAdapter extends BaseQuickAdapter<Object, BaseViewHolder> {

    private final int type;

    public RecordAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {
        // Any type other than 5 is bound as a sent log, not only 6.
        if (type == 5) {
            ReceivedRedEnvelopeLog log = (ReceivedRedEnvelopeLog) item;
            // Amount and asset code are joined by one space: amount 2 with code ABC shows "2 ABC".
            helper.setText(R.id.tv_name, log.getUser_nick())
                    .setText(R.id.tv_time, log.getCreated())
                    .setText(R.id.tv_amount, log.getAmount() + " " + log.getAsset_code());
        } else {
            UserSendRedEnvelopeLog log = (UserSendRedEnvelopeLog) item;
            String status;
            // Status 1 and 2 show fixed texts; any other status shows how many shares were taken.
            if (log.getStatus() == 1) {
                status = mContext.getString(R.string.red_enve_received_by_other);
            } else if (log.getStatus() == 2) {
                status = mContext.getString(R.string.expired);
            } else {
                // Taken count over total: num 10 with rest_num 4 shows "6/10".
                status = (log.getNum() - log.getRest_num()) + "/" + log.getNum();
            }
            // Only type 2 shows the random text; every other type shows as fixed.
            helper.setText(R.id.tv_type, mContext.getString(log.getType() == 2 ? R.string.red_random : R.string.red_fixed))
                    .setText(R.id.tv_time, log.getCreated())
                    .setText(R.id.tv_amount, log.getAmount() + " " + log.getAsset_code())
                    .setText(R.id.tv_status, status);
        }
    }
}
