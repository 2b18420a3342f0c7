/*
 * Lists wallet transaction records page by page, in one of several modes chosen by the trades_type
 * intent extra: market-transfer, friend_record, bill, or any other value. The mode sets the title
 * bar's look and which filters show. Each presenter.loadBillLogs call receives the current year
 * and month, the asset code and the trade type as its query. Changing the month, asset or type
 * filter resets pageIndex to 1 and reloads, while the load-more listener asks for the next page
 * only when the last page came back full. The presenter reports back through loadData, loadNoData,
 * showPageState and showBillLogs.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetTrustAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.mvp.presenter.wallet3.WalletLogsPresenter;
import com.talleza.tong.mvp.views.wallet.BillLogsView;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.timepicker.CustomDatePicker;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.walletlib.mvp.model.WalletBillLogsBean;
import com.mylhyl.circledialog.CircleDialog;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;

import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

/**
 * 钱包流水
 */
public class WalletLogsActivity extends BaseAppActivity implements BillLogsView {

  @Inject
  WalletLogsPresenter presenter;
  @BindView(R.id.wallet_logs_timePicker)
  TextView walletLogsTimePicker;
  @BindView(R.id.iv_filter)
  ImageView iv_filter;
  @BindView(R.id.ly_top)
  View layoutTop;

  @BindView(R.id.wallet_logs_list)
  RecyclerView walletLogsList;
  /**
   * Mode read from the trades_type extra. initData, the load-more listener and the title setup all
   * read it, so initViewsAndListener must set it before those run.
   */
  String tradesType;

  @BindView(R.id.ly_data_filter)
  View layoutDataFilter;
  @BindView(R.id.ly_bill_filter)
  View lyBillFilter;
  @BindView(R.id.top_normal_centerName)
  TextView topNormalCenterName;
  @BindView(R.id.swipe_loadmore)
  SmartRefreshLayout refreshLayout;

  @BindView(R.id.title_bar_group)
  View titleBarGroup;

  @BindView(R.id.top_back_icon)
  ImageView topBackIcon;

  @BindView(R.id.ly_bill_code)
  View lyBillCode;
  @BindView(R.id.tv_bill_code)
  TextView tvBillCode;
  @BindView(R.id.img_arrow_bill_code)
  ImageView imgArrowBillCode;

  @BindView(R.id.ly_bill_type)
  View lyBillType;
  @BindView(R.id.tv_bill_type)
  TextView tvBillType;
  @BindView(R.id.img_arrow_bill_type)
  ImageView imgArrowBillType;

  @BindView(R.id.ly_bill_picker)
  View lyBillPicker;
  @BindView(R.id.img_arrow_time_picker)
  ImageView imgArrowTimePicker;
  @BindView(R.id.tv_picker_default)
  TextView tvBillDefault;

  @BindView(R.id.recyclerView_bill_picker)
  RecyclerView recyclerViewBillPicker;
  @BindView(R.id.layout_empty_view)
  View mEmptyView;

  @BindView(R.id.ly_month_total)
  View lyMonthTotal;
  @BindView(R.id.ly_month_total_expand)
  View lyMonthTotalExpand;
  @BindView(R.id.tv_month_total_expand)
  TextView tvMonthTotalExpand;
  @BindView(R.id.ly_month_total_incoming)
  View lyMonthTotalIncoming;
  @BindView(R.id.tv_month_total_incoming)
  TextView tvMonthTotalIncoming;

  /**
   * Each adapter is created the first time its picker opens and reused after that, so its list is
   * fixed at creation.
   */
  private AssetTrustAdapter typeAdapter, assetAdapter;

  /**
   * pageIndex is 1-based and can be overwritten by showPageState; pageSize is the number of
   * records asked for per page.
   */
  int pageIndex = 1, pageSize = 10;
  /**
   * monthKey holds the "yyyy-MM" of the month shown; an empty assetCode means no asset filter.
   */
  String monthKey, assetCode = "";
  /**
   * -1 means both directions, 2 the expense entry and 1 the income entry of the type picker.
   */
  int tradeType = -1;

