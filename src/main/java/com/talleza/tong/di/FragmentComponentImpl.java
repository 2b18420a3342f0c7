/*
 * Fragment-level component that turns an ActivityComponent into presenters and injects them into
 * fragments. initialize builds everything once per instance, in a fixed order: first two base
 * providers that re-read the Activity and PreferenceHelper from the activity component on each
 * get, then presenter providers from factories fed those base providers, then members injectors
 * fed the presenter providers. Each inject method only hands its fragment to the matching
 * injector. A new fragment type therefore needs a presenter provider, an injector and an inject
 * method, wired in that order.
 */
package com.talleza.tong.di;

import android.app.Activity;

import com.talleza.tong.mvp.presenter.UserCenterPresenter;
import com.talleza.tong.mvp.presenter.UserCenterPresenterFactory;
import com.talleza.tong.mvp.presenter.UserInfoPresenter;
import com.talleza.tong.mvp.presenter.UserInfoPresenterFactory;
import com.talleza.tong.mvp.presenter.chat.ConversationListPresenter;
import com.talleza.tong.mvp.presenter.chat.ConversationListPresenterFactory;
import com.talleza.tong.mvp.presenter.crowd.CrowdListPresenter;
import com.talleza.tong.mvp.presenter.crowd.CrowdListPresenter_Factory;
import com.talleza.tong.mvp.presenter.f.offer.DealPresenter;
import com.talleza.tong.mvp.presenter.f.offer.CodeListPresenter_Factory;
import com.talleza.tong.mvp.presenter.f.offer.CommentPresenter;
import com.talleza.tong.mvp.presenter.f.offer.CommentPresenterFactory;
import com.talleza.tong.mvp.presenter.f.offer.EntrustPresenter;
import com.talleza.tong.mvp.presenter.f.offer.EntrustPresenter_Factory;
import com.talleza.tong.mvp.presenter.f.offer.ExchangePresenter;
import com.talleza.tong.mvp.presenter.f.offer.ExchangePresenterFactory;
import com.talleza.tong.mvp.presenter.f.offer.NewestTradePresenter;
import com.talleza.tong.mvp.presenter.f.offer.NewestTradePresenterFactory;
import com.talleza.tong.mvp.presenter.assettrust.AccountFragmentPresenter;
import com.talleza.tong.mvp.presenter.assettrust.AccountFragmentPresenterFactory;
import com.talleza.tong.mvp.presenter.wallet3.KeystoreExportPresenter;
import com.talleza.tong.mvp.presenter.wallet3.SeedPresenterFactory;
import com.talleza.tong.mvp.views.crowd.fragment.CrowdFragment;
import com.talleza.tong.mvp.views.crowd.fragment.CrowdFragment_MembersInjector;
import com.talleza.tong.mvp.views.friend.FriendFragment;
import com.talleza.tong.mvp.views.friend.FriendFragment_MembersInjector;
import com.talleza.tong.mvp.views.market.fragments.DealFragment;
import com.talleza.tong.mvp.views.market.fragments.DealFragmentMembersInjector;
import com.talleza.tong.mvp.views.market.fragments.EntrustFragment;
import com.talleza.tong.mvp.views.market.fragments.EntrustFragmentMembersInjector;
import com.talleza.tong.mvp.views.market.fragments.ExchangeFragment;
import com.talleza.tong.mvp.views.market.fragments.ExchangeFragmentMembersInjector;
import com.talleza.tong.mvp.views.market.fragments.IntroductionFragment;
import com.talleza.tong.mvp.views.market.fragments.IntroductionFragmentMembersInjector;
import com.talleza.tong.mvp.views.market.fragments.NewestTransFragment;
import com.talleza.tong.mvp.views.market.fragments.NewestTransFragmentMembersInjector;
import com.talleza.tong.mvp.views.mine.fragments.AccountFragment;
import com.talleza.tong.mvp.views.mine.fragments.AccountFragment_MembersInjector;
import com.talleza.tong.mvp.views.mine.fragments.MineFragment;
import com.talleza.tong.mvp.views.mine.fragments.MineFragment_MembersInjector;
import com.talleza.tong.mvp.views.wallet.fragment.ExportCodeImgFragment;
import com.talleza.tong.mvp.views.wallet.fragment.ExportCodeImgFragment_MembersInjector;
import com.talleza.tong.mvp.views.wallet.fragment.ExportManageFragment;
import com.talleza.tong.mvp.views.wallet.fragment.ExportManageFragmentInjector;
import com.talleza.utilslibrary.business.PreferenceHelper;

import javax.inject.Provider;

import dagger.MembersInjector;
import dagger.internal.MembersInjectors;

