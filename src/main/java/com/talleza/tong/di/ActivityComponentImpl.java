/*
 * Builds one presenter provider per screen and a members injector that wraps it, then sends each
 * inject(...) call to the injector for that activity type. A component comes from builder() and
 * the package-private constructor, which runs initialize(). initialize() reads
 * builder.activityModule for the two DoubleCheck-scoped module providers. It then creates
 * presenter providers from activityProvider and utilsProvider, and injectors from those providers,
 * assigning every input before anything captures it. getActivity() and getBusinessManager() read
 * the same providers the presenters were built from, and five screen types go through a no-op
 * injector that sets nothing.
 */
package com.talleza.tong.di;

import android.app.Activity;
import android.content.Context;

import com.talleza.tong.di.module.ActivityModule_ProvideActivityFactory;
import com.talleza.tong.di.module.ActivityModule_ProvideContextFactory;
import com.talleza.tong.mvp.presenter.ExternalPaymentPresenter;
import com.talleza.tong.mvp.presenter.ExternalPaymentPresenterFactory;
import com.talleza.tong.mvp.presenter.ImportWalletPresenter;
import com.talleza.tong.mvp.presenter.ImportWalletPresenterFactory;
import com.talleza.tong.mvp.presenter.KycPresenter;
import com.talleza.tong.mvp.presenter.KycPresenterFactory;
import com.talleza.tong.mvp.presenter.LoginPresenter;
import com.talleza.tong.mvp.presenter.PresenterFactory;
import com.talleza.tong.mvp.presenter.MainPresenter;
import com.talleza.tong.mvp.presenter.MainPresenterFactory;
import com.talleza.tong.mvp.presenter.PasswordPresenter;
import com.talleza.tong.mvp.presenter.PasswordPresenterFactory;
import com.talleza.tong.mvp.presenter.RegisterPresenter;
import com.talleza.tong.mvp.presenter.RegisterPresenterFactory;
import com.talleza.tong.mvp.presenter.ResetPayPwdPresenter;
import com.talleza.tong.mvp.presenter.ResetPayPwdPresenterFactory;
import com.talleza.tong.mvp.presenter.SetReceiptPresenter;
import com.talleza.tong.mvp.presenter.SetReceiptPresenter_Factory;
import com.talleza.tong.mvp.presenter.SplashPresenter;
import com.talleza.tong.mvp.presenter.SplashPresenter_Factory;
import com.talleza.tong.mvp.presenter.UserCenterPresenter;
import com.talleza.tong.mvp.presenter.UserCenterPresenterFactory;
import com.talleza.tong.mvp.presenter.WalletPresenter;
import com.talleza.tong.mvp.presenter.KeyStoreImportPresenterFactory;
import com.talleza.tong.mvp.presenter.bank.payee.PayeePresenter;
import com.talleza.tong.mvp.presenter.bank.payee.WithdrawPresenter_Factory;
import com.talleza.tong.mvp.presenter.bank.payee.BankBindPresenter;
import com.talleza.tong.mvp.presenter.bank.payee.BankPresenterFactory;
import com.talleza.tong.mvp.presenter.chat.LocalContactPresenter;
import com.talleza.tong.mvp.presenter.chat.LocalContactPresenterFactory;
import com.talleza.tong.mvp.presenter.chat.MemberEditPresenter;
import com.talleza.tong.mvp.presenter.chat.MemberEditPresenterFactory;
import com.talleza.tong.mvp.presenter.chat.RedEnvelopeCreatePresenter;
import com.talleza.tong.mvp.presenter.chat.SeedPresenterFactory;
import com.talleza.tong.mvp.presenter.chat.RedEnvelopeInfoPresenter;
import com.talleza.tong.mvp.presenter.chat.RedEnvelopeInfoPresenterFactory;
import com.talleza.tong.mvp.presenter.chat.RedEnvelopeRecordsPresenter;
import com.talleza.tong.mvp.presenter.chat.PresenterInjectorFactory;
import com.talleza.tong.mvp.presenter.f.offer.CancelOfferPresenter;
import com.talleza.tong.mvp.presenter.f.offer.CancelOfferPresenter_Factory;
import com.talleza.tong.mvp.presenter.f.offer.KLineDetailPresenter;
import com.talleza.tong.mvp.presenter.f.offer.KLinePresenter;
import com.talleza.tong.mvp.presenter.f.offer.KLinePresenterFactory;
import com.talleza.tong.mvp.presenter.f.offer.OrderBookPresenter;
import com.talleza.tong.mvp.presenter.f.offer.OrderBookPresenterFactory;
import com.talleza.tong.mvp.presenter.f.offer.OrderListPresenter;
import com.talleza.tong.mvp.presenter.f.offer.OrderListPresenter_Factory;
import com.talleza.tong.mvp.presenter.f.offer.SearchCodePresenter;
import com.talleza.tong.mvp.presenter.f.offer.SearchCodePresenter_Factory;
import com.talleza.tong.mvp.presenter.f.offer.SwitchCodePresenter;
import com.talleza.tong.mvp.presenter.f.offer.SwitchCodePresenter_Factory;
import com.talleza.tong.mvp.presenter.assettrust.AssetTrustPresenter;
import com.talleza.tong.mvp.presenter.assettrust.AssetTrustPresenterFactory;
import com.talleza.tong.mvp.presenter.assettrust.ResetPhonePresenter;
import com.talleza.tong.mvp.presenter.assettrust.ResetPhonePresenterFactory;
import com.talleza.tong.mvp.presenter.assettrust.ShareInfoPresenter;
import com.talleza.tong.mvp.presenter.assettrust.ShareInfoPresenterFactory;
import com.talleza.tong.mvp.presenter.assettrust.SimpleRequestPresenter;
import com.talleza.tong.mvp.presenter.assettrust.SimpleRequestPresenterFactory;
import com.talleza.tong.mvp.presenter.assettrust.WalletManagePresenterImpl;
import com.talleza.tong.mvp.presenter.assettrust.WalletManagePresenterFactory;
import com.talleza.tong.mvp.presenter.assettrust.WebPayPresenter;
import com.talleza.tong.mvp.presenter.assettrust.WebPayPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet2.ActivatePresenter_Factory;
import com.talleza.tong.mvp.presenter.wallet2.ActivatePresenter;
import com.talleza.tong.mvp.presenter.wallet3.AddAddressPresenter;
import com.talleza.tong.mvp.presenter.wallet3.AddAddressPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.ApplyActivatePresenter;
import com.talleza.tong.mvp.presenter.wallet3.ApplyActivatePresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.AssetListPresenter;
import com.talleza.tong.mvp.presenter.wallet3.PresenterMembersInjectorFactory;
import com.talleza.tong.mvp.presenter.wallet3.AccountTransPresenter;
import com.talleza.tong.mvp.presenter.wallet3.AssetPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.ExternalRecordsPresenter;
import com.talleza.tong.mvp.presenter.wallet3.ExternalRecordsPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.TransactionListPresenter;
import com.talleza.tong.mvp.presenter.wallet3.WalletBrowserPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.WalletActivatePresenter2;
import com.talleza.tong.mvp.presenter.wallet3.WalletActivatePresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.WalletAddressPresenter;
import com.talleza.tong.mvp.presenter.wallet3.WalletAddressPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.ExternalWithdrawPresenter;
import com.talleza.tong.mvp.presenter.wallet3.ExternalWithdrawPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.WalletLogsPresenter;
import com.talleza.tong.mvp.presenter.wallet3.WalletLogsPresenterFactory;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.MainActivityMembersInjector;
import com.talleza.tong.mvp.views.bank.BankBindActivity;
import com.talleza.tong.mvp.views.bank.BankBindActivity_MembersInjector;
import com.talleza.tong.mvp.views.bank.BankManagerActivity;
import com.talleza.tong.mvp.views.bank.BankManagerActivity_MembersInjector;
import com.talleza.tong.mvp.views.bank.PayeeActivity;
import com.talleza.tong.mvp.views.bank.PayeeActivity_MembersInjector;
import com.talleza.tong.mvp.views.crowd.CrowdActivity;
import com.talleza.tong.mvp.views.friend.activity.LocalContactActivity;
import com.talleza.tong.mvp.views.friend.activity.LocalContactActivityInjector;
import com.talleza.tong.mvp.views.friend.activity.MemberEditActivity;
import com.talleza.tong.mvp.views.friend.activity.MemberEditActivityInjector;
import com.talleza.tong.mvp.views.friend.activity.RedEnveRecordsActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnveRecordsActivityInjector;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeCreateActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeCreateActivityInjector;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivity;
import com.talleza.tong.mvp.views.friend.activity.RedEnvelopeInfoActivityInjector;
import com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity;
import com.talleza.tong.mvp.views.home.activitys.SetReceiptActivity_MembersInjector;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountActivity;
import com.talleza.tong.mvp.views.home.activitys.TransferAccountMembersInjector;
import com.talleza.tong.mvp.views.login.activitys.GuideActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity_MembersInjector;
import com.talleza.tong.mvp.views.login.activitys.RegisterActivity;
import com.talleza.tong.mvp.views.login.activitys.RegisterActivityMembersInjector;
import com.talleza.tong.mvp.views.login.activitys.SplashActivity;
import com.talleza.tong.mvp.views.login.activitys.SplashActivityMembersInjector;
import com.talleza.tong.mvp.views.market.activity.ExchangeActivaty;
import com.talleza.tong.mvp.views.market.activity.ExchangeActivaty_MembersInjector;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity_MembersInjector;
import com.talleza.tong.mvp.views.market.activity.KLineDetailLandActivity;
import com.talleza.tong.mvp.views.market.activity.KLineDetailLandActivityInjector;
import com.talleza.tong.mvp.views.market.activity.OrderDetailActivity;
import com.talleza.tong.mvp.views.market.activity.OrderDetailActivity_MembersInjector;
import com.talleza.tong.mvp.views.market.activity.OrderListActivity;
import com.talleza.tong.mvp.views.market.activity.OrderListActivity_MembersInjector;
import com.talleza.tong.mvp.views.market.activity.SearchCodeActivity;
import com.talleza.tong.mvp.views.market.activity.SearchCodeActivity_MembersInjector;
import com.talleza.tong.mvp.views.market.activity.SwitchCodeActivity;
import com.talleza.tong.mvp.views.market.activity.SwitchCodeActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.AssetTrustActivity;
import com.talleza.tong.mvp.views.mine.activitys.AssetTrustActivityInjector;
import com.talleza.tong.mvp.views.mine.activitys.GameActivity;
import com.talleza.tong.mvp.views.mine.activitys.GameActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity;
import com.talleza.tong.mvp.views.mine.activitys.MyWalletActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.ReSetLoginPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetLoginPwdActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPayPwdActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPayPwdActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPhoneActivity;
import com.talleza.tong.mvp.views.mine.activitys.ReSetPhoneActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity_MembersInjector;
import com.talleza.tong.mvp.views.mine.activitys.WalletManageActivity;
import com.talleza.tong.mvp.views.mine.activitys.WalletManageActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AccountTransActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.AddExternalAddressActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AddExternalAddressActivityMembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.ApplyActivateActivaty;
import com.talleza.tong.mvp.views.wallet.activitys.ApplyActivateActivatyMembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.AssetExternalActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetExternalActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.AssetSelectionActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetSelectionActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.AssetsDetailActivity;
import com.talleza.tong.mvp.views.wallet.activitys.AssetsDetailActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.CreateWallet;
import com.talleza.tong.mvp.views.wallet.activitys.CreateWallet_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.ExportManageActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalAddressListActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalAddressListActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalHistoryActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ExternalHistoryActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.HelpActivateActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletMembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.WalletActivateActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletActivateActivity_MembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletLogsActivityMembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserAllListActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserAllListActivityMembersInjector;
import com.talleza.tong.mvp.views.wallet.activitys.WallteBrowserDetails;
import com.talleza.tong.util.scan.CaptureActivity;
import com.talleza.tong.wxapi.ShareActivity;
import com.talleza.tong.wxapi.ShareActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

