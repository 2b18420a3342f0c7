/*
 * Requests the current user's wallet addresses of a given type and deletes single addresses,
 * showing progress on the attached MineView. Each response goes to AddressListObserver or
 * AddressDeleteObserver, which update the same view. attachView must come first, since both
 * requests call view.showProgress directly, and detachView clears the view.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import android.app.Activity;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.views.wallet.MineView;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class WalletAddressPresenter extends BaseRequestPresenter implements Presenter {

    private final PreferenceHelper business;
    final RxAppCompatActivity activity;
    MineView view;

    public WalletAddressPresenter(Activity activity, PreferenceHelper preferenceHelper) {
        this.activity = (RxAppCompatActivity) activity;
        this.business = preferenceHelper;
    }

    /**
     *  获取地址
     */
    public void loadAddresses(String type) {
        String mID = UserInfoHelper.getCurrentUser().getId();
        io.reactivex.Observable observable = getWalletApi(activity).getWalletAddresses(mID, type);
        view.showProgress("");
        final AddressListObserver onSubscribe = new AddressListObserver(this);
        convert(observable, onSubscribe);
    }

    @Override
    public void attachView(BaseView iv) {
        this.view = (MineView) iv;
    }

    @Override
    public void detachView() {
        this.view = null;
    }

    /**
     * 删除地址
     */
    public void deleteAddress(int position, int arg) {
        // The user id is parsed as an int for the delete call; a non-numeric id makes
        // Integer.valueOf throw NumberFormatException before any request is sent.
        final int mID = Integer.valueOf(UserInfoHelper.getCurrentUser().getId());
        // arg is what the server call receives, while position never reaches the server and only
        // travels to the observer so the view knows which row to refresh.
        io.reactivex.Observable observable = getWalletApi(activity).deleteWalletAddress(mID, arg);
        view.showProgress("");
        final AddressDeleteObserver onSubscribe = new AddressDeleteObserver(this, position);
        convert(observable, onSubscribe);
    }
}
