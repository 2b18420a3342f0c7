/*
 * Shows the detail page of a single pre-sale project and lets the user open the support sheet,
 * chat with the store or visit the store. initData reads the project id from the intent and asks
 * AdvanceSaleDetailPresenter to load it. showProjectDetail then fills the views from a
 * CrowUpProjectDetailBean and keeps that bean in projectDetail. The click handlers and the
 * bottom-sheet dialog read that stored bean and do nothing until it is set. bindViews has to run
 * before showProjectDetail, since every field it writes to is assigned there.
 */
package com.talleza.tong.mvp.views.megaStore;

import android.graphics.Color;
import android.support.design.widget.BottomSheetDialog;
import android.text.TextUtils;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.store.CrowUpProjectDetailBean;
import com.talleza.tong.mvp.presenter.stroes.impl.AdvanceSaleDetailPresenter;
import com.talleza.tong.util.StoreRouteUtil;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.util.FormatUtils;
import com.hyphenate.easeui.widget.EaseImageView;
import com.zhengsr.viewpagerlib.bean.PageBean;
import com.zhengsr.viewpagerlib.indicator.TransIndicator;
import com.zhengsr.viewpagerlib.view.BannerViewPager;

import java.util.List;

/**
 * Acts as the click listener for the go-to-store, support-now and contact-service buttons, which
 * are all routed through onClick.
 */
public class AdvanceSaleDetailActivity extends BaseAppActivity implements View.OnClickListener{

    private BannerViewPager bannerViewPager;
    private TransIndicator indicator;
    private ImageView topBackgroundImage;
    private TextView titleText;
    private TextView proTimeText;
    private TextView saleMsgText;
    private TextView lastDayText;
    private TextView joinedAmountText;
    private TextView supportAmountText;
    private TextView rewardTimeText;
    private TextView targetAmountText;
    private LinearLayout crowUpStatusLayout;
    private TextView rateText;
    private TextView buyAmountText;
    private TextView startDaysText;
    private EaseImageView storeAvatar;
    private TextView storeNameText;
    private TextView goStoreText;
    private LinearLayout imgsLayout;
    private LinearLayout progressProLayout;
    private LinearLayout progressStartLayout;
    private TextView proDaysText;
    private WebView webView;
    private TextView connectServerText;
    private TextView crowUpNowText;

    private AdvanceSaleDetailPresenter presenter;

    /**
     * Looks up every view once and registers this activity as the click listener for the three
     * action buttons. Without it, every view field used later stays null.
     */
    private void bindViews(){
        bannerViewPager = findViewById(R.id.viewPager_top);
        indicator = findViewById(R.id.indicator_top);
        topBackgroundImage = findViewById(R.id.img_top_bg);
        titleText = findViewById(R.id.tv_title);
        proTimeText = findViewById(R.id.tv_pro_time);
        saleMsgText = findViewById(R.id.tv_sale_msg);
        lastDayText = findViewById(R.id.tv_last_day);
        joinedAmountText = findViewById(R.id.tv_joined_amount);
        supportAmountText = findViewById(R.id.tv_support_amount);
        rewardTimeText = findViewById(R.id.tv_reward_time);
        targetAmountText = findViewById(R.id.tv_target_amount);
        crowUpStatusLayout = findViewById(R.id.ly_crowup_status);
        rateText = findViewById(R.id.tv_rate);
        buyAmountText = findViewById(R.id.tv_buy_amount);
        startDaysText = findViewById(R.id.tv_start_days);
        storeAvatar = findViewById(R.id.img_store_avatar);
        storeNameText = findViewById(R.id.tv_store_name);
        goStoreText = findViewById(R.id.tv_go_store);
        imgsLayout = findViewById(R.id.ly_imgs);
        connectServerText = findViewById(R.id.tv_btn_connect_server);
        crowUpNowText = findViewById(R.id.tv_btn_crowup_now);
        progressProLayout = findViewById(R.id.ly_progress_pro);
        progressStartLayout = findViewById(R.id.ly_progress_start);
        proDaysText = findViewById(R.id.tv_pro_days);
        webView = findViewById(R.id.webview);

        goStoreText.setOnClickListener(this);
        crowUpNowText.setOnClickListener(this);
        connectServerText.setOnClickListener(this);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_advance_sale_detail);
    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void initViewsAndListener() {
        // Runs before anything touches the view fields.
        bindViews();

        // A transparent status bar with fitsSystemWindows off lets the top content draw underneath
        // the status bar.
        mImmersionBar.barColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        ((ImageView)findViewById(R.id.iv_top_back)).setOnClickListener(new AdvanceSaleDetailBackClickListener(this));
    }

