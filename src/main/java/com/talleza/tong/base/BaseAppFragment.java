/*
 * Base fragment that binds ButterKnife views against mFragmentView and releases them in the
 * matching unbind hook. It builds a FragmentComponent as a child of the host activity's component.
 * The host must be a BaseAppActivity, or the cast in getBaseActivity throws ClassCastException.
 */
package com.talleza.tong.base;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.talleza.tong.di.FragmentComponentImpl;
import com.talleza.tong.di.FragmentComponent;
import com.talleza.utilslibrary.mvp.view.BaseFragment;
import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * Fragment 基类
 */
public abstract class BaseAppFragment extends BaseFragment implements BaseView {
    public FragmentComponent mFragmentComponent;

    private BaseAppActivity mActivity;

    private Unbinder unbinder;

    public BaseAppActivity getBaseActivity() {
        // The host is cached after the first non-null lookup. getActivity returns null while the
        // fragment is detached, so an early call leaves the cache empty and a later call tries
        // again.
        if (mActivity == null) {
            mActivity = (BaseAppActivity) getActivity();
        }

        return mActivity;
    }


    @Override
    protected void onBaseBind() {
        // Views are looked up inside mFragmentView, the fragment's inflated root, not the activity
        // window.
        unbinder = ButterKnife.bind(this, mFragmentView);
    }

    @Override
    protected void onBaseUnBind() {
        unbinder.unbind();

    }

    @Override
    protected void onInitBaseDagger() {
        // Depends on the host activity's mActivityComponent already being built, since the
        // fragment component is created from it.
        mFragmentComponent = FragmentComponentImpl.builder()
                .activityComponent(getBaseActivity().mActivityComponent)
                .build();
    }

}
