/*
 * Lets the user activate another user's wallet. The other user's id comes from the
 * EXTRA_HELP_USER_ID extra, and initData asks the presenter for that user. loadData type 0 either
 * closes the screen, when there is no user data or the wallet status is already 1, or shows the
 * wallet address and the nick with the phone number. After an authorization check, the help button
 * passes the stored user data to the presenter, and onActivateSuccess closes the screen.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.usercenter.UserQueryData;
import com.talleza.tong.mvp.presenter.wallet2.ActivatePresenter;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.LogUtil;

import javax.inject.Inject;

public class HelpActivateActivity extends BaseAppActivity {

    /**
     * Intent key that callers must set; an empty or missing value closes the screen in initData
     * without querying.
     */
    public static String EXTRA_HELP_USER_ID = "extra_help_user_id";
    @Inject
    ActivatePresenter presenter;

    @BindView(R.id.top_normal_centerName)
    TextView topName;
    @BindView(R.id.activate_fee)
    TextView activateFee;
    @BindView(R.id.activate_code)
    TextView activateCode;
    @BindView(R.id.help_activate_tel)
    TextView helpActivateTel;
    @BindView(R.id.help_activate_address)
    TextView helpActivateAddress;
    private UserQueryData userData;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_help_activate);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    protected void initData() {
        String helpUserId = getIntent().getStringExtra(EXTRA_HELP_USER_ID);
        if (TextUtils.isEmpty(helpUserId)){
            AppManager.getInstance().finishCurrentActivity();
            showToast(getString(R.string.toast_get_data_error));
            return;
        }
        LogUtil.debug("activate" , "initData:id " +helpUserId );
        presenter.getUserInfoWithId(this, this, helpUserId, "");
    }

    @Override
    public void initViewsAndListener() {
        topName.setText(R.string.help_activate);
        // The fee shown is the activation amount from WalletHelper's charge data, so that data
        // must already exist when the views are built.
        activateFee.setText(String.valueOf(WalletHelper.getInstance(this).getmChargeData().getActive_wec_amt()));
        activateCode.setText("wec");
    }

    @Override
    public void loadData(int type, Object data) {
        if (type == 0) {
            userData = (UserQueryData) data;

            if (userData == null) {
                showToast(getString(R.string.empty_user_data));
                AppManager.getInstance().finishCurrentActivity();
                return;
            }

            // Status 1 counts as already activated, so the screen closes before the button can be
            // used.
            if (userData.getWallet() != null && userData.getWallet().getStatus() == 1) {
                showToast(getString(R.string.wallet_activated));
                AppManager.getInstance().finishCurrentActivity();
                return;
            }

            AccountAssetBean accountAssetBean = userData.getWallet();
            // With no wallet the screen stays open, but the address and contact lines stay empty.
            if (accountAssetBean == null) {
                showToast(getString(R.string.get_newest_info_failed));
                return;
            }
            helpActivateAddress.setText(accountAssetBean.getAddress());
            // For nick N and tel T the line reads N(T).
            helpActivateTel.setText(userData.getNick() + "(" + userData.getTel() + ")");
        }
    }

    @Override
    public void loadMoreData(int type, Object data) {

    }

    @Override
    public void loadNoData(int type) {

    }

    @OnClick({R.id.iv_top_back, R.id.activate_bnt_help})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.activate_bnt_help:
                // When isUserAuthorized returns false, nothing is sent. userData is whatever
                // loadData last stored, so it is null until the user query answers.
                if (!AccountUtils.isUserAuthorized(this, true)) return;
                presenter.onActivateClick(userData);
                break;
        }
    }

    /**
     * Not an override, so it runs only when called directly on this activity; the presenter
     * receives this instance in initPresenter and initData.
     */
    public void onActivateSuccess() {
        showToast(getString(R.string.toast_active_successful));
        AppManager.getInstance().finishCurrentActivity();
    }
}
