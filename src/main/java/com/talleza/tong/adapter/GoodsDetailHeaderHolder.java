/*
 * Caches the views of the goods detail header row. These are the banner and its indicator list;
 * the price, title, postage and sales texts; the support, specs and parameter sections; shop info
 * and buttons; the share area; and a single evaluation preview. The constructor looks up each view
 * once. It then gives the banner indicator a horizontal LinearLayoutManager and the support list a
 * horizontal NonScrollingLayoutManager, both built from the adapter's activity, so binding code
 * can use the fields without further lookups.
 */
package com.talleza.tong.adapter;

import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.widget.RoundImageView;

class GoodsDetailHeaderHolder extends RecyclerView.ViewHolder {
    /**
     * Price, title, postage and sales texts shown at the top of the header.
     */
    TextView priceText;
    TextView oldPriceText;
    TextView titleText;
    TextView postageText;
    TextView saleNumText;

    /**
     * Location, specs and parameter texts, followed by the shop avatar, name, fan count and the
     * two shop buttons.
     */
    TextView locationText;
    TextView specsText;
    TextView paramText;
    RoundImageView shopImage;
    TextView shopNameText;
    TextView fansNumText;
    TextView allGoodsButton;

    TextView goShopButton;
    final TextView shareText;
    private final TextView shareDetailText;
    private final View shareLayout;

    final TextView evalNumText;

    /**
     * Views for the one evaluation previewed in the header. The reviewer's avatar and name are
     * held in userImage and userNameText below.
     */
    final TextView evalTimeText;
    final TextView evalDetailText;
    final TextView evalGoodsText;
    final TextView evalServiceText;
    final TextView evalExpressText;

    RecyclerView supportRecycler;
    final TextView emptyText;

    final View line;

    final View evalContent;
    final View specsContent;
    View supportContent;
    ViewPager bannerPager;
    final View paramContent;
    RecyclerView bannerIndicator;
    private final View shareLine;

    final ImageView userImage;

    final TextView userNameText;

    int pageIndex;
    final GoodsDetailAdapter adapter;

    /**
     * Every id must exist in the inflated layout. findViewById returns null for a missing id, and
     * the setLayoutManager calls below would then throw a NullPointerException for the two lists.
     */
    public GoodsDetailHeaderHolder(GoodsDetailAdapter goodsDetailAdapter, View itemView) {
        super(itemView);
        adapter = goodsDetailAdapter;

        bannerPager = itemView.findViewById(R.id.bnner_view);
        bannerIndicator = itemView.findViewById(R.id.rv_banner_indicator);
        priceText = itemView.findViewById(R.id.tv_price);
        oldPriceText = itemView.findViewById(R.id.tv_price_old);
        titleText = itemView.findViewById(R.id.tv_title);
        postageText = itemView.findViewById(R.id.tv_postage);
        saleNumText = itemView.findViewById(R.id.tv_sale_num);
        locationText = itemView.findViewById(R.id.tv_location);

        supportContent = itemView.findViewById(R.id.ll_support_content);
        paramContent = itemView.findViewById(R.id.ll_param_content);
        specsContent = itemView.findViewById(R.id.ll_specs_content);
        supportRecycler = itemView.findViewById(R.id.rv_support);
        specsText = itemView.findViewById(R.id.tv_specs);
        paramText = itemView.findViewById(R.id.tv_param);

        shopImage = itemView.findViewById(R.id.iv_shop_img);
        shopNameText = itemView.findViewById(R.id.tv_shop_name);
        fansNumText = itemView.findViewById(R.id.tv_fans_num);
        allGoodsButton = itemView.findViewById(R.id.btn_all_goods);
        goShopButton = itemView.findViewById(R.id.btn_go_shop);

        line = itemView.findViewById(R.id.line);

        shareText = itemView.findViewById(R.id.tv_share);
        shareDetailText = itemView.findViewById(R.id.tv_share_detail);
        shareLayout = itemView.findViewById(R.id.ll_share);
        shareLine = itemView.findViewById(R.id.id_share_line);

        emptyText = itemView.findViewById(R.id.tv_empty);

        evalContent = itemView.findViewById(R.id.ll_eval_content);

        evalNumText = itemView.findViewById(R.id.tv_eval_num);

        userImage = itemView.findViewById(R.id.iv_user_img);
        userNameText = itemView.findViewById(R.id.tv_user_name);
        evalTimeText = itemView.findViewById(R.id.tv_eval_time);
        evalDetailText = itemView.findViewById(R.id.tv_eval_detail);
        evalGoodsText = itemView.findViewById(R.id.tv_eval_goods);
        evalServiceText = itemView.findViewById(R.id.tv_eval_service);
        evalExpressText = itemView.findViewById(R.id.tv_eval_express);
        // The banner indicator keeps normal scrolling. The support list uses
        // NonScrollingLayoutManager, so its row cannot be scrolled sideways.
        LinearLayoutManager bannerLayoutMgr = new LinearLayoutManager(goodsDetailAdapter.activity);
        LinearLayoutManager supportLayoutMgr = new NonScrollingLayoutManager(this,
                goodsDetailAdapter.activity, goodsDetailAdapter);
        bannerIndicator.setLayoutManager(bannerLayoutMgr);
        supportRecycler.setLayoutManager(supportLayoutMgr);
        // LinearLayoutManager defaults to vertical, so without these calls the indicator and
        // support items would stack instead of lining up in a row.
        bannerLayoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
        supportLayoutMgr.setOrientation(LinearLayoutManager.HORIZONTAL);
    }
}
