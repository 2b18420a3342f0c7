/*
 * Keeps the ScrollableLayout's scroll helper pointed at the fragment on the selected ViewPager
 * page, so nested scrolling follows the visible page. onPageSelected takes the fragment at that
 * index from the activity's fragments list, casts it to the matching type and hands it to
 * setViewProvider. The two scroll callbacks do nothing.
 */
package com.talleza.tong.mvp.views.market.activity;

import android.support.v4.view.ViewPager;

import com.talleza.tong.mvp.views.market.fragments.DealFragment;
import com.talleza.tong.mvp.views.market.fragments.EntrustFragment;
import com.talleza.tong.mvp.views.market.fragments.IntroductionFragment;
import com.talleza.tong.widget.ScrollableHelper;
import com.talleza.tong.widget.ScrollableViewProvider;

class KLineDetailPageChangeListener implements ViewPager.OnPageChangeListener {
    final KLineDetailActivity activity;
    KLineDetailPageChangeListener(KLineDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Not used; only a page selection changes the view provider.
     */
    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // These stay unassigned until a case sets them, and the default branch returns, so both
        // are definitely assigned at setViewProvider.
        ScrollableHelper scrollableHelper;
        ScrollableViewProvider viewProvider;
        // Positions 0, 1 and 2 hold EntrustFragment, DealFragment and IntroductionFragment, the
        // order initViewPager adds them in. Any other position leaves the current provider
        // unchanged.
        switch (position) {
            case 0:
                scrollableHelper = activity.scrollableLayout.getHelper();
                viewProvider = (EntrustFragment) activity.fragments.get(position);
                break;
            case 1:
                scrollableHelper = activity.scrollableLayout.getHelper();
                viewProvider = (DealFragment) activity.fragments.get(position);
                break;
            case 2:
                scrollableHelper = activity.scrollableLayout.getHelper();
                viewProvider = (IntroductionFragment) activity.fragments.get(position);
                break;
            default:
                return;
        }
        // Reached only for positions 0 to 2. If the fragments list order changes, the casts above
        // throw ClassCastException when that page is selected.
        scrollableHelper.setViewProvider(viewProvider);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
}