public final class FragmentComponentImpl implements FragmentComponent {
    /**
     * Not wrapped in DoubleCheck, unlike the app-level providers, so each get calls the activity
     * component's getActivity again.
     */
    private Provider<Activity> activityProvider;

    private Provider<PreferenceHelper> businessManagerProvider;

    /**
     * Holds a UserCenterPresenter despite its name. AccountFragment's injector is the only one
     * that takes it, alongside accountPresenterProvider.
     */
    private Provider<UserCenterPresenter> accountPresenterTwoProvider;

    private Provider<AccountFragmentPresenter> accountPresenterProvider;

    private MembersInjector<AccountFragment> accountFragmentInjector;

    private Provider<DealPresenter> dealPresenterProvider;

    private MembersInjector<DealFragment> dealFragmentInjector;

    private Provider<EntrustPresenter> entrustPresenterProvider;

    private MembersInjector<EntrustFragment> entrustFragmentInjector;

    private Provider<ExchangePresenter> exchangePresenterProvider;

    private MembersInjector<ExchangeFragment> exchangeFragmentInjector;

    private Provider<CommentPresenter> introductionPresenterProvider;

    private MembersInjector<IntroductionFragment> introductionFragmentInjector;

    private Provider<NewestTradePresenter> newestTransPresenterProvider;

    private MembersInjector<NewestTransFragment> newestTransFragmentInjector;

    /**
     * Named for a view model but typed to UserInfoPresenter; only mineFragmentInjector uses it.
     */
    private Provider<UserInfoPresenter> mineViewModelProvider;

    private MembersInjector<MineFragment> mineFragmentInjector;

    private Provider<CrowdListPresenter> crowdPresenterProvider;

    private MembersInjector<CrowdFragment> crowdFragmentInjector;

    /**
     * Shared by two injectors, ExportManageFragment's and ExportCodeImgFragment's, so both
     * fragments draw presenters from the same provider.
     */
    private Provider<KeystoreExportPresenter> walletPresenterProvider;

    private MembersInjector<ExportManageFragment> exportManageFragmentInjector;

    private MembersInjector<ExportCodeImgFragment> exportCodeImgFragmentInjector;

    private Provider<ConversationListPresenter> friendPresenterProvider;

    private MembersInjector<FriendFragment> friendFragmentInjector;

    FragmentComponentImpl(FragmentComponentBuilder builder) {
        // Only checked with assertions enabled. Otherwise a null builder fails inside initialize,
        // when ActivityProvider reads builder.activityComponent.
        assert builder != null;
        initialize(builder);
    }