/**
 * Dagger component that maps each activity type to the members injector that sets its presenter.
 * All providers and injectors are built once, in initialize(), when the component is constructed.
 * After that, each inject(...) method only hands its activity to the matching injector.
 */
public final class ActivityComponentImpl implements ActivityComponent {
  /**
   * Scoped with DoubleCheck, so the module's Context method runs at most once per component and
   * later get() calls return that first result. None of the factory or injector calls in
   * initialize() receive this field.
   */
  private Provider<Context> activityContextProvider;
  /**
   * Unlike activityContextProvider, it is not wrapped in DoubleCheck, so whether it hands back the
   * same Context each time is decided inside ContextProvider.
   */
  private Provider<Context> contextProvider;
  /**
   * Scoped with DoubleCheck, so the first get() fixes the Activity. Every later get(), whether
   * from a presenter factory or from getActivity(), returns that same instance for as long as this
   * component lives.
   */
  private Provider<Activity> activityProvider;
  /**
   * Declared here with the Activity providers but assigned last in initialize(). Nothing before
   * that assignment reads it.
   */
  private Provider<ShareInfoPresenter> shareInfoPresenterProvider;

  /**
   * Read only by inject(ShareActivity).
   */
  private MembersInjector<ShareActivity> shareActivityMembersInjector;

