/*
 * Shows one account card: the personal wallet when the type is 1, or the trading-market account
 * for any other type. The type comes from the ARG_TYPE argument that newInstance stores and
 * initViews reads. initViews sets up the balance placeholder and hands the asset list to
 * AccountFragmentPresenter. initData then runs refreshActiveState, which checks in turn whether a
 * wallet exists, is active and is imported. It either shows the inactive panel with a matching
 * message and button, or shows the full card, refreshes the balance and restyles it for the type.
 * onViewClicked routes every bound tap, repeating the same wallet and authorization checks before
 * it starts the target screen.
 */
package com.talleza.tong.mvp.views.mine.fragments;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import javax.inject.Inject;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppFragment;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetItemData;
import com.talleza.tong.mvp.presenter.UserCenterPresenter;
import com.talleza.tong.mvp.presenter.assettrust.AccountFragmentPresenter;
import com.talleza.tong.mvp.views.bank.PayeeActivity;
import com.talleza.tong.mvp.views.market.activity.MarketMainActivity;
import com.talleza.tong.mvp.views.wallet.MineView;
import com.talleza.tong.mvp.views.mine.activitys.AssetTrustActivity;
import com.talleza.tong.mvp.views.mine.activitys.WalletManageActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity;
import com.talleza.tong.mvp.views.wallet.activitys.MnemonicCardActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.RouteUtil;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.HideAessetTextView;
import com.talleza.tong.wxapi.WXPayEntryActivity;

import java.util.ArrayList;
import java.util.List;

/**
 * 账户
 */
public class AccountFragment extends BaseAppFragment implements MineView {

    /**
     * Injected in initDagger and bound to this view in initPresenter; it fills the asset list and
     * the balance text by writing to the views passed to it.
     */
    @Inject
    AccountFragmentPresenter presenter;
    @BindView(R.id.img_bg_account_normal)
    ImageView imgAccountNormalBg;              //普通账户背景
    @BindView(R.id.img_bg_account_disable)
    ImageView imgAccountDisableBg;             //未激活账户背景
    @BindView(R.id.my_wallet_list)
    RecyclerView myWalletList;                 //我的详情列表
    @BindView(R.id.my_mallet_total)
    HideAessetTextView myWalletTotal;                //我的钱包总额
    @BindView(R.id.my_wallet_total_lab)
    TextView myWalletTotalLab;                 //我的钱包总额-标签
    @BindView(R.id.my_wallet_layout_active)
    LinearLayout layotActive;      //激活、kyc 按钮
    @BindView(R.id.ly_account_disable)
    View lyAccountDisable;                     //未激活账户视图
    @BindView(R.id.ly_account_normal)
    View lyAccountNormal;                      //普通账户视图
    @BindView(R.id.ly_account_funs_market)
    View lyMarketFuns;                         //交易市场功能块
    @BindView(R.id.ly_account_funs_wallet)
    View lyWalletFuns;                         //个人资产功能块
    @BindView(R.id.myWallet_addressBnt)
    ImageView imgQrCode;                       //二维码
    @BindView(R.id.my_wallet_authtype)
    TextView myWalletAuthType;                 //kyc 认证按钮
    @BindView(R.id.tv_account_disable_msg)
    TextView activeLab;                        //激活信息栏
    @BindView(R.id.tv_btn_account_disable)
    TextView activeBtn;                        //激活按钮
    /**
     * Used here only to open the KYC flow from the badge.
     */
    @Inject
    UserCenterPresenter accountPresenter;
    /**
     * Stays -1 until initViews reads ARG_TYPE. A value of 1 selects wallet styling and wallet
     * assets, and any other value selects the market ones. A value of 2 also makes updateAuthType
     * skip the KYC badge.
     */
    private int accountType = -1;
    /**
     * Set in initViews; the trust-asset click branch reads the wallet or market asset bean from
     * it.
     */
    private WalletHelper walletHelper;