  /**
   * True when the shared picker lists assets and false when it lists trade types; it decides what
   * the default item and item clicks change.
   */
  private boolean assetMode = true;
  private String currentDate;
  private CustomDatePicker datePicker;
  /**
   * Holds the year, the month and, until a month is picked, the day; only the first two are sent
   * to the presenter.
   */
  String[] dateParts;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ButterKnife.bind(this);
  }

  @Override
  public void loadData(int requestCode, Object result) {
    // Only request code 3 switches from the empty view back to the list; other codes change
    // nothing here.
    if (requestCode == 3) {
      refreshLayout.setVisibility(View.VISIBLE);
      mEmptyView.setVisibility(View.GONE);
    }
  }

  @Override
  public void loadMoreData(int requestCode, Object result) {

  }

  @Override
  public void loadNoData(int requestCode) {
    // Any request code that returns no data hides the list and shows the empty view.
    refreshLayout.setVisibility(View.GONE);
    mEmptyView.setVisibility(View.VISIBLE);
  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_wallet_logs);
  }

  @Override
  public void initDagger() {
    mActivityComponent.inject(this);
  }

  @Override
  protected void initData() {
    // dateParts is filled in initViewsAndListener, so that must run before this call. Friend
    // records ignore the date and use the friend_id extra instead.
    if ("friend_record".equals(tradesType)) {
      String uid = getIntent().getStringExtra("friend_id");
      presenter.loadFriendLogs(walletLogsList, pageIndex, pageSize, uid);
    } else {
      presenter.loadBillLogs(walletLogsList, dateParts[0], dateParts[1], pageIndex, pageSize, false, tradesType, assetCode, tradeType);
    }
  }

  @Override
  public void initPresenter() {
    presenter.setView(this);
  }

  @Override
  public void initViewsAndListener() {
    topNormalCenterName.setText(R.string.my_wallet_docs_record);
    tradesType = getIntent().getStringExtra("trades_type");
    // Both market-transfer and friend_record use a transparent title bar over a top background;
    // friend_record also hides the date filter.
    if ("market-transfer".equals(tradesType) || "friend_record".equals(tradesType)) {
      topBackIcon.setImageResource(R.drawable.ic_arrow_left_back_white);
      titleBarGroup.setBackgroundColor(getResources().getColor(R.color.transparent));
      topNormalCenterName.setTextColor(getResources().getColor(R.color.white));
      mImmersionBar.barColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
      MeasureUtils.setLayoutPadding(this, layoutTop);
      layoutTop.setBackground(getResources().getDrawable(R.drawable.bg_market_top));
      walletLogsList.setBackgroundColor(getResources().getColor(R.color.white));
      iv_filter.setVisibility(View.VISIBLE);
      if ("friend_record".equals(tradesType)) {
        topNormalCenterName.setText("往来记录");
        layoutDataFilter.setVisibility(View.GONE);
      } else {
        layoutDataFilter.setVisibility(View.VISIBLE);
        topNormalCenterName.setText(R.string.trans_hist_title);
      }
    } else if ("bill".equals(tradesType)) {
      lyMonthTotal.setVisibility(View.VISIBLE);
      topBackIcon.setImageResource(R.drawable.ic_arrow_left_back_white);
      topNormalCenterName.setTextColor(getResources().getColor(R.color.white));
      mImmersionBar.barColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
      MeasureUtils.setLayoutPadding(this, layoutTop);
      layoutTop.setBackground(getResources().getDrawable(R.drawable.bg_receipt_top));
      topNormalCenterName.setText(R.string.bill);
      lyBillFilter.setVisibility(View.VISIBLE);
    } else {
      mImmersionBar.barColor(R.color.white).statusBarDarkFont(false).fitsSystemWindows(true).init();
    }
    refreshLayout.setEnableRefresh(false);
    refreshLayout.setEnableLoadMore(true);
    // Formatting the current time and splitting on the space and then on "-" gives year, month and
    // day. monthKey therefore becomes "yyyy-MM", and the first load covers the current month.
    SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
    currentDate = sdf.format(new Date());
    dateParts = currentDate.split(" ")[0].split("-");
    monthKey = dateParts[0] + "-" + dateParts[1];
    walletLogsTimePicker.setText(getString(R.string.to_month));

    refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
      @Override
      public void onLoadMore(RefreshLayout refreshlayout) {
        // If getBillLogsSize is below pageIndex times pageSize, the last page was short and
        // loading stops. With pageIndex 2 and pageSize 10, 15 records stop loading, while 20 ask
        // for page 3.
        int pageAll = (pageIndex * pageSize);
        if (presenter.getBillLogsSize() < pageAll) {
          refreshlayout.finishLoadMore();
        } else {
          pageIndex += 1;
          // For friend records the counter advances, but no further page is requested here.
          if (!"friend_record".equals(tradesType)) { //friend_record  往来记录
            presenter.loadBillLogs(walletLogsList, dateParts[0], dateParts[1], pageIndex, pageSize, false, tradesType, assetCode, tradeType);
          }
        }
      }
    });
    walletLogsList.setLayoutManager(new LinearLayoutManager(this));
    // 通过日历来选择时间
    // 通过时间选择器
    datePicker = new CustomDatePicker(this, new CustomDatePicker.ResultHandler() {
      @Override
      public void handle(String time) { // 回调接口，获得选中的时间
        // The picked text is cut at its first run of three spaces and its first seven characters
        // are kept, giving "yyyy-MM". Picking the month already shown returns without reloading.
        time = time.split("   ")[0];
        String dateMonth = time.substring(0, 7);
        if (dateMonth.equals(monthKey)) return;
        monthKey = dateMonth;
        dateParts = dateMonth.split("-");
        walletLogsTimePicker.setText(dateParts[0] + "年" + dateParts[1] + "月");
        // A new month restarts at page 1 and passes true to the presenter, as every filter change
        // here does.
        pageIndex = 1;
        presenter.loadBillLogs(walletLogsList, dateParts[0], dateParts[1], pageIndex, pageSize, true, tradesType, assetCode, tradeType);
      }
    }, "2018-01-01 00:00", currentDate); // 日期格式：yyyy-MM-dd HH:mm
    // The range set above ends at the current time, so no future month can be chosen.
    datePicker.showSpecificTime(false); // 不显示时和分
    datePicker.showSpecificDay(false); // 不显示日
    datePicker.setIsLoop(false); // 不允许循环滚动
    datePicker.setOnDismissListener(new CustomDatePicker.OnDismissListener() {
      @Override
      public void onDismiss() {
        imgArrowTimePicker.setImageResource(R.drawable.ic_arrow_down_gray);
      }
    });
  }

  @OnClick({R.id.iv_filter, R.id.iv_top_back, R.id.ly_bill_code, R.id.ly_bill_type, R.id.ly_wallet_logs_timePicker, R.id.tv_picker_default})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.iv_filter:
        showFilterDialog();
        break;
      case R.id.tv_picker_default:
        // The default item clears only the filter of the picker now shown: the asset code in asset
        // mode, the trade type otherwise.
        if (assetMode) {
          assetCode = "";
          tvBillCode.setText(R.string.all_asset_type);
        } else {
          tradeType = -1;
          tvBillType.setText(R.string.all_trade_type);
        }
        toggleBillPicker(false);
        pageIndex = 1;
        presenter.loadBillLogs(walletLogsList, dateParts[0], dateParts[1], pageIndex, pageSize, true, tradesType, assetCode, tradeType);
        break;
      case R.id.ly_bill_code:
        // Tapping the asset button while its picker is open closes it; otherwise the picker
        // switches to asset mode and opens, even if the type list was showing. The type button
        // below works the same way for trade types.
        if (assetMode && lyBillPicker.getVisibility() == View.VISIBLE) {
          toggleBillPicker(false);
        } else {
          assetMode = true;
          tvBillDefault.setText(getString(R.string.all_asset_type));
          toggleBillPicker(true);
        }
        break;
      case R.id.ly_bill_type:
        if (!assetMode && lyBillPicker.getVisibility() == View.VISIBLE) {
          toggleBillPicker(false);
        } else {
          assetMode = false;
          tvBillDefault.setText(getString(R.string.all_trade_type));
          toggleBillPicker(true);
        }
        break;
      case R.id.ly_wallet_logs_timePicker:
        imgArrowTimePicker.setImageResource(R.drawable.ic_arrow_up_gray);
        // 日期格式为yyyy-MM-dd HH:mm
        datePicker.show(currentDate);
        break;
      case R.id.iv_top_back:
        AppManager.getInstance().finishCurrentActivity();
        break;
    }
  }

  void toggleBillPicker(boolean isVisible) {
    // Each button is highlighted only while the picker is open in its own mode. Closing resets
    // both buttons, hides the picker and returns before touching the adapters.
    imgArrowBillCode.setImageResource(isVisible && assetMode ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_down_gray);
    tvBillCode.setTextColor(getResources().getColor(isVisible && assetMode ? R.color.color_2078F4 : R.color.color_B8C1D1));
    lyBillCode.setBackground(getResources().getDrawable(isVisible && assetMode ? R.drawable.shape_btn_bill_type_selected : R.drawable.shape_btn_bill_type));

    imgArrowBillType.setImageResource(isVisible && !assetMode ? R.drawable.ic_arrow_up_blue : R.drawable.ic_arrow_down_gray);
    tvBillType.setTextColor(getResources().getColor(isVisible && !assetMode ? R.color.color_2078F4 : R.color.color_B8C1D1));
    lyBillType.setBackground(getResources().getDrawable(isVisible && !assetMode ? R.drawable.shape_btn_bill_type_selected : R.drawable.shape_btn_bill_type));

    lyBillPicker.setVisibility(isVisible ? View.VISIBLE : View.GONE);
    if (!isVisible) return;
    // A fresh three-column grid manager is set each time the picker opens.
    recyclerViewBillPicker.setLayoutManager(new GridLayoutManager(this, 3));
    if (assetMode) {
      if (assetAdapter == null) {
        List<AssetTrustBean> data = WalletHelper.getInstance(this).getAssetTrustBeans();
        // With no asset data a toast asks the user to retry, but the adapter is still built with
        // that data.
        if (data == null || data.size() == 0) {
          showToast("未获取资产，请检查网络设置并刷新钱包后重试");
        }
        assetAdapter = new AssetTrustAdapter(R.layout.item_bill_code_type, data);
        assetAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
            String code = data.get(position).getCode();
            // The entry whose code equals the all-asset label clears the filter; any other code
            // becomes both the filter and the label.
            assetCode = code.equals(getString(R.string.all_asset_type)) ? "" : code;
            tvBillCode.setText(code);
            toggleBillPicker(false);
            pageIndex = 1;
            presenter.loadBillLogs(walletLogsList, dateParts[0], dateParts[1], pageIndex, pageSize, true, tradesType, assetCode, tradeType);
          }
        });
      }
      recyclerViewBillPicker.setAdapter(assetAdapter);
      assetAdapter.notifyDataSetChanged();
    } else {
      if (typeAdapter == null) {
        String[] types = {getString(R.string.expand), getString(R.string.incoming)};
        int[] ids = {R.drawable.ic_expand, R.drawable.ic_incoming};
        List<String> data = Arrays.asList(types);
        typeAdapter = new AssetTrustAdapter(R.layout.item_bill_code_type, data, ids);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
          @Override
          public void onItemClick(BaseQuickAdapter adapter, View view, int index) {
            String type = types[index];
            // The first entry, expense, maps to 2 and the second, income, maps to 1, matching the
            // values showBillLogs checks.
            tradeType = type.equals(types[0]) ? 2 : 1;
            tvBillType.setText(type);
            toggleBillPicker(false);
            pageIndex = 1;
            presenter.loadBillLogs(walletLogsList, dateParts[0], dateParts[1], pageIndex, pageSize, true, tradesType, assetCode, tradeType);
          }
        });
      }
      recyclerViewBillPicker.setAdapter(typeAdapter);
      typeAdapter.notifyDataSetChanged();
    }
  }

  @Override
  public void showPageState(int pageTotal) {
    // The presenter's page total replaces pageIndex, so the next load-more check uses that page.
    pageIndex = pageTotal; //记录当前的分页，可用于加载下一页
    if (refreshLayout != null) {
      refreshLayout.finishLoadMore();
    }
  }

  @Override
  public void showBillLogs(WalletBillLogsBean bean) {
    // Month totals appear only for a specific asset. tradeType 1 hides the expense row, 2 hides
    // the income row, and -1 shows both.
    if (null != bean && !TextUtils.isEmpty(assetCode)) {
      tvMonthTotalExpand.setText(String.format("%s %s", FormatUtils.formatAmount(bean.getSum_out()), assetCode));
      tvMonthTotalIncoming.setText(String.format("%s %s", FormatUtils.formatAmount(bean.getSum_in()), assetCode));
      lyMonthTotal.setVisibility(View.VISIBLE);
      lyMonthTotalExpand.setVisibility(tradeType == 1 ? View.GONE : View.VISIBLE);
      lyMonthTotalIncoming.setVisibility(tradeType == 2 ? View.GONE : View.VISIBLE);
    } else {
      lyMonthTotal.setVisibility(View.GONE);
    }
  }

  DialogFragment filterDialog;

  private void showFilterDialog() {
    // Any dialog already open is dismissed first, so only one filter dialog is shown at a time.
    if (filterDialog != null) {
      filterDialog.dismiss();
      filterDialog = null;
    }
    // The dialog sits at the bottom, spans the full width, grows to at most 70% of the height and
    // closes on an outside touch.
    filterDialog = new CircleDialog.Builder()
        .setBodyView(R.layout.dialog_trans_filter, new WalletLogsDialogBodyListener(this))
        .configDialog(new WalletLogsDialogConfig(this))
        .setCanceledOnTouchOutside(true)
        .setCancelable(true)
        .setInputManualClose(true)
        .setGravity(Gravity.BOTTOM)
        .setMaxHeight(0.7f)
        .setWidth(1f)
        .show(getSupportFragmentManager());
  }
}