  /**
   * Serves both getBusinessManager() and most presenter factories below. It must be assigned
   * before any factory that takes it is created.
   */
  private Provider<com.talleza.utilslibrary.business.PreferenceHelper> utilsProvider;

  private Provider<RegisterPresenter> registerPresenterProvider;

  private MembersInjector<RegisterActivity> registerActivityMembersInjector;

  private Provider<MainPresenter> mainPresenterProvider;

  private MembersInjector<MainActivity> mainActivityMembersInjector;

  /**
   * Its only consumer is the LoginActivity injector.
   */
  private Provider<LoginPresenter> loginPresenterProvider;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private Provider<WalletPresenter> walletPresenterProvider;

  private MembersInjector<CreateWallet> createWalletMembersInjector;

  private Provider<SplashPresenter> splashPresenterProvider;

  private MembersInjector<SplashActivity> splashActivityMembersInjector;

  private Provider<ImportWalletPresenter> importWalletPresenterProvider;

  private MembersInjector<ImportWalletActivity>
      importWalletActivityMembersInjector;

  private Provider<UserCenterPresenter> userCenterPresenterProvider;

  private MembersInjector<UserCenterActivity> userCenterActivityMembersInjector;

  private Provider<PasswordPresenter> passwordPresenterProvider;

  private MembersInjector<ReSetLoginPwdActivity>
      reSetLoginPwdActivityMembersInjector;

  private Provider<ResetPayPwdPresenter> resetPayPwdPresenterProvider;

  private MembersInjector<ReSetPayPwdActivity> reSetPayPwdActivityMembersInjector;

  /**
   * Read by two injectors, KycActivity's and BankBindActivity's, so replacing the factory that
   * fills it changes the presenter source for both screens at once.
   */
  private Provider<KycPresenter> kycPresenterProvider;

  private MembersInjector<KycActivity> kycActivityMembersInjector;

  /**
   * Has no presenter provider of its own. It is built from kycPresenterProvider.
   */
  private MembersInjector<BankBindActivity> bankBindActivityMembersInjector;

  private Provider<ResetPhonePresenter> resetPhonePresenterProvider;

  private MembersInjector<ReSetPhoneActivity>
      reSetPhoneActivityMembersInjector;

  private Provider<SetReceiptPresenter> setReceiptPresenterProvider;

  private MembersInjector<SetReceiptActivity>
      setReceiptActivityMembersInjector;

  /**
   * ExternalPaymentPresenter has no single-screen injector. Its only consumer is the
   * TransferAccountActivity injector, which also takes setReceiptPresenterProvider.
   */
  private Provider<ExternalPaymentPresenter>
      externalPaymentPresenterProvider;

  private MembersInjector<TransferAccountActivity>
      transferAccountActivityMembersInjector;

  /**
   * Holds the wallet2 ActivatePresenter for HelpActivateActivity. The similarly named
   * activatePresenterProvider holds a different type, WalletActivatePresenter2.
   */
  private Provider<ActivatePresenter> helpActivatePresenterProvider;

  private MembersInjector<HelpActivateActivity>
      helpActivateActivityMembersInjector;

  private Provider<AddAddressPresenter>
      addExternalAddressPresenterProvider;

  private MembersInjector<AddExternalAddressActivity>
      addExternalAddressActivityMembersInjector;