    /**
     * The fragment must be created through this factory, because initViews reads the account type
     * back from the arguments bundle under the same ARG_TYPE key.
     */
    public static AccountFragment newInstance(int type) {
        Bundle args = new Bundle();
        AccountFragment fragment = new AccountFragment();
        args.putInt("ARG_TYPE", type);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Switches between the full card and the inactive panel. Each time the full card is shown, the
     * balance is refreshed and the styling is redone, so accountType must already be set by
     * initViews.
     */
    private void updateAccountVisibility(boolean isFullView) {
        if (isFullView) {
            lyAccountDisable.setVisibility(View.GONE);
            lyAccountNormal.setVisibility(View.VISIBLE);
            myWalletList.setVisibility(View.VISIBLE);

            /*
             刷新余额
             */
            presenter.refreshBalance(accountType, myWalletTotal);
            /*
            更新背景
             */
            updateBackground();
        } else {
            // The inactive case hides the list as well; the caller sets the panel's message and
            // button text.
            lyAccountDisable.setVisibility(View.VISIBLE);
            lyAccountNormal.setVisibility(View.GONE);
            myWalletList.setVisibility(View.GONE);
        }
    }

    /**
     * Maps the user's authorized status to the badge. A status of 2 shows certified, 0, 1 and 3
     * show uncertified, and 4 shows frozen, each with its own text colour and background.
     */
    private void updateAuthType() {
        //类型 2 不显示 kyc 状态
        if (accountType == 2) return;
        UserDataEntity userDataEntity = UserInfoHelper.getInstance(getActivity()).getUserData();
        // Without cached user data, the badge keeps whatever text and style it already has.
        if (userDataEntity == null) return;
        switch (userDataEntity.getAuthorized()) {
            case 2:
                myWalletAuthType.setText(R.string.kyc_certified);
                myWalletAuthType.setTextColor(Color.parseColor("#384454"));
                myWalletAuthType.setBackground(getResources().getDrawable(R.mipmap.bg_wallet_kyc_certified));
                break;
            case 0:
            case 1:
            case 3:
                myWalletAuthType.setText(R.string.kyc_un_certified);
                myWalletAuthType.setTextColor(Color.parseColor("#7B8591"));
                myWalletAuthType.setBackground(getResources().getDrawable(R.mipmap.bg_wallet_kyc_un_reveiw));
                break;
            case 4:
                myWalletAuthType.setText(R.string.kyc_frozen);
                myWalletAuthType.setTextColor(Color.parseColor("#149DFF"));
                myWalletAuthType.setBackground(getResources().getDrawable(R.mipmap.bg_wallet_kyc_frozen));
                break;
            // An unknown status value leaves the badge unchanged rather than clearing it.
            default:
                break;
        }
    }

    /**
     * 更新背景
     */
    private void updateBackground() {
        // The wallet type keeps the layout's own backgrounds and function block and only refreshes
        // the KYC badge. Every other type swaps in the market images, shows the market functions,
        // and hides the wallet functions, the QR button and the badge.
        if (accountType == 1) {
            updateAuthType();
        } else {
            imgAccountNormalBg.setImageResource(R.mipmap.bg_market_account);
            imgAccountDisableBg.setImageResource(R.mipmap.bg_market_account_unactive);
            lyWalletFuns.setVisibility(View.GONE);
            lyMarketFuns.setVisibility(View.VISIBLE);
            imgQrCode.setVisibility(View.GONE);
            myWalletAuthType.setVisibility(View.GONE);
            myWalletTotalLab.setTextColor(getResources().getColor(R.color.color_D2F4F6));
        }
    }

    /**
     * Public, so it can be called while the fragment is detached; the isAdded guard stops view and
     * resource access then. The checks run in order: created, then active, then imported, and the
     * first one that fails decides the panel text.
     */
    public void refreshActiveState() {
        if (!isAdded()) {
            return;
        }
        if (!AccountUtils.isWalletCreated(getActivity())) {
            updateAccountVisibility(false);
            activeLab.setText(R.string.dialog_msg_import_wallet);
            activeBtn.setText(R.string.to_create);
            return;
        }

        if (!AccountUtils.isWalletActive(getActivity())) {
            updateAccountVisibility(false);
            activeLab.setText(R.string.un_active_wallet1);
            activeBtn.setText(R.string.to_active);
            return;
        }
        // An imported wallet gets the full card; an active wallet that is not imported gets the
        // panel asking the user to import it.
        if (AccountUtils.isWalletImport(getActivity())) {
            updateAccountVisibility(true);
        } else {
            //升级导入个人资产流程
            activeLab.setText(getString(R.string.un_import_wallet));
            activeBtn.setText(R.string.import_manage_docs1);
            updateAccountVisibility(false);
        }
    }

    @Override
    public int getLayoutRes() {
        return R.layout.frag_my_wallet_account;
    }

    /**
     * These list callbacks are left empty; this fragment receives no data through them, because
     * the presenter writes to the views directly.
     */
    @Override
    public void loadData(int kind, Object data) {

    }

    @Override
    public void loadMoreData(int kind, Object data) {

    }

    @Override
    public void loadNoData(int kind) {

    }

    /**
     * Cancels the subscriptions held by the shared RxBusHelper instance when this fragment is
     * destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBusHelper.getInstance().unSubcribe();
    }

    /**
     * Builds one Intent per tapped view. Branches that end in break fall through to the single
     * startActivity call at the end, while branches that return start nothing.
     */
    @OnClick({R.id.tv_btn_account_disable, R.id.ly_acount_wallet_recharge, R.id.ly_acount_wallet_withdrawal,
            R.id.ly_acount_wallet_trans, R.id.ly_acount_wallet_trust, R.id.ly_acount_market_trans, R.id.ly_acount_market_trust
            , R.id.ly_acount_market_transaction, R.id.myWallet_addressBnt, R.id.my_wallet_authtype})
    public void onViewClicked(View v) {
        // Every path that reaches startActivity assigns this first; the paths that leave it null
        // all return early.
        Intent intent = null;
        switch (v.getId()) {
            case R.id.myWallet_addressBnt: {
                //钱包二维码
                intent = new Intent(getActivity(), WalletManageActivity.class);
                intent.putExtra("goWalletManageType", 1);
            }
            break;
            case R.id.my_wallet_authtype: {
                //钱包 认证kyc
                accountPresenter.openKyc();
                return;
            }
            // Follows the same order as refreshActiveState. With no wallet, it routes to wallet
            // creation. With an inactive wallet, it opens WXPayEntryActivity in activation mode.
            // Otherwise the panel was asking for an import, so it opens MnemonicCardActivity.
            case R.id.tv_btn_account_disable: { //待激活状态
                if (!AccountUtils.isWalletCreated(getActivity())) {
                    RouteUtil.createWallet(getActivity());
                    return;
                }
                if (!AccountUtils.isWalletActive(getActivity())) {
                    intent = new Intent(getActivity(), WXPayEntryActivity.class);
                    intent.putExtra(WXPayEntryActivity.EXTRA_INTENT_TYPE, WXPayEntryActivity.INTENT_TYPE_ACTIVE);
                } else {
                    intent = new Intent(getActivity(), MnemonicCardActivity.class);
                }
            }
            break;
            case R.id.ly_acount_wallet_recharge://充值
            {
                // Recharge and withdrawal both stop when isShowCreateWalletDialog returns true, or
                // when the user fails isUserAuthorized called with true.
                if (AccountUtils.isShowCreateWalletDialog(getActivity())) {
                    return;
                }

                if (!AccountUtils.isUserAuthorized(getActivity(), true)) {
                    return;
                }
                intent = new Intent(getActivity(), WXPayEntryActivity.class);
            }
            break;

            case R.id.ly_acount_wallet_withdrawal://提现
            {
                if (AccountUtils.isShowCreateWalletDialog(getActivity())) {
                    return;
                }

                if (!AccountUtils.isUserAuthorized(getActivity(), true)) {
                    return;
                }
                intent = new Intent(getActivity(), PayeeActivity.class);
            }
            break;
            // Wallet transfer and market transfer both open AccountTransActivity with extra_code
            // set to WEC, after the same authorization check.
            case R.id.ly_acount_wallet_trans: {
                if (!AccountUtils.isUserAuthorized(getActivity(), true)) {
                    return;
                }
                //钱包链转账
                intent = new Intent(getActivity(), AccountTransActivity.class);
                intent.putExtra("extra_code", "WEC");
            }
            break;
            // Collects the asset codes of the current account and passes them with accountType to
            // AssetTrustActivity. For example, two assets with codes A and B give the list [A, B].
            // A market account with no asset bean shows a toast and routes to mnemonic re-import,
            // and a null asset list shows a failure toast.
            case R.id.ly_acount_wallet_trust:
            case R.id.ly_acount_market_trust: {
                //信任资产
                if (AccountUtils.isShowCreateWalletDialog(getActivity())) {
                    return;
                }

                AccountAssetBean accountAssetBean;
                if (accountType == 1) {
                    accountAssetBean = walletHelper.getWalletAssetBean();
                } else {
                    if (walletHelper.getMarketAssetBean() == null) {
                        showToast(getString(R.string.toast_error_asset_empty));
                        RouteUtil.requireReImportMnemonic(getActivity());
                        return;
                    }
                    accountAssetBean = walletHelper.getMarketAssetBean();
                }

                List<AssetItemData> modes = accountAssetBean.getAssets();

                if (modes == null) {
                    showToast(getString(R.string.toast_get_asset_failet));
                    return;
                }

                List<String> nameList = new ArrayList<>();
                for (AssetItemData mode : modes) {
                    nameList.add(mode.getAsset_code());
                }

                intent = new Intent(getActivity(), AssetTrustActivity.class);
                // The cast holds because nameList was created as an ArrayList just above.
                intent.putStringArrayListExtra("assetNameList", (ArrayList<String>) nameList);
                intent.putExtra("accountType", accountType);
            }
            break;
            case R.id.ly_acount_market_trans://交易市场转账
            {
                if (!AccountUtils.isUserAuthorized(getActivity(), true)) {
                    return;
                }
                //钱包链转账
                intent = new Intent(getActivity(), AccountTransActivity.class);
                intent.putExtra("extra_code", "WEC");
            }
            break;
            case R.id.ly_acount_market_transaction://交易市场
            {
                if (!AccountUtils.isUserAuthorized(getActivity(), true)) {
                    return;
                }
                intent = new Intent(getActivity(), MarketMainActivity.class);
            }
            break;
            default:
                return;
        }
        startActivity(intent);
    }

    @Override
    public void initData() {
        refreshActiveState();
    }

    /**
     * Must run before initData: it sets walletHelper and accountType, which refreshActiveState and
     * the click branches read. The balance starts as the ≈ 0.00 placeholder, kept in both the text
     * and the tag.
     */
    @Override
    public void initViews() {
        walletHelper = WalletHelper.getInstance(getActivity());
        accountType = getArguments().getInt("ARG_TYPE");
        myWalletTotal.setText("≈ 0.00");
        myWalletTotal.setTag("≈ 0.00");
        myWalletList.setLayoutManager(new LinearLayoutManager(getActivity()));
        // With nested scrolling off, the list does not scroll by itself inside the page, and it
        // cannot take focus when touched.
        myWalletList.setNestedScrollingEnabled(false);
        myWalletList.setFocusableInTouchMode(false);
        // The presenter receives the account type so it can fill the list with that account's
        // assets.
        presenter.setupRecycler(myWalletList, accountType);
    }

    @Override
    public void initPresenter() {
        presenter.bindView(this);
    }

    @Override
    public void initDagger() {
        mFragmentComponent.inject(this);
    }
}