    @Override
    protected void initData() {
        // The presenter is created and attached here rather than in initPresenter, so it exists
        // before the load below starts.
        presenter = new AdvanceSaleDetailPresenter(this);
        presenter.attachView(this);

        // -1 marks a missing extra. In that case the screen closes instead of loading anything.
        int id_project = getIntent().getIntExtra("extra_info", -1);
        if(id_project == -1){
            finish();
        } else {
            presenter.loadSaleDetail(id_project);
        }
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadData(int type, Object datas) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @Override
    public void loadMoreData(int type, Object datas) {

    }

    /**
     * Wraps the image URLs and indicator into a PageBean and hands item binding to
     * DetailBannerLoader. The indicator is cleared before the pager is set up.
     */
    private void initBanner(List<String> datas) {
        PageBean bean = new PageBean.Builder<String>()
                .data(datas)
                .indicator(indicator)
                .builder();
        indicator.removeAllViews();

        bannerViewPager.setPageListener(bean, R.layout.item_banner_loop_layout, new DetailBannerLoader(this));
    }

    /**
     * Stays null until showProjectDetail is called. onClick checks it so that taps made before
     * loading finishes are ignored.
     */
    CrowUpProjectDetailBean projectDetail;

    /**
     * 展示项目详细信息
     */
    public void showProjectDetail(CrowUpProjectDetailBean projectDetail){
        // The field is assigned before the null check, so passing null also clears an earlier
        // project. The buttons then stop acting.
        this.projectDetail = projectDetail;
        if(this.projectDetail == null) return;

        titleText.setText(this.projectDetail.getProject_name());

        // The banner is only built for a non-empty image list; otherwise it stays as the layout
        // left it.
        if(this.projectDetail.getImg_show() != null && this.projectDetail.getImg_show().size() > 0){
            initBanner(this.projectDetail.getImg_show());
        }

        // Formatted amount, a space and the asset code.
        joinedAmountText.setText(String.format("%s %s", FormatUtils.formatAmount(this.projectDetail.getJoin_amount()), this.projectDetail.getAsset_code()));

        // The project type "starting" means it has not opened yet. The page shows the start date
        // and disables the support button with a not-started label. Any other type swaps the
        // progress layouts and fills the status block.
        if("starting".equals(this.projectDetail.getProject_type())){
            String startDate = FormatUtils.formatDate(projectDetail.getStart_time());
            proDaysText.setText(String.format(getString(R.string.start_at_prefix), startDate));

            crowUpNowText.setEnabled(false);
            crowUpNowText.setText("暂未开始");
        } else {
            progressProLayout.setVisibility(View.GONE);
            progressStartLayout.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(this.projectDetail.getProject_type_note())){
                proTimeText.setText(this.projectDetail.getProject_type_note());
            }

            int last_day = this.projectDetail.getLeft_days();
            lastDayText.setText(String.valueOf(last_day));
            crowUpStatusLayout.setVisibility(View.VISIBLE);
            // The target amount is joined straight to the asset code, with no formatting and no
            // space.
            targetAmountText.setText(projectDetail.getTarget_amount() + projectDetail.getAsset_code());

            // %% in the format string writes a literal percent sign, so a formatted rate of 12.5
            // shows as 12.5%.
            rateText.setText(String.format("%s%%", FormatUtils.formatNumber(projectDetail.getRate(), 2)));
            buyAmountText.setText(String.valueOf(projectDetail.getSupport_times()));
            startDaysText.setText(String.valueOf(projectDetail.getStart_days()));
        }

        saleMsgText.setText(this.projectDetail.getDetails());
        // Formatted price, asset code with no space between them, then the support suffix.
        supportAmountText.setText(String.format("%s%s 支持", FormatUtils.formatAmount(this.projectDetail.getPrice()), this.projectDetail.getAsset_code()));
        rewardTimeText.setText(this.projectDetail.getReturn_date());
        storeNameText.setText(this.projectDetail.getStore_name());
        ImageLoader.with(storeAvatar).load(this.projectDetail.getStore_logo()).into(storeAvatar);

        // img_info holds an HTML fragment. Each <img tag gets an inline max-width of 100% so that
        // images shrink to the WebView width. A null value loads an empty page.
        String infoUrl = projectDetail.getImg_info();
        String content = infoUrl == null ? "" : infoUrl.replace("<img", "<img style=\"display:        ;max-width:100%;\"");
        webView.loadDataWithBaseURL(null, content, "text/html;charset=utf-8","utf-8", null);
    }