  /**
   * Holds WalletActivatePresenter2 for WalletActivateActivity, not the ActivatePresenter that
   * helpActivatePresenterProvider carries.
   */
  private Provider<WalletActivatePresenter2> activatePresenterProvider;

  private MembersInjector<WalletActivateActivity>
      walletActivateActivityMembersInjector;

  private Provider<WalletLogsPresenter> walletLogsPresenterProvider;

  private MembersInjector<WalletLogsActivity>
      walletLogsActivityMembersInjector;

  private Provider<WalletManagePresenterImpl>
      walletManagePresenterImplProvider;

  private MembersInjector<WalletManageActivity>
      walletManageActivityMembersInjector;

  private Provider<KLinePresenter> kLinePresenterProvider;

  private MembersInjector<KLineDetailActivity>
      kLineDetailActivityMembersInjector;

  /**
   * Holds AccountTransPresenter, filled by AssetPresenterFactory, and feeds AccountTransActivity
   * only, despite the asset-based name.
   */
  private Provider<AccountTransPresenter> assetPresenterProvider;

  private MembersInjector<AccountTransActivity>
      accountTransActivityMembersInjector;

  private Provider<AssetTrustPresenter> assetTrustPresenterProvider;

  private MembersInjector<AssetTrustActivity>
      assetTrustActivityMembersInjector;

  private Provider<ApplyActivatePresenter>
      applyActivatePresenterProvider;

  private MembersInjector<ApplyActivateActivaty>
      applyActivateActivatyMembersInjector;

  private Provider<ExternalRecordsPresenter>
      externalRecordsPresenterProvider;

  private MembersInjector<ExternalHistoryActivity>
      externalHistoryActivityMembersInjector;

  /**
   * The field name follows the presenter class. The only injector built from it is
   * AssetExternalActivity's.
   */
  private Provider<ExternalWithdrawPresenter>
      externalWithdrawPresenterProvider;

  private MembersInjector<AssetExternalActivity>
      assetExternalActivityMembersInjector;

  private Provider<WalletAddressPresenter> walletAddressPresenterProvider;

  private MembersInjector<ExternalAddressListActivity>
      externalAddressListActivityMembersInjector;

  private Provider<RedEnvelopeCreatePresenter> redEnvelopeCreatePresenterProvider;

  private MembersInjector<RedEnvelopeCreateActivity>
      redEnvelopeCreateActivityMembersInjector;

  /**
   * Holds KLineDetailPresenter, yet its only consumer is the KLineDetailLandActivity injector.
   * KLineDetailActivity is fed from kLinePresenterProvider instead.
   */
  private Provider<KLineDetailPresenter> kLineDetailLandPresenterProvider;

  private MembersInjector<KLineDetailLandActivity>
      kLineDetailLandActivityMembersInjector;

  private Provider<RedEnvelopeRecordsPresenter>
      redEnvelopeRecordsPresenterProvider;

  private MembersInjector<RedEnveRecordsActivity>
      redEnveRecordsActivityMembersInjector;

  /**
   * Holds a BankBindPresenter from BankPresenterFactory and feeds BankManagerActivity.
   * BankBindActivity itself is fed from kycPresenterProvider, not from here.
   */
  private Provider<BankBindPresenter> withdrawPresenterProvider;

  private MembersInjector<BankManagerActivity>
      bankManagerActivityMembersInjector;

  private Provider<PayeePresenter> payeePresenterProvider;

  private MembersInjector<PayeeActivity> payeeActivityMembersInjector;

  private Provider<RedEnvelopeInfoPresenter>
      redEnvelopeInfoPresenterProvider;

  private MembersInjector<RedEnvelopeInfoActivity>
      redEnvelopeInfoActivityMembersInjector;

  private Provider<LocalContactPresenter> localContactPresenterProvider;

  private MembersInjector<LocalContactActivity>
      localContactActivityMembersInjector;

  private Provider<OrderBookPresenter>
      orderBookPresenterProvider;

  private MembersInjector<ExchangeActivaty>
      exchangeActivatyMembersInjector;

  private Provider<SwitchCodePresenter> switchCodePresenterProvider;

  private MembersInjector<SwitchCodeActivity>
      switchCodeActivityMembersInjector;

  /**
   * Feeds OrderDetailActivity. OrderListActivity has its own orderListPresenterProvider.
   */
  private Provider<CancelOfferPresenter>
      cancelOfferPresenterProvider;

  private MembersInjector<OrderDetailActivity>
      orderDetailActivityMembersInjector;

  private Provider<AssetListPresenter>
      assetListPresenterProvider;

  private MembersInjector<AssetSelectionActivity>
      assetSelectionActivityMembersInjector;

  /**
   * Written with its full name because the simple name WalletLogsPresenter is already imported
   * from wallet3 for walletLogsPresenterProvider. This is the wallet2 class, and it feeds
   * AssetsDetailActivity.
   */
  private Provider<com.talleza.tong.mvp.presenter.wallet2.WalletLogsPresenter> assetsDetailPresenterProvider;

  private MembersInjector<AssetsDetailActivity>
      assetsDetailActivityMembersInjector;

  private Provider<OrderListPresenter>
      orderListPresenterProvider;

  private MembersInjector<OrderListActivity>
      orderListActivityMembersInjector;

  private Provider<SearchCodePresenter> searchCodePresenterProvider;

  private MembersInjector<SearchCodeActivity>
      searchCodeActivityMembersInjector;

  /**
   * Filled by WalletBrowserPresenterFactory and feeds WallteBrowserAllListActivity. The related
   * WallteBrowserDetails screen has no injector and goes through the no-op path.
   */
  private Provider<TransactionListPresenter>
      transactionListPresenterProvider;

