/*
 * Presenter for the home tab settings. The paged load fetches the program list with
 * getProgramList, and submitTabs sends the id string built by the caller to updateProgramSort.
 * HomeTabCallback then reports the submit result to the view.
 */
package com.talleza.tong.mvp.presenter.home.finance;

import android.app.Activity;

import com.talleza.tong.mvp.model.home.HomeTabListBean;
import com.talleza.tong.mvp.presenter.stroes.impl.PagedPresenter;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.List;

public class HomeTabPresenter extends PagedPresenter<List<HomeTabListBean>> {

    public HomeTabPresenter(Activity activity) {
        super(activity);
    }

    @Override
    public Observable<ResponseBean<List<HomeTabListBean>>> buildPageRequest(int nextPage) {
        return getServerApi(mContext)
                .getProgramList();
    }

    public void submitTabs(StringBuilder selectedIds) {
        Observable<ResponseBean<String>> request = getServerApi(mContext)
                .updateProgramSort(selectedIds.toString());
        convert(request, new HomeTabCallback(this), false);
    }
}
