/*
 * Shows shipment tracking for one order. It reads the tracking number and carrier code from the
 * launching intent, attaches an empty list to a LogisticsAdapter, and sends one request whose
 * result is handled by a LogisticsSubscriber bound to this activity. The presenter hooks are
 * empty: the request is built directly through BaseRequestPresenter. The status bar is made
 * transparent, with content laid out behind it.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.graphics.Color;
import android.os.Build;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.LogisticsAdapter;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.OrderLogisticsListBean;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import java.util.ArrayList;
import java.util.List;

public class MyOrderLogisticsActivity extends BaseAppActivity implements ListDataView {

    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.tv_logistics_status)
    TextView tvStatus;
    @BindView(R.id.tv_logistics_company)
    TextView tvCompany;
    @BindView(R.id.tv_logistics_orderNo)
    TextView tvOrderNo;
    @BindView(R.id.tv_logistics_empty)
    TextView tvEmpty;
    @BindView(R.id.rv_logistics)
    RecyclerView rv;

    /**
     * Adapter and its backing list are package-visible fields. The list starts empty and the
     * adapter holds it from creation.
     */
    LogisticsAdapter logisticsAdapter;
    List<OrderLogisticsListBean> logisticsList;

    @Override
    public void initDagger() {

    }

    @Override
    public void initPresenter() {
    }

    @Override
    protected void initViewsAndListener() {
        setTransparentStatusBar();
        // "logistics_no" becomes the num argument and "logistics_name" becomes the type argument
        // of getLogisticsInfo.
        String express_no = getIntent().getStringExtra("logistics_no");
        String company_code = getIntent().getStringExtra("logistics_name");
        logisticsList = new ArrayList<>();
        logisticsAdapter = new LogisticsAdapter(logisticsList);
        rv.setLayoutManager(new LinearLayoutManager(this));
        rv.setAdapter(logisticsAdapter);
        loadLogistics(express_no,company_code);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_my_order_logistics);
    }

    /**
     * Lets content draw under the status bar. From API 21 the bar is transparent. From API 23 the
     * flags are set again to FULLSCREEN plus LIGHT_STATUS_BAR, which replaces the earlier set, so
     * LAYOUT_STABLE is no longer included.
     */
    private void setTransparentStatusBar() {
        getWindow().getDecorView().setSystemUiVisibility(
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                        | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setStatusBarColor(Color.TRANSPARENT);
        }
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            //动态改变状态栏字体颜色及图标颜色
            getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    public void back(View view) {
        finish();
    }

    /**
     * Builds the logistics observable, shows progress, then passes both to convertLogistics with a
     * subscriber bound to this activity.
     */
    private void loadLogistics(String num,String type) {
        io.reactivex.Observable observable = new BaseRequestPresenter().getStoreUrl(this).getLogisticsInfo(num,type);
        showProgress("");
        BaseRequestPresenter.convertLogistics(observable,new LogisticsSubscriber(this),true);
    }
}