  private MembersInjector<WallteBrowserAllListActivity>
      wallteBrowserAllListActivityMembersInjector;

  private Provider<MemberEditPresenter>
      memberEditPresenterProvider;

  private MembersInjector<MemberEditActivity>
      memberEditActivityMembersInjector;

  /**
   * The field is named for the activity it serves, not for its type. It holds a
   * SimpleRequestPresenter provider wired into MyWalletActivity.
   */
  private Provider<SimpleRequestPresenter> myWalletPresenterProvider;

  private MembersInjector<MyWalletActivity>
      myWalletActivityMembersInjector;

  /**
   * The field is named for GameActivity, the one injector built from it. The presenter type is
   * WebPayPresenter.
   */
  private Provider<WebPayPresenter> gamePresenterProvider;

  private MembersInjector<GameActivity> gameActivityMembersInjector;

  /**
   * This constructor is package-private, so code outside this package cannot call it directly.
   * builder() is the public way in. The component is complete once this returns, because
   * initialize() assigns every field.
   */
  ActivityComponentImpl(ActivityComponentBuilder builder) {
    // Java assertions run only when enabled. With them off, a null builder gets past this line and
    // fails with a NullPointerException at the first builder.activityModule read in initialize().
    assert builder != null;
    // initialize() is the only place in this class that assigns the fields, so the wiring is fixed
    // for the component's lifetime once the constructor returns.
    initialize(builder);
  }

  /**
   * Returns a new builder on every call. Builders share no state through this class.
   */
  public static ActivityComponentBuilder builder() {
    // ActivityComponentBuilder is referenced without an import, so it lives in this package and
    // can reach the package-private constructor.
    return new ActivityComponentBuilder();
  }

  /**
   * Order is load-bearing. Each create(...) call receives the provider field's value at that
   * moment, not a live link to the field. Say activityProvider or utilsProvider were assigned
   * after a factory that takes them: that factory would hold null and fail on first use. For the
   * same reason, a presenter provider must be assigned before the injector built from it.
   * Presenter factories take MembersInjectors.noOp() as their first argument, so no extra fields
   * are injected into the presenters themselves.
   */
  private void initialize(final ActivityComponentBuilder builder) {

    // Both Activity-module providers (this one and activityProvider) are passed through
    // dagger.internal.DoubleCheck.provider. The presenter factories below are not. The module factory reads
    // builder.activityModule here, so the builder must already carry that module.
    this.activityContextProvider =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideContextFactory.create(builder.activityModule));

    // Receives both this component and the builder. It is assigned before the presenter factories
    // but is not passed to any of them.
    this.contextProvider = new ContextProvider(this, builder);

    // This assignment must stay ahead of every factory below that takes utilsProvider. Those
    // factories capture the field's value when create(...) runs.
    this.utilsProvider = new BusinessManagerProvider(this, builder);

    // Must come before the first presenter factory. Every factory below except
    // ShareInfoPresenterFactory is passed activityProvider.
    this.activityProvider =
        dagger.internal.DoubleCheck.provider(ActivityModule_ProvideActivityFactory.create(builder.activityModule));

    // Typical pattern for the pairs below: a presenter factory built from the Activity and utils
    // providers, then the activity's injector built from that presenter provider. Argument order
    // differs between factories. Some take (activity, utils), others (utils, activity). Each call
    // matches that factory's create(...) parameters. The two provider types differ, so swapping
    // them does not compile.
    this.registerPresenterProvider =
        RegisterPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    // create(...) receives the provider object itself, not a presenter instance, so no
    // RegisterPresenter is made while the component is being built.
    this.registerActivityMembersInjector =
        RegisterActivityMembersInjector.create(registerPresenterProvider);

    this.mainPresenterProvider =
        MainPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.mainActivityMembersInjector =
        MainActivityMembersInjector.create(mainPresenterProvider);

    // This is the PresenterFactory imported from mvp.presenter. The f.offer class with the same
    // simple name is called later by its full package name so the two do not clash.
    this.loginPresenterProvider =
        PresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(loginPresenterProvider);

    // KeyStoreImportPresenterFactory fills the WalletPresenter provider, as the field's type
    // requires. The result goes only to the CreateWallet injector on the next statement.
    this.walletPresenterProvider =
        KeyStoreImportPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.createWalletMembersInjector =
        CreateWallet_MembersInjector.create(walletPresenterProvider);

    // SplashPresenter_Factory uses the underscore naming form, but it is called the same way as
    // its neighbours: noOp, then the Activity provider, then the utils provider.
    this.splashPresenterProvider =
        SplashPresenter_Factory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.splashActivityMembersInjector =
        SplashActivityMembersInjector.create(splashPresenterProvider);

    this.importWalletPresenterProvider =
        ImportWalletPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.importWalletActivityMembersInjector =
        ImportWalletMembersInjector.create(importWalletPresenterProvider);

    this.userCenterPresenterProvider =
        UserCenterPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.userCenterActivityMembersInjector =
        UserCenterActivity_MembersInjector.create(userCenterPresenterProvider);

    this.passwordPresenterProvider =
        PasswordPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.reSetLoginPwdActivityMembersInjector =
        ReSetLoginPwdActivity_MembersInjector.create(passwordPresenterProvider);

    this.resetPayPwdPresenterProvider =
        ResetPayPwdPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.reSetPayPwdActivityMembersInjector =
        ReSetPayPwdActivity_MembersInjector.create(resetPayPwdPresenterProvider);

    this.kycPresenterProvider =
        KycPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.kycActivityMembersInjector =
        KycActivity_MembersInjector.create(kycPresenterProvider);

