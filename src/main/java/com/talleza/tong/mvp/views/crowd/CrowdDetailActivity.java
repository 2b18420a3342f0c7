/*
 * Shows the details of one crowd sale item, which it fetches by id from the server when the screen
 * starts. initData reads the intent extras, shows a progress indicator, starts the request with a
 * CrowdDetailCallback and subscribes to buy messages on the bus. bindDetail fills the header
 * according to the sale status, then the asset summary, the release dates and the release-rule
 * list. It keeps the bean in detail, where the buy button, the countdown restart and the
 * release-rule toggle read it. A Runnable posted on the timer view drives the countdown; onStop
 * removes it and onRestart posts it again. The release-rule list shows at most two rows until the
 * arrow expands it.
 */
package com.talleza.tong.mvp.views.crowd;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.adapter.MultiItemAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.crowd.CrowdDetailBean;
import com.talleza.tong.mvp.model.crowd.CrowdItemAssetBean;
import com.talleza.tong.mvp.model.crowd.ReleaseRulesBean;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.helpers.rxbus.RxCrowBuyMessage;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.view_lib.AutoScaleTextView;
import com.warkiz.widget.Indicator;
import com.warkiz.widget.IndicatorSeekBar;

import java.math.BigDecimal;
import java.util.List;

public class CrowdDetailActivity  extends BaseAppActivity {


    @BindView(R.id.top_normal_centerName)
    AutoScaleTextView topNormalCenterName;

    @BindView(R.id.crowd_detail_top_timerType)
    TextView crowdDetailTopTimerType;
    @BindView(R.id.crowd_detail_top_timer)
    TextView crowdDetailTopTimer;

    @BindView(R.id.crowd_detail_top_codeImg)
    ImageView crowdDetailTopCodeImg;
    @BindView(R.id.crowd_detail_top_code)
    TextView crowdDetailTopCode;
    @BindView(R.id.crowd_detail_top_change)
    TextView crowdDetailTopChange;
    @BindView(R.id.crowd_detail_top_typeName)
    TextView crowdDetailTopTypeName;
    @BindView(R.id.crowd_detail_top_progress)
    IndicatorSeekBar crowdDetailTopProgress;
    @BindView(R.id.crowd_detail_top_acceptCode)
    TextView crowdDetailTopAcceptCode;
    @BindView(R.id.crowd_detail_top_total)
    TextView crowdDetailTopTotal;
    @BindView(R.id.crowd_detail_top_limit)
    TextView crowdDetailTopLimit;
    @BindView(R.id.crowd_detail_release_typeName)
    TextView crowdDetailReleaseTypeName;
    @BindView(R.id.crowd_detail_release_timeList)
    LinearLayout crowdDetailReleaseTimeList;
    @BindView(R.id.crowd_detail_top_timerGroup)
    LinearLayout topTimerGroup;

    @BindView(R.id.crowd_detail_domain_title)
    TextView crowdDetailDomainTitle;
    @BindView(R.id.crowd_detail_domain_content)
    TextView crowdDetailDomainContent;
    @BindView(R.id.crowd_detail_name_ch)
    TextView crowdDetailNameCh;
    @BindView(R.id.crowd_detail_name_en)
    TextView crowdDetailNameEn;

    @BindView(R.id.crowd_detail_total_status)
    TextView crowdDetailTotalStatus;
    @BindView(R.id.crowd_detail_total_day)
    TextView crowdDetailTotalDay;
    @BindView(R.id.crowd_detail_total_issue)
    TextView crowdDetailTotalIssue;
    @BindView(R.id.crowd_detail_total_circulate)
    TextView crowdDetailTotalCirculate;
    @BindView(R.id.crowd_detail_total_value)
    TextView crowdDetailTotalValue;

    @BindView(R.id.crowd_detail_release_beginTime)
    TextView crowdDetailReleaseBeginTime;

    @BindView(R.id.crowd_detail_top_release_rate)
    TextView crowd_detailTopReleaseRate;

    @BindView(R.id.crowd_detail_intro_content)
    TextView crowd_detailIntroContent;

    @BindView(R.id.cl_dtoing_btn)
    View clDtoing;