    /**
     * Assumes projectDetail is set, which onClick checks before calling this. The parent of the
     * content view is made transparent so that the sheet's own layout background shows. The minus,
     * plus and submit listeners all share tv_dialog_num, so the quantity submitted is whatever
     * that view shows.
     */
    private void showCrowUpDialog(){
        final BottomSheetDialog dialog = new BottomSheetDialog(this);
        View _view = dialog.getLayoutInflater().inflate(R.layout.dialog_crowup_sale, null);
        dialog.setContentView(_view);
        ((View) _view.getParent()).setBackgroundColor(Color.TRANSPARENT);
        EaseImageView img_dialog_store_avatar = _view.findViewById(R.id.img_dialog_store_avatar);
        TextView tv_dialog_good_name = _view.findViewById(R.id.tv_dialog_good_name);
        TextView tv_dialog_good_price = _view.findViewById(R.id.tv_dialog_good_price);
        TextView tv_dialog_good_joined = _view.findViewById(R.id.tv_dialog_good_joined);
        final TextView tv_dialog_num = _view.findViewById(R.id.tv_dialog_num);
        // The first banner image stands in as the sheet's thumbnail, and the view is left empty
        // when there are no images.
        if(projectDetail.getImg_show() != null && projectDetail.getImg_show().size() > 0){
            ImageLoader.with(this).load(projectDetail.getImg_show().get(0)).into(img_dialog_store_avatar);
        }
        tv_dialog_good_name.setText(projectDetail.getProject_name());
        tv_dialog_good_price.setText(String.format("%s %s", projectDetail.getPrice(), projectDetail.getAsset_code()));
        tv_dialog_good_joined.setText(String.format("已有%d位支持者", projectDetail.getSupport_times()));
        _view.findViewById(R.id.img_dialog_close).setOnClickListener(new DismissDialogClickListener(this, dialog));
        _view.findViewById(R.id.img_dialog_btn_num_sub).setOnClickListener(new DecreaseNumberClickListener(this, tv_dialog_num));
        _view.findViewById(R.id.img_dialog_btn_num_add).setOnClickListener(new IncreaseNumberClickListener(this, tv_dialog_num));
        _view.findViewById(R.id.tv_dialog_btn_submit).setOnClickListener(new PreviewOrderClickListener(this, tv_dialog_num));
        dialog.show();
    }

    /**
     * Each case is guarded by the projectDetail null check, so taps before the data arrives do
     * nothing.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        switch (id){
            case R.id.tv_btn_crowup_now:
                // the dialog needs the loaded project detail
                if(projectDetail != null){
                    showCrowUpDialog();
                }
                break;
            case R.id.tv_btn_connect_server:
                if(projectDetail != null){
                    String store_qq = projectDetail.getStore_qq();
                    // A null or empty chat account shows a toast and returns before any
                    // navigation.
                    if(TextUtils.isEmpty(store_qq)){
                        showToast("商家未提供客服账号");
                        return;
                    }
                    StoreRouteUtil.jumpToStoreChat(this, store_qq);
                }
                break;
            case R.id.tv_go_store:
                if(projectDetail != null){
                    StoreRouteUtil.jumpToStoreMain(this, projectDetail.getStore_id());
                }
                break;
        }
    }
}