    // BankBindActivity shares the KYC presenter
    this.bankBindActivityMembersInjector =
        BankBindActivity_MembersInjector.create(kycPresenterProvider);

    // The factory comes from the assettrust package, unlike the login and pay password factories
    // just above, which sit directly in mvp.presenter.
    this.resetPhonePresenterProvider =
        ResetPhonePresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.reSetPhoneActivityMembersInjector =
        ReSetPhoneActivity_MembersInjector.create(resetPhonePresenterProvider);

    this.setReceiptPresenterProvider =
        SetReceiptPresenter_Factory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.setReceiptActivityMembersInjector =
        SetReceiptActivity_MembersInjector.create(setReceiptPresenterProvider);

    this.externalPaymentPresenterProvider =
        ExternalPaymentPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    // TransferAccountActivity is the one injector here that takes two presenter providers.
    // setReceiptPresenterProvider is assigned just above, so SetReceiptActivity and this activity
    // get presenters from the same provider. Both providers must be assigned before this line
    // runs.
    this.transferAccountActivityMembersInjector =
        TransferAccountMembersInjector.create(
            setReceiptPresenterProvider, externalPaymentPresenterProvider);

    // ActivatePresenter_Factory is the wallet2 factory. The wallet3
    // WalletActivatePresenterFactory, a few statements down, builds a different presenter type for
    // a different screen.
    this.helpActivatePresenterProvider =
        ActivatePresenter_Factory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.helpActivateActivityMembersInjector =
        HelpActivateActivity_MembersInjector.create(helpActivatePresenterProvider);

    this.addExternalAddressPresenterProvider =
        AddAddressPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.addExternalAddressActivityMembersInjector =
        AddExternalAddressActivityMembersInjector.create(
            addExternalAddressPresenterProvider);

    this.activatePresenterProvider =
        WalletActivatePresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.walletActivateActivityMembersInjector =
        WalletActivateActivity_MembersInjector.create(activatePresenterProvider);

    // This is the wallet3 WalletLogsPresenter. The wallet2 class with the same simple name is
    // wired further down for AssetsDetailActivity.
    this.walletLogsPresenterProvider =
        WalletLogsPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.walletLogsActivityMembersInjector =
        WalletLogsActivityMembersInjector.create(walletLogsPresenterProvider);

    // The factory name drops the Impl suffix, but it yields WalletManagePresenterImpl, which is
    // the type both this field and WalletManageActivity's injector expect.
    this.walletManagePresenterImplProvider =
        WalletManagePresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.walletManageActivityMembersInjector =
        WalletManageActivity_MembersInjector.create(walletManagePresenterImplProvider);

    // KLinePresenterFactory takes only the Activity provider, with no utils provider.
    // The KLineDetailPresenter factory and LocalContactPresenterFactory below follow the same
    // shape.
    this.kLinePresenterProvider =
        KLinePresenterFactory.create(
            MembersInjectors.noOp(), activityProvider);

    // KLineDetailActivity gets its presenter from kLinePresenterProvider. The KLineDetailPresenter
    // provider built later goes to the landscape screen instead.
    this.kLineDetailActivityMembersInjector =
        KLineDetailActivity_MembersInjector.create(kLinePresenterProvider);

    this.assetPresenterProvider =
        AssetPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.accountTransActivityMembersInjector =
        AccountTransActivity_MembersInjector.create(assetPresenterProvider);

    this.assetTrustPresenterProvider =
        AssetTrustPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    // This injector class is the only one here built through createFactory rather than create. The
    // result is still a MembersInjector, used the same way in inject(AssetTrustActivity).
    this.assetTrustActivityMembersInjector =
        AssetTrustActivityInjector.createFactory(assetTrustPresenterProvider);

    this.applyActivatePresenterProvider =
        ApplyActivatePresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.applyActivateActivatyMembersInjector =
        ApplyActivateActivatyMembersInjector.create(applyActivatePresenterProvider);

    this.externalRecordsPresenterProvider =
        ExternalRecordsPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.externalHistoryActivityMembersInjector =
        ExternalHistoryActivity_MembersInjector.create(externalRecordsPresenterProvider);

    this.externalWithdrawPresenterProvider =
        ExternalWithdrawPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.assetExternalActivityMembersInjector =
        AssetExternalActivity_MembersInjector.create(externalWithdrawPresenterProvider);

    this.walletAddressPresenterProvider =
        WalletAddressPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    // ExternalAddressListActivity takes WalletAddressPresenter, while AddExternalAddressActivity
    // was given the AddAddressPresenter provider earlier, so the two address screens never share a
    // presenter source.
    this.externalAddressListActivityMembersInjector =
        ExternalAddressListActivity_MembersInjector.create(walletAddressPresenterProvider);

    // Utils provider first, then the Activity provider, matching this factory's create(...) order.
    // The other red-envelope, order-book, cancel-offer, order-list, transaction-list and
    // member-edit factories use the same order.
    this.redEnvelopeCreatePresenterProvider =
        SeedPresenterFactory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.redEnvelopeCreateActivityMembersInjector =
        RedEnvelopeCreateActivityInjector.create(redEnvelopeCreatePresenterProvider);

    // This is the f.offer PresenterFactory. It is distinct from the login factory above, even
    // though the two share a simple name.
    this.kLineDetailLandPresenterProvider =
        com.talleza.tong.mvp.presenter.f.offer.PresenterFactory.create(
            MembersInjectors.noOp(), activityProvider);

    this.kLineDetailLandActivityMembersInjector =
        KLineDetailLandActivityInjector.create(kLineDetailLandPresenterProvider);

