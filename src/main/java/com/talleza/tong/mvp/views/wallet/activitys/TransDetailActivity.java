/*
 * Shows the details of one transfer, fetched by its serial number. initContentView sets the
 * layout, creates a TransferPresenter and attaches this activity to it. initData reads the "sn"
 * and "incoming" extras, shows progress and asks the presenter to query. The answer comes back
 * through showTransResult, which fills the views, and onDestroy detaches the presenter.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.mvp.model.wallet.EmAssetTransPayInfo;
import com.talleza.tong.mvp.model.wallet.TransTransBean;
import com.talleza.tong.mvp.presenter.wallet2.TransferPresenter;
import com.talleza.tong.mvp.views.wallet.TransTransView;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.mvp.view.BaseActivity;
import com.talleza.utilslibrary.util.FormatUtils;
import com.hyphenate.easeui.widget.EaseImageView;

import java.util.List;

public class TransDetailActivity extends BaseActivity implements TransTransView {
    TransferPresenter presenter;

    private LinearLayout titleBarGroup;
    private EaseImageView logoView;
    private TextView statusView;
    private RecyclerView payListView;
    private TextView toNameView;
    private TextView transTimeView;
    private TextView receiveTimeView;
    private TextView remarkView;

    /**
     * Read from the "incoming" extra with default false; it only picks the row mode of the pay
     * list.
     */
    boolean incoming;

    private void bindViews() {
        titleBarGroup = findViewById(R.id.titleBarGroup);
        logoView = findViewById(R.id.iv_logo);
        statusView = findViewById(R.id.tv_trans_status);
        payListView = findViewById(R.id.list_payonfo);
        toNameView = findViewById(R.id.tv_to_name);
        transTimeView = findViewById(R.id.tv_trans_time);
        receiveTimeView = findViewById(R.id.tv_rece_time);
        remarkView = findViewById(R.id.tv_trans_remark);
    }

    private void showPayList(List<EmAssetTransPayInfo> paylist, boolean incoming) {
        AssetListAdapter payAdapter = new AssetListAdapter(R.layout.item_em_asset_trans_pay_info_,
                paylist, incoming ? 8 : 9);
        payListView.setLayoutManager(new LinearLayoutManager(this));
        payListView.setAdapter(payAdapter);
    }

    @Override
    public void showTransResult(TransTransBean transBean) {

        if (transBean == null) return;
        String logo = null, toName = null;
        // The other party is whichever side is not the current user. If the current user's id
        // equals from_user_id, the recipient's avatar and name are shown, otherwise the sender's;
        // a transfer from A to B viewed by B shows A.
        if (UserInfoHelper.getCurrentUser().getId().equals(transBean.getFrom_user_id())) {
            logo = transBean.getTo_user_head_img();
            toName = transBean.getTo_user();
        } else {
            logo = transBean.getFrom_user_head_img();
            toName = transBean.getFrom_user();
        }
        ImageLoader.with(this)
                .load(logo)
                .placeholder(R.mipmap.ic_launcher_trans_bg)
                .error(R.mipmap.ic_launcher)
                .into(logoView);
        toNameView.setText(toName);
        // The transfer time and the receive time both show the same created time.
        transTimeView.setText(FormatUtils.formatTime(transBean.getCreated()));
        receiveTimeView.setText(FormatUtils.formatTime(transBean.getCreated()));
        remarkView.setText(transBean.getRemark());
        showPayList(transBean.getPaylist(), incoming);
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_trans_detail);

        // The presenter exists from the layout step on, and both the query in initData and the
        // detach in onDestroy rely on it.
        presenter = new TransferPresenter();
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        String sn = getIntent().getStringExtra("sn");
        // Without a serial number there is nothing to query, so the screen shows a toast and
        // finishes before any progress is shown.
        if (TextUtils.isEmpty(sn)) {
            showToast(getString(R.string.toast_data_error));
            finish();
            return;
        }
        incoming = getIntent().getBooleanExtra("incoming", false);
        showProgress("");
        presenter.queryTransfer(this, sn);
    }

    @Override
    protected void initViewsAndListener() {
        bindViews();

        mImmersionBar.barColor(R.color.bg_market).statusBarDarkFont(true).fitsSystemWindows(false).init();
        MeasureUtils.setLayoutPadding(this, titleBarGroup);


    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The detach pairs with the attachView made in initContentView.
        presenter.detachView();
    }
}
