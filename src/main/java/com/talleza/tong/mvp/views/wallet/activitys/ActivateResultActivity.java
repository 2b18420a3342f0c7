/*
 * Confirms a finished activation. It shows the activation fee from the cached WalletHelper charge
 * data and the current device time, and hides the back icon. The confirm button refreshes all user
 * assets, starts MainActivity and finishes this screen. No presenter or data loading is used.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;

import java.text.SimpleDateFormat;
import java.util.Date;

public class ActivateResultActivity extends BaseAppActivity {


    @BindView(R.id.top_normal_centerName)
    TextView topName;
    @BindView(R.id.iv_top_back)
    ImageView topLeftBtn;
    @BindView(R.id.activate_result_fee)
    TextView tvActivateFee;
    @BindView(R.id.activate_result_tel)
    TextView tvActivateTel;
    @BindView(R.id.activate_result_address)
    TextView tvActivateAddress;
    @BindView(R.id.activate_result_time)
    TextView tvActivateTime;


    @Override
    protected void initData() {

    }

    @Override
    public void initPresenter() {

    }

    /**
     * Reads getmChargeData without a null check, so the charge data must be loaded before this
     * screen opens. For example, an active_ssg_amt of "100" is shown as "￥ 100". The tel and
     * address views are bound but not written here.
     */
    @Override
    public void initViewsAndListener() {
        topName.setText(R.string.activate_successful);
        ChargeBean mChargeBean = WalletHelper.getInstance(this).getmChargeData();
        String slat_nub = "￥ " + mChargeBean.getActive_ssg_amt();
        tvActivateFee.setText(slat_nub);

        // The pattern separates hours, minutes and seconds with hyphens. The time shown is the
        // device clock when the screen opens, not a server timestamp.
        SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH-mm-ss");
        Date curDate = new Date(System.currentTimeMillis());
        String formatDate = formatter.format(curDate);
        tvActivateTime.setText(formatDate);

        //隐藏返回按钮
        topLeftBtn.setVisibility(View.GONE);

    }

    @Override
    public void loadData(int i, Object s) {

    }

    @Override
    public void loadNoData(int i) {

    }

    @Override
    public void loadMoreData(int i, Object s) {

    }

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_activate_result);
    }

    @Override
    public void initDagger() {

    }

    /**
     * Only activate_bnt_sure is wired to this handler. It asks WalletHelper to refresh all user
     * assets, opens MainActivity and then closes this activity.
     */
    @OnClick(R.id.activate_bnt_sure)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.activate_bnt_sure) {
            WalletHelper.getInstance(this).queryAllUserAssets();
            Intent intent = new Intent(this, MainActivity.class);
            startActivity(intent);
            AppManager.getInstance().finishCurrentActivity();
        }
    }
}