    // PresenterInjectorFactory belongs to the chat package and yields RedEnvelopeRecordsPresenter.
    // It is a different class from the wallet3 PresenterMembersInjectorFactory used for asset
    // selection.
    this.redEnvelopeRecordsPresenterProvider =
        PresenterInjectorFactory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.redEnveRecordsActivityMembersInjector =
        RedEnveRecordsActivityInjector.create(redEnvelopeRecordsPresenterProvider);

    this.withdrawPresenterProvider =
        BankPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.bankManagerActivityMembersInjector =
        BankManagerActivity_MembersInjector.create(withdrawPresenterProvider);

    // WithdrawPresenter_Factory from bank.payee yields PayeePresenter, the type
    // payeePresenterProvider declares, and its result feeds only PayeeActivity.
    this.payeePresenterProvider =
        WithdrawPresenter_Factory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.payeeActivityMembersInjector =
        PayeeActivity_MembersInjector.create(payeePresenterProvider);

    this.redEnvelopeInfoPresenterProvider =
        RedEnvelopeInfoPresenterFactory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.redEnvelopeInfoActivityMembersInjector =
        RedEnvelopeInfoActivityInjector.create(redEnvelopeInfoPresenterProvider);

    this.localContactPresenterProvider =
        LocalContactPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider);

    this.localContactActivityMembersInjector =
        LocalContactActivityInjector.create(localContactPresenterProvider);

    this.orderBookPresenterProvider =
        OrderBookPresenterFactory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.exchangeActivatyMembersInjector =
        ExchangeActivaty_MembersInjector.create(orderBookPresenterProvider);

    this.switchCodePresenterProvider =
        SwitchCodePresenter_Factory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.switchCodeActivityMembersInjector =
        SwitchCodeActivity_MembersInjector.create(switchCodePresenterProvider);

    this.cancelOfferPresenterProvider =
        CancelOfferPresenter_Factory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.orderDetailActivityMembersInjector =
        OrderDetailActivity_MembersInjector.create(cancelOfferPresenterProvider);

    // Although its name says members injector, this class is used here as a presenter factory. Its
    // create(...) result fills a Provider<AssetListPresenter>.
    this.assetListPresenterProvider =
        PresenterMembersInjectorFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.assetSelectionActivityMembersInjector =
        AssetSelectionActivity_MembersInjector.create(assetListPresenterProvider);

    // The full package name is needed for the same reason as on the field: WalletLogsPresenter
    // alone resolves to the wallet3 class.
    this.assetsDetailPresenterProvider =
        com.talleza.tong.mvp.presenter.wallet2.WalletLogsPresenter_Factory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.assetsDetailActivityMembersInjector =
        AssetsDetailActivity_MembersInjector.create(assetsDetailPresenterProvider);

    this.orderListPresenterProvider =
        OrderListPresenter_Factory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.orderListActivityMembersInjector =
        OrderListActivity_MembersInjector.create(orderListPresenterProvider);

    this.searchCodePresenterProvider =
        SearchCodePresenter_Factory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.searchCodeActivityMembersInjector =
        SearchCodeActivity_MembersInjector.create(searchCodePresenterProvider);

    // Passed utils before activity, unlike most wallet3 factories above, so the argument order
    // follows this factory's own create(...) signature.
    this.transactionListPresenterProvider =
        WalletBrowserPresenterFactory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.wallteBrowserAllListActivityMembersInjector =
        WallteBrowserAllListActivityMembersInjector.create(transactionListPresenterProvider);

    this.memberEditPresenterProvider =
        MemberEditPresenterFactory.create(
            MembersInjectors.noOp(), utilsProvider, activityProvider);

    this.memberEditActivityMembersInjector =
        MemberEditActivityInjector.create(memberEditPresenterProvider);

    this.myWalletPresenterProvider =
        SimpleRequestPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.myWalletActivityMembersInjector =
        MyWalletActivity_MembersInjector.create(myWalletPresenterProvider);

    this.gamePresenterProvider =
        WebPayPresenterFactory.create(
            MembersInjectors.noOp(), activityProvider, utilsProvider);

    this.gameActivityMembersInjector =
        GameActivity_MembersInjector.create(gamePresenterProvider);

    // ShareInfoPresenterFactory takes only the utils provider. It is the one presenter factory
    // here that is not given activityProvider.
    this.shareInfoPresenterProvider =
        ShareInfoPresenterFactory.create(
            MembersInjectors.noOp(), utilsProvider);

    // The only injector here whose name uses the "_MembersInjector" form. It has to run last
    // because it reads shareInfoPresenterProvider, which is assigned on the line above.
    this.shareActivityMembersInjector =
        ShareActivity_MembersInjector.create(shareInfoPresenterProvider);
  }

  /**
   * Delegates to utilsProvider on every call. Whether repeated calls return the same
   * PreferenceHelper depends on BusinessManagerProvider, not on this method.
   */
  @Override
  public com.talleza.utilslibrary.business.PreferenceHelper getBusinessManager() {
    // utilsProvider is the BusinessManagerProvider created in initialize(), the same object every
    // presenter factory captured, so callers here and those presenters reach PreferenceHelper
    // through one provider.
    return utilsProvider.get();
  }

  /**
   * Each inject(...) below hands the activity to the injector built for its type in initialize().
   * Calling one before the constructor finishes would find a null field. That cannot happen
   * through this class, since initialize() runs inside the constructor.
   */
  @Override
  public void inject(MainActivity activity) {
    // Sets a MainPresenter taken from mainPresenterProvider.
    mainActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankBindActivity activity) {
    // The presenter comes from kycPresenterProvider, the same source KycActivity uses, not from a
    // bank presenter provider.
    bankBindActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(BankManagerActivity activity) {
    // Sets the BankBindPresenter held by withdrawPresenterProvider.
    bankManagerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(PayeeActivity activity) {
    // Sets the PayeePresenter made by WithdrawPresenter_Factory.
    payeeActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Uses MembersInjectors.noOp(), so calling inject on a CrowdActivity sets nothing.
   * GuideActivity, ExportManageActivity, WallteBrowserDetails and CaptureActivity are handled the
   * same way below. Giving one of them an injected field would need its own injector built in
   * initialize() and used here.
   */
  @Override
  public void inject(CrowdActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(LocalContactActivity activity) {
    // Its presenter factory received only activityProvider, with no utils provider.
    localContactActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MemberEditActivity activity) {
    memberEditActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedEnveRecordsActivity activity) {
    redEnveRecordsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedEnvelopeCreateActivity activity) {
    redEnvelopeCreateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RedEnvelopeInfoActivity activity) {
    redEnvelopeInfoActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SetReceiptActivity activity) {
    // Its injector and the TransferAccountActivity injector read the same
    // setReceiptPresenterProvider.
    setReceiptActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(TransferAccountActivity activity) {
    // Sets both the SetReceiptPresenter and the ExternalPaymentPresenter on the activity through
    // one injector call.
    transferAccountActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GuideActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(LoginActivity activity) {
    loginActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(RegisterActivity activity) {
    registerActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SplashActivity activity) {
    splashActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExchangeActivaty activaty) {
    // Sets an OrderBookPresenter from orderBookPresenterProvider.
    exchangeActivatyMembersInjector.injectMembers(activaty);
  }

  @Override
  public void inject(KLineDetailActivity activity) {
    // Sets a KLinePresenter, not the KLineDetailPresenter used by the landscape screen.
    kLineDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(KLineDetailLandActivity activity) {
    // Sets the KLineDetailPresenter from the f.offer PresenterFactory.
    kLineDetailLandActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderDetailActivity activity) {
    // Sets a CancelOfferPresenter, so order cancellation goes through this screen's injector
    // rather than the order list's.
    orderDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(OrderListActivity activity) {
    orderListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SearchCodeActivity activity) {
    searchCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(SwitchCodeActivity activity) {
    switchCodeActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AssetTrustActivity activity) {
    // The injector came from createFactory, but it is called with injectMembers like every other
    // injector.
    assetTrustActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(GameActivity activity) {
    // Sets the WebPayPresenter held by gamePresenterProvider.
    gameActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(KycActivity activity) {
    kycActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(MyWalletActivity activity) {
    // Sets the SimpleRequestPresenter held by myWalletPresenterProvider.
    myWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReSetLoginPwdActivity activity) {
    reSetLoginPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReSetPayPwdActivity activity) {
    reSetPayPwdActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ReSetPhoneActivity activity) {
    reSetPhoneActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(UserCenterActivity activity) {
    userCenterActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WalletManageActivity activity) {
    walletManageActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AccountTransActivity activity) {
    // Sets the AccountTransPresenter from assetPresenterProvider.
    accountTransActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AddExternalAddressActivity activity) {
    addExternalAddressActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ApplyActivateActivaty activaty) {
    applyActivateActivatyMembersInjector.injectMembers(activaty);
  }

  @Override
  public void inject(AssetExternalActivity activity) {
    // Sets the ExternalWithdrawPresenter, its provider's only consumer.
    assetExternalActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AssetSelectionActivity activity) {
    assetSelectionActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(AssetsDetailActivity activity) {
    // Sets the wallet2 WalletLogsPresenter, not the wallet3 one that WalletLogsActivity receives.
    assetsDetailActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(CreateWallet wallet) {
    // The parameter is named wallet, but CreateWallet goes through a real injector that sets a
    // WalletPresenter from KeyStoreImportPresenterFactory.
    createWalletMembersInjector.injectMembers(wallet);
  }

  @Override
  public void inject(ExportManageActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(ExternalAddressListActivity activity) {
    externalAddressListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ExternalHistoryActivity activity) {
    externalHistoryActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(HelpActivateActivity activity) {
    // Sets the wallet2 ActivatePresenter from helpActivatePresenterProvider.
    helpActivateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(ImportWalletActivity activity) {
    importWalletActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WalletActivateActivity activity) {
    // Sets WalletActivatePresenter2 from activatePresenterProvider.
    walletActivateActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WalletLogsActivity activity) {
    // Sets the wallet3 WalletLogsPresenter.
    walletLogsActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WallteBrowserAllListActivity activity) {
    // Sets a TransactionListPresenter from transactionListPresenterProvider.
    wallteBrowserAllListActivityMembersInjector.injectMembers(activity);
  }

  @Override
  public void inject(WallteBrowserDetails details) {
    // Unlike WallteBrowserAllListActivity, which receives a TransactionListPresenter, this screen
    // goes through the no-op injector and gets nothing set.
    MembersInjectors.noOp().injectMembers(details);
  }

  @Override
  public void inject(CaptureActivity activity) {
    MembersInjectors.noOp().injectMembers(activity);
  }

  @Override
  public void inject(ShareActivity activity) {
    // Its injector was the last thing built in initialize(), from the one presenter provider
    // created without activityProvider.
    shareActivityMembersInjector.injectMembers(activity);
  }

  /**
   * Reads the same activityProvider passed to the presenter factories. Callers and presenters both
   * get their Activity from that one provider.
   */
  @Override
  public Activity getActivity() {
    // Because activityProvider is DoubleCheck-scoped, repeated calls return the Activity fixed by
    // the first get(), whether that first call came from here or from a presenter factory.
    return activityProvider.get();
  }
}
