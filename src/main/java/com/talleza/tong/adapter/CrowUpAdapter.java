/*
 * Binds one of three item kinds into rows, chosen by the type given at construction: types 0 to 2
 * render projects, 3 renders orders and 4 renders check codes. convert casts each item to the bean
 * its type expects, so the data list must match the type. Any other type leaves rows unbound.
 * Order rows register child click listeners whose taps the host receives through the base
 * adapter's item-child click mechanism.
 */
package com.talleza.tong.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.store.CrowUpOrderBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderCodeBean;
import com.talleza.tong.mvp.model.store.CrowUpOrderPayInfo;
import com.talleza.tong.mvp.model.store.CrowUpProjectBean;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class CrowUpAdapter extends BaseQuickAdapter<Object,BaseViewHolder> {

    /**
     * Set for the adapter's whole life; it chooses both the binding method and, inside
     * bindProject, which panel is shown.
     */
    private int type;

    public CrowUpAdapter(int layoutResId, List data, int type) {
        super(layoutResId, data);
        this.type = type;
    }

    @Override
    protected void convert(BaseViewHolder helper, Object item) {

        switch (type){
            case 0:
            case 1:
            case 2:
                bindProject(helper,item);
                break;
            case 3:
                bindOrder(helper,item);
                break;
            case 4:
                bindCheckCode(helper,item);
                break;
        }

    }
    /**
     * A check status of 0 gets one background with the stamp and time hidden. Any other status
     * gets the alternate background, the stamp and the formatted check time. Both branches set
     * visibility and background, so recycled rows keep no stale state.
     */
    private void bindCheckCode(BaseViewHolder helper,Object data){
        CrowUpOrderCodeBean.CheckCode bean = (CrowUpOrderCodeBean.CheckCode) data;
        TextView tvCode = helper.getView(R.id.tv_code);
        TextView tvTime = helper.getView(R.id.tv_used_time);
        ImageView imgUsed = helper.getView(R.id.img_used);
        tvCode.setText(bean.getCheck_code());
        if(bean.getCheck_status()==0){
            tvTime.setVisibility(View.GONE);
            imgUsed.setVisibility(View.GONE);
            tvCode.setBackground(tvCode.getResources().getDrawable(R.drawable.bg_e1f0f0_round_8));
        }else {
            tvCode.setBackground(tvCode.getResources().getDrawable(R.drawable.bg_f2f5f5_round_8));
            imgUsed.setVisibility(View.VISIBLE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(String.format(tvTime.getContext().getString(R.string.verification_code_used_time),bean.getCheck_time()));

        }
    }
    /**
     * Title and image are set for every type. Type 1 shows only the pre-start panel, with the
     * can-order-left-days value in the start_after_days string. Types 0 and 2 show the progress
     * panel, and only type 2 shows the days-left button.
     */
    private void bindProject(BaseViewHolder helper,Object item){
        CrowUpProjectBean projectBean = (CrowUpProjectBean) item;
        EaseImageView imgGoods = helper.getView(R.id.iv_goods_img);
        TextView tvName = helper.getView(R.id.tv_title);
        tvName.setText(projectBean.getProject_name());
        ImageLoader.with(imgGoods).load(projectBean.getImg()).into(imgGoods);
        View lyStatusPro = helper.getView(R.id.ly_status_pro);
        View lyStatusStart = helper.getView(R.id.ly_status_start);

        TextView tvCrowupCount,tvCrowupType;
        if(type==1){
            lyStatusPro.setVisibility(View.VISIBLE);
            lyStatusStart.setVisibility(View.GONE);

            TextView tvPrice = helper.getView(R.id.tv_pro_price);
            tvCrowupType = helper.getView(R.id.tv_btn_pro);
            // Target amount and asset code are joined with a space, so 100 and CNY give "100 CNY".
            tvPrice.setText(String.format("%s %s",projectBean.getTarget_amount(),projectBean.getAsset_code()));
            String text = tvCrowupType.getContext().getString(R.string.start_after_days);

            tvCrowupType.setText(String.format(text,projectBean.getCan_order_left_days()));

        }else{
            lyStatusPro.setVisibility(View.GONE);
            lyStatusStart.setVisibility(View.VISIBLE);
            ProgressBar progressBar = helper.getView(R.id.progress_bar);
            TextView tvProgress = helper.getView(R.id.tv_progress);
            // The label is FormatUtils.formatNumber of the rate with argument 2, followed by a
            // literal percent sign. The bar gets the rate truncated by the int cast, so 45.67 sets
            // progress 45.
            tvProgress.setText(String.format("%s%%", FormatUtils.formatNumber(projectBean.getRate(),2)));
            progressBar.setProgress((int) projectBean.getRate());
            TextView tvPrice  = helper.getView(R.id.tv_start_price);
            tvCrowupType = helper.getView(R.id.tv_btn_start);
            tvPrice.setText(String.format("%s %s",projectBean.getTarget_amount(),projectBean.getAsset_code()));
            if(type==2){
                tvCrowupType.setVisibility(View.VISIBLE);
                tvCrowupType.setText(String.format(tvCrowupType.getContext().getString(R.string.left_days),
                        projectBean.getLeft_days()));
            }else {
                tvCrowupType.setVisibility(View.GONE);
            }
            //加注次数
            tvCrowupCount = helper.getView(R.id.tv_count_support);
            // tvCrowupType is reused here for the join-amount label, after the button it pointed
            // to above has already been filled in.
            tvCrowupType = helper.getView(R.id.tv_count_crowup);
            tvCrowupCount.setText(String.format(tvCrowupCount.getContext().getString(R.string.supportment_times),projectBean.getSupport_times()));
            String typeText = tvCrowupType.getContext().getString(R.string.crowup_amount);
            tvCrowupType.setText(String.format(typeText,projectBean.getJoin_amount()));
        }

    }


    /**
     * 订单相关
     */
    private void bindOrder(BaseViewHolder helper,Object data) {
        CrowUpOrderBean bean = (CrowUpOrderBean) data;
        EaseImageView imgGoods = helper.getView(R.id.img_store_avatar);
        EaseImageView imgGood = helper.getView(R.id.img_good_avatar);
        TextView tvType = helper.getView(R.id.tv_store_name);
        TextView tvType2 = helper.getView(R.id.tv_order_status);
        TextView tvGoodsTitle = helper.getView(R.id.tv_good_name);
        TextView tvGoodsCount = helper.getView(R.id.tv_good_num);
        TextView tvGoodsPrice = helper.getView(R.id.tv_good_price);
        TextView tvOrder = helper.getView(R.id.tv_btn_order);
        ImageLoader.with(imgGoods).load(bean.getStore_logo()).into(imgGoods);
        //店铺售卖的商品 只获取第一个
        if(bean.getGoods()!=null&&bean.getGoods().size()>0){
            CrowUpOrderBean.CrowUpOrderGood goodBean = bean.getGoods().get(0);
            ImageLoader.with(imgGood).load(goodBean.getGoods_img()).into(imgGood);
            tvGoodsTitle.setText(goodBean.getGoods_name());
            // The count is prefixed with "x ", so 3 goods show "x 3".
            tvGoodsCount.setText(String.format("x %d",goodBean.getGoods_num()));
        }else {
            // Clearing matters because rows are recycled; without it an order with no goods would
            // show the previous row's image, name and count.
            imgGood.setImageDrawable(null);
            tvGoodsTitle.setText("");
            tvGoodsCount.setText("");
        }

        // 商品货币
        if(bean.getPay_info()!=null&&bean.getPay_info().size()>0){
            CrowUpOrderPayInfo orderPayInfo = bean.getPay_info().get(0);
            tvGoodsPrice.setText(String.format("%s %s",orderPayInfo.getAmount(),orderPayInfo.getAsset_code()));
        }else {
            tvGoodsPrice.setText("");
        }
        tvType.setText(bean.getStore_name());
        tvType2.setText(bean.getProject_status());
        // These child views report taps through the base adapter's item-child click listener, not
        // through a listener set here.
        helper.addOnClickListener(R.id.tv_btn_order);
        helper.addOnClickListener(R.id.rv_content);
        helper.addOnClickListener(R.id.ly_store);
        boolean isShowLook = true;
        // The button shows the detail label by default. It switches to the use label only when pay
        // status is non-zero, order type is not 1 and an order-type note is present. Pay status 1,
        // type 2 and a note give btn_use, while pay status 0 always gives the detail label.
        if(bean.getPay_status()!=0){
            if(bean.getOrder_type()!=1&&!TextUtils.isEmpty(bean.getOrder_type_note()))
                isShowLook = false;
        }
        tvOrder.setText(tvOrder.getContext().getString(isShowLook?R.string.store_order_detail:R.string.btn_use));
    }
}
