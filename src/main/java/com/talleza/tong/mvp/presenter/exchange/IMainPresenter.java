/*
 * Declares what the main screen asks of its presenter beyond Presenter: attaching a view, loading
 * several kinds of remote data, paying from a URL, switching contact import and setting up bus
 * subscriptions; it fixes no call order.
 */
package com.talleza.tong.mvp.presenter.exchange;

import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;

/**
 * 主界面
 */
public interface IMainPresenter extends Presenter {

    void attachView(BaseView view);

    void checkUpdate();

    void loadUnreadCount();

    void loadLatestNotify();

    void loadStoreConfig();

    void loadHomeData();

    void loadStoreUrl();

    void payWithUrl(String url);

    void setContactImportEnabled(boolean isOpen);

    void initRxBus();
}