    @BindView(R.id.crowd_detail_raiseLeft)
    TextView crowd_detail_raiseLeft;

    @BindView(R.id.crowd_detail_release_dayListShowHide)
    ImageView crowdDetailReleaseDayListShowHide;

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_crowd_detail);
    }

    @Override
    protected void initData() {
        // A missing extra gives id 0, which is still sent to the server as the string "0".
        int asset_dto_id = getIntent().getIntExtra("asset_dto_id", 0);
        // When this is true, bindDetail hides the buy button whatever the status is.
        fromPurchased = getIntent().getBooleanExtra("fromPurchased", false); //是否来自已购列表

        showProgress("");
        //获取详情
        BaseRequestPresenter.convert(new BaseRequestPresenter().getServerApi(this).getCrowdDetail(asset_dto_id + ""), new CrowdDetailCallback(this));

        // Buy messages go to a BuyMessageSubscriber that holds this activity, and onDestroy ends
        // the subscription through RxBusHelper.
        RxBusHelper.getInstance().subscribe(this, RxCrowBuyMessage.class, new BuyMessageSubscriber(this));
    }

    @Override
    public void loadData(int action, Object object) {

    }


    /**
     * The same instance is posted by startCountdown and removed in onStop and onRestart, so
     * removeCallbacks matches the pending tick.
     */
    private Runnable timerTask = new CountdownTask(this);
    private boolean fromPurchased = false;

    /**
     * The input must start with a date of the form "Y-M-D", optionally followed by a space and
     * more text. Fewer than three '-' parts before the first space makes the dateParts indexing
     * throw. Null or empty input yields "".
     */
    private String formatDate(String date) {
        if (!TextUtils.isEmpty(date)) {
            String[] split = date.split(" ");
            String[] dateParts = split[0].split("-");
            // Input of the form "Y-M-D hh:mm" becomes Y, label, M, label, D, label. The time after
            // the space is dropped.
            return dateParts[0] + getString(R.string.frag_home_crowd_text48) + dateParts[1] + getString(R.string.frag_home_crowd_text49) + dateParts[2] + getString(R.string.frag_home_crowd_text50);
        }
        return "";
    }

    private void startCountdown() {
        // Only the first tick is posted here, one second out. Calling this twice without removing
        // timerTask leaves two pending posts.
        crowdDetailTopTimer.postDelayed(timerTask, 1000);
    }

    /**
     * Holds the last bound bean. It stays null until bindDetail runs, and onRestart and the buy
     * button read it.
     */
    CrowdDetailBean detail;
    @SuppressLint("SetTextI18n")
    void bindDetail(CrowdDetailBean detail) {

        // The language preference defaults to "zh". Only "zh" and "en" pick a timer background, so
        // any other value keeps the layout's own background.
        SharedPreferences sp = getSharedPreferences("walletSetting", Context.MODE_PRIVATE);
        String language = sp.getString("multi_language", "zh");
        this.detail = detail;

        // This line only ever hides the buy button, so the button stays visible only when the
        // status is 2 and the screen was not opened from the purchased list.
        if (detail.getStatus() != 2 || fromPurchased) clDtoing.setVisibility(View.GONE);
        switch (detail.getStatus()) {
            case 1:
                // trans_begin is overwritten with the milliseconds left until it, measured now, so
                // after this call the field holds a duration rather than a time.
                detail.setTrans_begin(detail.getTrans_begin() - System.currentTimeMillis());
                startCountdown();
                if (language.equals("zh")) {
                    topTimerGroup.setBackgroundResource(R.mipmap.bg_crowd_detail_state_top1);
                }
                if (language.equals("en")) {
                    topTimerGroup.setBackgroundResource(R.mipmap.bg_crowd_detail_state_top1_en);
                }
                crowdDetailTopTypeName.setText(getString(R.string.frag_home_crowd_text32));
                break;
            case 2:
                crowd_detail_raiseLeft.setVisibility(View.VISIBLE);
                // Shows the amount still open to raise, which is total minus the amount collected.
                crowd_detail_raiseLeft.setText("(" + getString(R.string.frag_home_crowd_text57) + FormatUtils.formatNumber(detail.getTotal() - detail.getAmount(), "") + ")");

                crowdDetailTopTimerType.setText(getString(R.string.frag_home_crowd_text2));
                // Status 2 stores the time left until trans_end in the same trans_begin field that
                // status 1 uses.
                detail.setTrans_begin(detail.getTrans_end() - System.currentTimeMillis());
                startCountdown();
                if (language.equals("zh")) {
                    topTimerGroup.setBackgroundResource(R.mipmap.bg_crowd_detail_state_top2);
                }
                if (language.equals("en")) {
                    topTimerGroup.setBackgroundResource(R.mipmap.bg_crowd_detail_state_top2_en);
                }
                crowdDetailTopTypeName.setText(getString(R.string.frag_home_crowd_text4));
                crowdDetailTopTypeName.setBackgroundResource(R.mipmap.bg_crowd_detail_state3);

                // The percentage raised is amount divided by total, times 100. The cast relies on
                // roundDecimal returning a Float when its third argument is 3, while the calls
                // below with 2 are cast to String. progressText exists only after
                // initViewsAndListener has run.
                float percent = (Float) FormatUtils.roundDecimal(-1, 2, 3, new BigDecimal(detail.getAmount() / detail.getTotal() * 100.0));
                crowdDetailTopProgress.setProgress(percent);
                progressText.setText(String.valueOf(percent) + "%");

                break;
            case 3:
                topTimerGroup.setVisibility(View.GONE);
                crowdDetailTopTypeName.setText(getString(R.string.frag_home_crowd_text15));
                crowdDetailTopTypeName.setBackgroundResource(R.mipmap.bg_crowd_detail_state2);
                break;
            case 4:
                topTimerGroup.setVisibility(View.GONE);
                crowdDetailTopTypeName.setText(getString(R.string.frag_home_crowd_text16));
                crowdDetailTopTypeName.setBackgroundResource(R.mipmap.bg_crowd_detail_state4);

                double rate = detail.getRelease_rate();

                crowd_detailTopReleaseRate.setVisibility(View.VISIBLE);

                //转换成百分比
                double standard = Math.round(rate * 10000) / (double)100;
                crowd_detailTopReleaseRate.setText(getString(R.string.frag_home_crowd_text33) + FormatUtils.formatNumber(standard, 2) + "%");
                // The seek bar gets the same two-decimal text parsed back to a float, so the bar
                // and the label show the same value.
                crowdDetailTopProgress.setProgress(Float.valueOf(FormatUtils.formatNumber(standard, 2)));
                progressText.setText(FormatUtils.formatNumber(standard, 2) + "%");
                break;
            case 5:
                topTimerGroup.setVisibility(View.GONE);
                crowdDetailTopTypeName.setText(getString(R.string.frag_home_crowd_text5));
                crowdDetailTopTypeName.setBackgroundResource(R.mipmap.bg_crowd_detail_state5);
                break;
        }

        // The fields from here on are filled for every status, after the header part that depends
        // on the status.
        crowdDetailTopCode.setText(detail.getAsset_code());
        String collectPrice = (String) FormatUtils.roundDecimal(-1, 8, 2, new BigDecimal(detail.getCollect_price()));
        // Reads as one unit of the asset equals the collect price in the collect asset, such as
        // "1ABC=0.5XYZ".
        crowdDetailTopChange.setText("1" + detail.getAsset_code() + "=" + collectPrice + detail.getCollect_asset_code());
        CrowdItemAssetBean asset = detail.getAsset();
        // Without an asset object, the logo, names, issue figures and market value keep their
        // layout text.
        if (asset != null) {
            crowd_detailIntroContent.setText(asset.getComment());
            crowd_detailIntroContent.setText(detail.getRemark());
            ImageLoader.with(this).load(asset.getLogo()).placeholder(R.mipmap.ic_launcher).into(crowdDetailTopCodeImg);

            crowdDetailDomainTitle.setText(asset.getName() + "(" + asset.getCode() + ")");
            crowdDetailDomainContent.setText(asset.getComment());

            crowdDetailNameCh.setText(asset.getName());
            crowdDetailNameEn.setText(asset.getCode());

            // Asset statuses other than 0, 1 and 2 leave the status text unchanged.
            switch (asset.getStatus()) {
                case 0:
                    crowdDetailTotalStatus.setText(getString(R.string.frag_home_crowd_text32));
                    break;
                case 1:
                    crowdDetailTotalStatus.setText(getString(R.string.frag_home_crowd_text36));
                    break;
                case 2:
                    crowdDetailTotalStatus.setText(getString(R.string.frag_home_crowd_text35));
                    break;
            }
            crowdDetailTotalIssue.setText(FormatUtils.formatNumber(asset.getTotal(), ""));
            crowdDetailTotalCirculate.setText(FormatUtils.formatNumber(asset.getFlow_amount(), ""));
            // The market value shown is the collect price times the asset's total issue.
            crowdDetailTotalValue.setText(getString(R.string.charge_succeed_docs4) + FormatUtils.formatNumber(detail.getCollect_price() * asset.getTotal(), ".00"));
        }
        crowdDetailTopAcceptCode.setText(detail.getCollect_asset_code());
        crowdDetailTopTotal.setText(FormatUtils.formatNumber(detail.getTotal(), ""));
        String buyMin = (String) FormatUtils.roundDecimal(-1, 0, 2, new BigDecimal(detail.getBuy_min()));
        crowdDetailTopLimit.setText(FormatUtils.toDisplayString(detail.getBuy_min()) + "-" + FormatUtils.toDisplayString(detail.getBuy_max()) + detail.getAsset_code());
        String frozenBegin = FormatUtils.toDisplayString(detail.getFrozen_begin());
        String frozenEnd = FormatUtils.toDisplayString(detail.getFrozen_end());
        // The frozen range is shown only when both ends are non-empty, so that formatDate gets a
        // date on each side.
        if (!TextUtils.isEmpty(frozenBegin) && !TextUtils.isEmpty(frozenEnd))
            crowdDetailReleaseTypeName.setText(formatDate(frozenBegin) + "-" + formatDate(frozenEnd));
        String releaseBegin = FormatUtils.toDisplayString(detail.getRelease_begin());
        if (!TextUtils.isEmpty(releaseBegin))
            crowdDetailReleaseBeginTime.setText(formatDate(releaseBegin) + getString(R.string.frag_home_crowd_text51));
        List<ReleaseRulesBean> release_rules = detail.getRelease_rules();
        if (release_rules != null) {
            // The list starts collapsed at min(size, 2) rows: five rules show two rows, and one
            // rule shows one.
            bindReleaseRules(release_rules, 2 >= release_rules.size() ? release_rules.size() : 2);
        }

        String begin = FormatUtils.toDisplayString(detail.getBegin());
        crowdDetailTotalDay.setText(begin);
    }

    private boolean releaseListExpanded = false;
    private List<ReleaseRulesBean> releaseRules;
    /**
     * Rebuilds the rows from the first numReleaseRules entries of rules, a count that must not
     * exceed rules.size(), and keeps rules for the expand toggle. Each call inflates fresh rows,
     * so the number shown always equals numReleaseRules.
     */
    private void bindReleaseRules(List<ReleaseRulesBean> rules, int numReleaseRules) {
        if (rules == null) return;
        releaseRules = rules;
        //展开时先移除掉旧的，再重新添加
        crowdDetailReleaseTimeList.removeAllViews();
        for (int i = 0; i < numReleaseRules; i++) {
            // The row is inflated with no parent, so its root layout attributes are dropped and
            // addView gives it the list's default layout params.
            View itemView = LayoutInflater.from(this).inflate(R.layout.item_crowd_detail_release_rules, null);
            TextView day = itemView.findViewById(R.id.item_crowd_releaseRulesDay);
            TextView rate = itemView.findViewById(R.id.item_crowd_releaseRulesRate);
            TextView releaseType = itemView.findViewById(R.id.item_crowd_releaseType);
            ReleaseRulesBean releaseRulesBean = rules.get(i);
            // Types other than 1 and 2 keep the row layout's own text.
            switch (releaseRulesBean.getType()) {
                case 1:
                    releaseType.setText(getString(R.string.release_type1));
                    break;
                case 2:
                    releaseType.setText(getString(R.string.release_type2));
                    break;

            }
            //显示时间
            String beginTime = FormatUtils.toDisplayString(releaseRulesBean.getBegin());
            String endTime = FormatUtils.toDisplayString(releaseRulesBean.getEnd());
            // Both ends go through formatDate, so each must be a Y-M-D date or empty.
            day.setText(formatDate(beginTime) + "- -" + formatDate(endTime));

            //转换成百分比
            double standard = Math.round(releaseRulesBean.getRate() * 10000) / (double)100;

            // The trailing %% prints a literal percent sign: the label, then a value such as
            // 12.35, then %.
            rate.setText(String.format("%s%s%%",getString(R.string.frag_home_crowd_text34),FormatUtils.formatNumber(standard,2)));
            crowdDetailReleaseTimeList.addView(itemView);
        }
    }

    /**
     * Label shown above the seek bar's indicator. initViewsAndListener creates it, and bindDetail
     * updates it for statuses 2 and 4.
     */
    TextView progressText;

    @Override
    public void initViewsAndListener() {

        topNormalCenterName.setText(getString(R.string.frag_home_crowd_text31));

        Indicator indicator = crowdDetailTopProgress.getIndicator();
        // Built in code rather than bound, because it is handed to the indicator as its top
        // content view.
        progressText = new TextView(this);
        progressText.setGravity(Gravity.CENTER);
        progressText.setTextSize(12);
        progressText.setPadding(5, 3, 5, 3);
        progressText.setTextColor(getResources().getColor(R.color.white));
        // Shows 0% until a detail with status 2 or 4 replaces it.
        progressText.setText("0%");
        indicator.setTopContentView(progressText);

        crowdDetailTopProgress.setOnTouchListener(new ProgressTouchListener(this));
    }

    @Override
    public void loadMoreData(int action, Object object) {

    }

    @Override
    public void loadNoData(int action) {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills every @BindView field and attaches the click handlers, so no bound view may be
        // touched before this call.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        RxBusHelper.getInstance().unSubcribe();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Cancels the pending tick so the countdown does not run while the screen is hidden.
        crowdDetailTopTimer.removeCallbacks(timerTask);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Only statuses 1 and 2 run a countdown, so other statuses, and a detail that has not
        // loaded yet, skip the restart.
        if (detail != null && (detail.getStatus() == 1 || detail.getStatus() == 2)) {
            // A detail bound while stopped has already posted a tick; only one may run.
            crowdDetailTopTimer.removeCallbacks(timerTask);
            startCountdown();
        }
    }

    @OnClick({R.id.iv_top_back, R.id.cl_dtoing_btn, R.id.crowd_detail_release_dayListShowHide})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.cl_dtoing_btn:
                // When this check shows the create-wallet dialog, the buy dialog is skipped.
                if(AccountUtils.isShowCreateWalletDialog(this))return;

                // Passes the bound detail's asset codes, id and collect price to the buy input
                // dialog.
                MultiItemAdapter.showCrowdBuyInputDialog(this, detail.getCollect_asset_code(), detail.getAsset_code(), detail.getId(), detail.getCollect_price());

                break;
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.crowd_detail_release_dayListShowHide:
                if (releaseRules == null) return;
                // Expands to every rule only when there are more than two and the list is
                // collapsed. Any other click collapses to min(size, 2) and shows the down arrow,
                // so with two or fewer rules the arrow always stays down.
                if (2 < releaseRules.size() && !releaseListExpanded) {
                    crowdDetailReleaseDayListShowHide.setImageResource(R.mipmap.ic_crowd_up_arrows);
                    releaseListExpanded = true;
                    bindReleaseRules(releaseRules, releaseRules.size());
                } else {
                    crowdDetailReleaseDayListShowHide.setImageResource(R.mipmap.ic_arrow_down_gray);
                    releaseListExpanded = false;
                    bindReleaseRules(releaseRules, 2 >= releaseRules.size() ? releaseRules.size() : 2);
                }
                break;
        }
    }
}
