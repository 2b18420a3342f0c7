/*
 * Declares one inject overload per fragment type; FragmentComponentImpl implements each by passing
 * the fragment to a members injector built from presenter providers. The overload is chosen by the
 * argument's static type, so a fragment held as a plain Fragment reference has no matching method.
 */
package com.talleza.tong.di;

import com.talleza.tong.mvp.views.crowd.fragment.CrowdFragment;
import com.talleza.tong.mvp.views.friend.FriendFragment;
import com.talleza.tong.mvp.views.market.fragments.DealFragment;
import com.talleza.tong.mvp.views.market.fragments.EntrustFragment;
import com.talleza.tong.mvp.views.market.fragments.ExchangeFragment;
import com.talleza.tong.mvp.views.market.fragments.IntroductionFragment;
import com.talleza.tong.mvp.views.market.fragments.NewestTransFragment;
import com.talleza.tong.mvp.views.mine.fragments.AccountFragment;
import com.talleza.tong.mvp.views.mine.fragments.MineFragment;
import com.talleza.tong.mvp.views.wallet.fragment.ExportCodeImgFragment;
import com.talleza.tong.mvp.views.wallet.fragment.ExportManageFragment;

public interface FragmentComponent {
    void inject(AccountFragment accountFragment);
    void inject(DealFragment dealFragment);
    void inject(EntrustFragment entrustFragment);
    void inject(ExchangeFragment exchangeFragment);
    void inject(IntroductionFragment introductionFragment);
    void inject(NewestTransFragment newestTransFragment);
    void inject(MineFragment mineFragment);
    /**
     * The parameter is named activity, but its type is CrowdFragment, and the overload is selected
     * by that type.
     */
    void inject(CrowdFragment activity);
    void inject(ExportManageFragment exportManageFragment);
    void inject(ExportCodeImgFragment exportCodeImgFragment);
    void inject(FriendFragment friendFragment);
}
