/*
 * Binds one claim per row from a ReceiveLog. The asset code is passed once to the constructor and
 * appended to every row's amount.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.friend.ReceiveLog;
import com.talleza.utilslibrary.ImageLoader;

import java.util.List;

/**
 * 红包领取记录；拼手气红包（random）标出手气最佳
 */
public class RedEnvelopeInfoAdapter extends BaseQuickAdapter<ReceiveLog, BaseViewHolder> {

    private final String assetCode;
    private final boolean random;

    public RedEnvelopeInfoAdapter(int layoutResId, List<ReceiveLog> data, String assetCode, boolean random) {
        super(layoutResId, data);
        this.assetCode = assetCode;
        this.random = random;
    }

    @Override
    protected void convert(BaseViewHolder helper, ReceiveLog item) {
        ImageView avatar = helper.getView(R.id.iv_avatar);
        ImageLoader.with(mContext).load(item.getUser_head_img()).placeholder(R.drawable.ic_default_avatar_ease).into(avatar);
        helper.setText(R.id.tv_nick, item.getUser_nick())
                .setText(R.id.tv_time, item.getCreated())
                .setText(R.id.tv_amount, item.getAmount() + " " + assetCode);
        // The best luck mark needs both a random envelope and isLuckiest, so for a fixed envelope
        // it stays hidden whatever the log says.
        helper.getView(R.id.tv_best_luck).setVisibility(random && item.isLuckiest() ? View.VISIBLE : View.GONE);
    }
}
