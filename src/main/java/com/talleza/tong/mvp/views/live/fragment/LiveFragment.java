/*
 * Live tab fragment that only inflates its layout and styles the host MainActivity's status bar,
 * leaving every other lifecycle hook empty. It applies the same transparent, dark-font,
 * non-fitting bar setup when its views are created and again whenever it is shown after being
 * hidden.
 */
package com.talleza.tong.mvp.views.live.fragment;

import com.talleza.tong.R;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.live.LiveView;
import com.talleza.utilslibrary.mvp.view.BaseFragment;

/**
 * 功能：直播
 */

public class LiveFragment extends BaseFragment implements LiveView {
    private MainActivity mainActivity;

    @Override
    public int getLayoutRes() {
        return R.layout.frag_live;
    }

    @Override
    public void initViews() {
        // getActivity() may be null when the fragment is not attached, so it is checked before the
        // shared bar is touched.
        mainActivity = (MainActivity) getActivity();
        if (mainActivity!=null)
        mainActivity.mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onBaseBind() {

    }

    @Override
    protected void onInitBaseDagger() {

    }

    @Override
    public void initDagger() {

    }

    @Override
    protected void onBaseUnBind() {

    }

    // 重新显示时恢复状态栏样式
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // The status bar belongs to the activity, so it is reapplied when the fragment is shown
        // again in case another screen changed it.
        if (!hidden){
            mainActivity.mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(true).fitsSystemWindows(false).init();
        }
    }
}