    /**
     * Entry point for callers: set the activity component on the returned builder, then call
     * build.
     */
    public static FragmentComponentBuilder builder() {
        return new FragmentComponentBuilder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final FragmentComponentBuilder builder) {
        // The two base providers come first because every presenter factory below receives one or
        // both of them. If they were created later, these fields would still be null when passed.
        this.activityProvider = new ActivityProvider(this, builder);
        this.businessManagerProvider =
                new BusinessManagerFromModuleProvider(this, builder);
        // Each presenter factory is given a no-op members injector, so any members injection the
        // factory applies to its presenter does nothing.
        this.accountPresenterTwoProvider =
                UserCenterPresenterFactory.create(
                        MembersInjectors.<UserCenterPresenter>noOp(), activityProvider, businessManagerProvider);
        this.accountPresenterProvider =
                AccountFragmentPresenterFactory.create(
                        MembersInjectors.<AccountFragmentPresenter>noOp(),
                        activityProvider,
                        businessManagerProvider);
        // Built after both presenter providers it takes, which are assigned just above.
        // AccountFragment is the one fragment here that is wired to two presenters.
        this.accountFragmentInjector =
                AccountFragment_MembersInjector.create(
                        accountPresenterProvider, accountPresenterTwoProvider);
        // This call lists businessManagerProvider before activityProvider, while the user-center
        // and account calls above use the reverse order; each call follows its own factory's
        // parameter order.
        this.dealPresenterProvider =
                CodeListPresenter_Factory.create(
                        MembersInjectors.<DealPresenter>noOp(), businessManagerProvider, activityProvider);
        this.dealFragmentInjector = DealFragmentMembersInjector.create(dealPresenterProvider);
        // EntrustPresenter's factory takes only the Activity provider, with no PreferenceHelper.
        this.entrustPresenterProvider =
                EntrustPresenter_Factory.create(
                        MembersInjectors.<EntrustPresenter>noOp(), activityProvider);
        this.entrustFragmentInjector = EntrustFragmentMembersInjector.create(entrustPresenterProvider);
        this.exchangePresenterProvider =
                ExchangePresenterFactory.create(
                        MembersInjectors.<ExchangePresenter>noOp(),
                        businessManagerProvider,
                        activityProvider);
        this.exchangeFragmentInjector = ExchangeFragmentMembersInjector.create(exchangePresenterProvider);
        // Typed CommentPresenter, though the field is named for the introduction fragment. Like
        // the entrust factory, it takes only the Activity provider.
        this.introductionPresenterProvider =
                CommentPresenterFactory.create(
                        MembersInjectors.<CommentPresenter>noOp(), activityProvider);
        this.introductionFragmentInjector =
                IntroductionFragmentMembersInjector.create(introductionPresenterProvider);
        // Uses the PreferenceHelper-then-Activity order, as the exchange factory does.
        this.newestTransPresenterProvider =
                NewestTradePresenterFactory.create(
                        MembersInjectors.<NewestTradePresenter>noOp(),
                        businessManagerProvider,
                        activityProvider);
        this.newestTransFragmentInjector =
                NewestTransFragmentMembersInjector.create(newestTransPresenterProvider);
        // Takes the Activity provider first, then the PreferenceHelper provider, matching
        // UserCenterPresenterFactory's order above.
        this.mineViewModelProvider =
                UserInfoPresenterFactory.create(
                        MembersInjectors.<UserInfoPresenter>noOp(), activityProvider, businessManagerProvider);
        this.mineFragmentInjector = MineFragment_MembersInjector.create(mineViewModelProvider);
        // Built from both base providers; crowdFragmentInjector, created next, is its only user.
        this.crowdPresenterProvider =
                CrowdListPresenter_Factory.create(
                        MembersInjectors.<CrowdListPresenter>noOp(), businessManagerProvider, activityProvider);
        this.crowdFragmentInjector = CrowdFragment_MembersInjector.create(crowdPresenterProvider);
        // Built from SeedPresenterFactory but typed KeystoreExportPresenter. This one provider
        // feeds both export fragment injectors below.
        this.walletPresenterProvider =
                SeedPresenterFactory.create(
                        MembersInjectors.<KeystoreExportPresenter>noOp(),
                        activityProvider,
                        businessManagerProvider);
        this.exportManageFragmentInjector =
                ExportManageFragmentInjector.create(walletPresenterProvider);
        this.exportCodeImgFragmentInjector =
                ExportCodeImgFragment_MembersInjector.create(walletPresenterProvider);
        // Typed ConversationListPresenter. It is the last provider built, and FriendFragment's
        // injector, created right after, depends on it.
        this.friendPresenterProvider =
                ConversationListPresenterFactory.create(
                        MembersInjectors.<ConversationListPresenter>noOp(),
                        businessManagerProvider,
                        activityProvider);
        this.friendFragmentInjector = FriendFragment_MembersInjector.create(friendPresenterProvider);
    }

    @Override
    public void inject(AccountFragment accountFragment) {
        // Passes the fragment to the injector that was given both account presenter providers.
        accountFragmentInjector.injectMembers(accountFragment);
    }

    @Override
    public void inject(DealFragment dealFragment) {
        // Each inject method is a single delegation; all wiring and ordering live in initialize.
        dealFragmentInjector.injectMembers(dealFragment);
    }

    @Override
    public void inject(EntrustFragment entrustFragment) {
        entrustFragmentInjector.injectMembers(entrustFragment);
    }

    @Override
    public void inject(ExchangeFragment exchangeFragment) {
        exchangeFragmentInjector.injectMembers(exchangeFragment);
    }

    @Override
    public void inject(IntroductionFragment introductionFragment) {
        introductionFragmentInjector.injectMembers(introductionFragment);
    }

    @Override
    public void inject(NewestTransFragment newestTransFragment) {
        newestTransFragmentInjector.injectMembers(newestTransFragment);
    }

    @Override
    public void inject(MineFragment mineFragment) {
        mineFragmentInjector.injectMembers(mineFragment);
    }

    @Override
    public void inject(CrowdFragment activity) {
        // The parameter named activity is a CrowdFragment; it goes to the injector built on
        // crowdPresenterProvider.
        crowdFragmentInjector.injectMembers(activity);
    }

    @Override
    public void inject(ExportManageFragment exportManageFragment) {
        // ExportManageFragment and ExportCodeImgFragment go through separate injectors built on
        // the same walletPresenterProvider.
        exportManageFragmentInjector.injectMembers(exportManageFragment);
    }

    @Override
    public void inject(ExportCodeImgFragment exportCodeImgFragment) {
        exportCodeImgFragmentInjector.injectMembers(exportCodeImgFragment);
    }

    @Override
    public void inject(FriendFragment friendFragment) {
        friendFragmentInjector.injectMembers(friendFragment);
    }
}
