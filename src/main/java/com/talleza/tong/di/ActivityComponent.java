/*
 * Declares the activity-level dependency graph. It exposes the current Activity and the shared
 * PreferenceHelper, plus one inject overload per activity type that takes dependencies.
 * ActivityComponentBuilder.build returns an ActivityComponentImpl as this type once an
 * ActivityModule and the AppComponent are set. FragmentComponentBuilder takes an instance of it.
 * The fragment-level providers call only getActivity and getBusinessManager on it, so those two
 * methods carry the activity's objects down to fragment presenters.
 */
package com.talleza.tong.di;

import android.app.Activity;

import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.bank.BankBindActivity;
import com.talleza.tong.mvp.views.bank.BankManagerActivity;
import com.talleza.tong.mvp.views.bank.PayeeActivity;
import com.talleza.tong.mvp.views.crowd.CrowdActivity;
import com.talleza.tong.mvp.views.friend.activity.LocalContactActivity;
import com.talleza.tong.mvp.views.friend.activity.MemberEditActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnveRecordsActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeCreateActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;
import com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.login.activitys.GuideActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.login.activitys.RegisterActivity;
import com.talleza.tong.mvp.views.login.activitys.SplashActivity;
import com.talleza.tong.mvp.views.market.activity.ExchangeActivaty;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.tong.mvp.views.market.activity.KLineDetailLandActivity;
import com.talleza.tong.mvp.views.market.activity.OrderDetailActivity;
import com.talleza.tong.mvp.views.market.activity.OrderListActivity;
import com.talleza.tong.mvp.views.market.activity.SearchCodeActivity;
import com.talleza.tong.mvp.views.market.activity.SwitchCodeActivity;
import com.talleza.tong.mvp.views.mine.activitys.AssetTrustActivity;
import com.talleza.tong.mvp.views.mine.activitys.GameActivity;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetLoginPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPayPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPhoneActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;
import com.talleza.tong.mvp.views.mine.activitys.WalletManageActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AddExternalAddressActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ApplyActivateActivaty;
import com.talleza.tong.mvp.views.wallet.activitys.AssetExternalActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetSelectionActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetsDetailActivity;
import com.talleza.tong.mvp.views.wallet.activitys.CreateWallet;
import com.talleza.tong.mvp.views.wallet.activitys.ExportManageActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalAddressListActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalHistoryActivity;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserAllListActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserDetails;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.tong.wxapi.ShareActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;

/**
 * activity层次
 */
public interface ActivityComponent {
    /*activity*/
    Activity getActivity();

    /**
     * Called by BusinessManagerFromModuleProvider on each get, just as getActivity above is called
     * by ActivityProvider. Both providers check the result, so a null return surfaces as a
     * NullPointerException in that provider rather than here.
     */
    PreferenceHelper getBusinessManager();

    /**
     * Overloads are picked at compile time by the argument's static type. No inject(Activity)
     * exists, so a caller must hold its activity as its own class; passing a reference typed as
     * Activity does not compile.
     */
    void inject(MainActivity activity);

    void inject(LoginActivity activity);

    void inject(SplashActivity activity);

    void inject(RegisterActivity activity);

    void inject(GuideActivity activity);

    void inject(TransferAccountActivity activity);

    void inject(SetReceiptActivity activity);

    void inject(WalletLogsActivity activity);

    void inject(AssetSelectionActivity activity);

    void inject(WalletActivateActivity activity);

    void inject(ApplyActivateActivaty activity);

    /**
     * Java forbids two methods with the same signature, so each activity class can appear only
     * once in this list.
     */
    void inject(CreateWallet activity);
    void inject(WalletManageActivity activity);

    /**
     * If one listed class extends another, a call made with the subclass type resolves to the
     * subclass overload, the most specific match.
     */
    void inject(CaptureActivity captureActivity);

    void inject(ImportWalletActivity activity);

    void inject(HelpActivateActivity helpActivateActivity);

    void inject(ExternalAddressListActivity externalAddressListActivity);

    void inject(OrderDetailActivity orderDetailActivity);

    void inject(AccountTransActivity accountTransActivity);

    void inject(AssetExternalActivity assetExternalActivity);

    void inject(AddExternalAddressActivity addExternalAddressActivity);

    void inject(ExternalHistoryActivity externalHistoryActivity);

    void inject(OrderListActivity orderListActivity);

    void inject(KLineDetailLandActivity kLineDetailLandActivity);

    void inject(ExportManageActivity exportManageActivity);

    void inject(GameActivity gameActivity);

    /**
     * Adding a screen means adding an overload here. ActivityComponentBuilder.build returns an
     * ActivityComponentImpl as this interface, so that class must also implement the new method or
     * compilation fails.
     */
    void inject(ShareActivity shareActivity);

    void inject(SearchCodeActivity searchCodeActivity);

    void inject(RedEnvelopeInfoActivity redEnvelopeInfoActivity);

    void inject(RedEnvelopeCreateActivity redEnvelopeCreateActivity);

    void inject(SwitchCodeActivity switchCodeActivity);

    void inject(AssetsDetailActivity assetsDetailActivity);

    void inject(KLineDetailActivity kLineDetailActivity);

    void inject(RedEnveRecordsActivity redEnveRecordsActivity);

    void inject(ExchangeActivaty exchangeActivaty);

    void inject(PayeeActivity payeeActivity);

    void inject(MemberEditActivity memberEditActivity);

    void inject(KycActivity kycActivity);

    void inject(ReSetPhoneActivity reSetPhoneActivity);

    void inject(ReSetLoginPwdActivity reSetLoginPwdActivity);

    void inject(ReSetPayPwdActivity reSetPayPwdActivity);


    void inject(WallteBrowserDetails wallteBrowserDetails);

    void inject(WallteBrowserAllListActivity wallteBrowserAllListActivity);


    void inject(UserCenterActivity userCenterActivity);

    void inject(MyWalletActivity myWalletActivity);

    void inject(BankManagerActivity bankManagerActivity);
    void inject(CrowdActivity activity);

    void inject(BankBindActivity bankBindActivity);
    void inject(LocalContactActivity localContactActivity);

    /**
     * Activity types not named in this list have no injection method on this component.
     */
    void inject(AssetTrustActivity assetTrustActivity);
}
