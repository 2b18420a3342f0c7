/*
 * Binds each purchased crowd asset row from the CrowdListItemBean nested in a CrowdMineAssetBean.
 * It shows the name, exchange ratio, purchase limits, logo, amount paid, quantities and a status
 * label. Tapping the content area hands that nested item to CrowdMineItemClickListener, which
 * opens the detail screen marked as purchased.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.crowd.CrowdItemAssetBean;
import com.talleza.tong.mvp.model.crowd.CrowdListItemBean;
import com.talleza.tong.mvp.model.crowd.CrowdMineAssetBean;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;

import java.math.BigDecimal;
import java.util.List;

public class CrowdMineAdapter extends BaseQuickAdapter<CrowdMineAssetBean, BaseViewHolder> {

    public CrowdMineAdapter(List<CrowdMineAssetBean> data) {
        super(R.layout.item_home_dto_mine, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CrowdMineAssetBean item) {
        ImageView iv = helper.getView(R.id.iv_dto_img);
        TextView status = helper.getView(R.id.tv_status);
        // Every row needs a non-null nested asset_dto, because the calls below read it directly.
        CrowdListItemBean dto = item.getAsset_dto();

        // A fresh listener is made on each bind and carries this row's dto, so a recycled holder
        // opens the item it now shows.
        helper.getView(R.id.cl_content).setOnClickListener(new CrowdMineItemClickListener(this, dto));

        helper.setText(R.id.tv_dto_name, dto.getAsset_code()); //资产名称
        String price = FormatUtils.formatAmount(dto.getCollect_price());
        // The ratio reads 1, the asset code, " = ", the formatted collect price, then the collect
        // asset code. For example, codes A and B give "1A = <price>B".
        helper.setText(R.id.tv_dto_ssg, String.format("1%s = %s%s", dto.getAsset_code(), price, dto.getCollect_asset_code())); //兑换比例
        helper.setText(R.id.tv_dto_limit, String.format("%s-%s %s", FormatUtils.formatNumber(Double.valueOf(dto.getBuy_min()), ""), FormatUtils.formatNumber(Double.valueOf(dto.getBuy_max()), ""), dto.getAsset_code())); //限兑
        CrowdItemAssetBean assetBean = dto.getAsset();
        // With no asset, no image load is started and the view keeps its current drawable.
        if (assetBean != null) {
            ImageLoader.with(this.mContext).load(assetBean.getLogo()).error(R.mipmap.ic_launcher).into(iv); //资产图标
        }
        int st = dto.getStatus(); //投资状态
        double num = item.getAmount(); //购买资产数量
        // The amount paid is the collect price times the purchased amount. For example, 0.5 × 4 =
        // 2.0, which is not under 1, so the else branch formats it with ".00".
        double totalPrice = dto.getCollect_price() * num;// 金额
        // Totals under 1 use roundDecimal instead of formatNumber with ".00". For example, 0.2 ×
        // 3 = 0.6 takes this branch.
        if (totalPrice < 1) {
            // new BigDecimal(double) keeps the double's exact binary value, so all rounding is
            // left to roundDecimal.
            BigDecimal tp = new BigDecimal(totalPrice);
            // The result of roundDecimal is cast to String, so any other return type would throw
            // ClassCastException here.
            String tpStr = (String) FormatUtils.roundDecimal(-1, 2, 2, tp);
            helper.setText(R.id.tv_buy_price, tpStr + dto.getCollect_asset_code());
        } else {
            // This recomputes the same product as totalPrice rather than reusing it.
            helper.setText(R.id.tv_buy_price, FormatUtils.formatNumber(Double.valueOf(dto.getCollect_price() * num), ".00") + dto.getCollect_asset_code());
        }
        helper.setText(R.id.tv_lift_num, FormatUtils.formatNumber(Double.valueOf(num), "") + dto.getAsset_code()); //购买数量
        helper.setText(R.id.tv_buy_num, FormatUtils.formatNumber(Double.valueOf(num), "") + dto.getAsset_code()); //购买数量
        helper.setText(R.id.tv_dto_num, FormatUtils.formatNumber(Double.valueOf(dto.getTotal()), "")); //发行总量
        // tv_lift_num was already set above. This later value, total minus the dto's amount, is
        // the one shown; for example, 1000 − 250 shows 750.
        helper.setText(R.id.tv_lift_num, FormatUtils.formatNumber(Double.valueOf(dto.getTotal() - dto.getAmount()), "")); //剩余数量
        helper.setText(R.id.tv_dto_code, dto.getCollect_asset_code()); //计价代码
        // Statuses 2, 3 and 5 show their label. Status 4 sets its text but hides the view. Any
        // other value leaves visibility and text as they were.
        switch (st) {
            case 2:
                status.setVisibility(View.VISIBLE);
                status.setText(mContext.getString(R.string.frag_home_crowd_text4));
                break;
            case 3:
                status.setVisibility(View.VISIBLE);
                status.setText(mContext.getString(R.string.frag_home_crowd_text15));
                break;
            case 4:
                status.setVisibility(View.GONE);
                status.setText(mContext.getString(R.string.frag_home_crowd_text16));
                break;
            case 5:
                status.setVisibility(View.VISIBLE);
                status.setText(mContext.getString(R.string.frag_home_crowd_text5));
                break;
            default:
                break;
        }
    }
}
