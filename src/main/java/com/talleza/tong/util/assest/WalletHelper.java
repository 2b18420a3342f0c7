/*
 * Keeps one process-wide cache of the user's wallet and market accounts, the system asset list and
 * the wallet settings, and fills it from server requests. Results are pushed to registered
 * WalletListener objects. queryAllUserAssets fetches the accounts, persists their addresses and
 * the wallet status, notifies listeners and then posts an RxAssetQueryMessage on the bus.
 * queryAssets fetches the asset list and chains into queryCharge whether it succeeds or fails.
 * Callers register with addListener before querying, detach with removeListener or destoryHelper,
 * and read cached values through the getters.
 */
package com.talleza.tong.util.assest;

import android.content.Context;
import android.text.TextUtils;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.AllUserAssetsBean;
import com.talleza.tong.mvp.model.ChargeBean;
import com.talleza.tong.mvp.model.mine.AccountAssetBean;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.helpers.rxbus.RxAssetQueryMessage;
import com.talleza.tong.util.helpers.rxbus.RxBusHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.RequestHelper;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

/**
 * 钱包资产帮助类，实现钱包资产在各个模块的获取和数据同步
 */
public class WalletHelper {
    /**
     * Created lazily with double-checked locking; volatile makes the fully built object visible to
     * other threads.
     */
    private static volatile WalletHelper instance;
    AccountAssetBean mMarketAssetBean;
    AccountAssetBean mWalletAssetBean;
    AllUserAssetsBean mAllUserAssetsBean;
    List<AssetTrustBean> mAssetTrustBeans;
    /**
     * Starts as an empty bean so that getmChargeData has a value before queryCharge succeeds.
     * queryCharge replaces it only with a non-null response.
     */
    ChargeBean mChargeData = new ChargeBean();

    /**
     * A plain ArrayList, so duplicates are allowed and each copy is notified. Null entries are
     * skipped whenever listeners are notified.
     */
    List<WalletListener> walletListenerList = new ArrayList<>();
    Context mContext;
    /**
     * 是否正在请求钱包信息
     */
    boolean queryingAllUserAssets = false;
    /**
     * Stops queryAssets from starting overlapping requests; both of its callbacks clear it.
     */
    boolean queryingAsset = false;
    private String payPwd = "";

    private WalletHelper(Context context) {
        this.mContext = context;
    }

    public static WalletHelper getInstance(Context context) {
        if (instance == null) {
            synchronized (WalletHelper.class) {
                if (instance == null) {
                    // The application context is kept instead of the caller's, so the singleton
                    // holds no Activity. Later calls ignore their context argument.
                    instance = new WalletHelper(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    final void notifyError(Throwable e) {
        if (walletListenerList != null) {
            for (WalletListener listener : walletListenerList) {
                if (listener != null) {
                    listener.onError(e);
                }
            }
        }
    }

    /**
     * 添加监听
     */
    public void addListener(WalletListener walletListener) {
        if (walletListenerList == null) {
            walletListenerList = new ArrayList<>();
        }
        walletListenerList.add(walletListener);
    }

    /**
     * 清理缓存数据
     **/
    public void clearData() {
        // Only the two account beans and the pay password are reset. The all-assets bean, the
        // asset list and the charge data stay cached.
        mWalletAssetBean = null;
        mMarketAssetBean = null;
        setPayPwd("");
    }

    /**
     * 清空监听并取消订阅
     **/
    public void destoryHelper() {
        if (walletListenerList != null) {
            walletListenerList.clear();
        }

        // The singleton itself survives, so later queries still run, but nobody is notified until
        // listeners are added again.
        RxBusHelper.getInstance().unSubcribe();
        System.gc();
    }

    public AllUserAssetsBean getAllUserAssetsBean() {
        return mAllUserAssetsBean;
    }

    public List<AssetTrustBean> getAssetTrustBeans() {
        return mAssetTrustBeans;
    }

    public AccountAssetBean getMarketAssetBean() {
        return mMarketAssetBean;
    }

    public String getPayPwd() {
        return payPwd;
    }

    public AccountAssetBean getWalletAssetBean() {
        return mWalletAssetBean;
    }

    public ChargeBean getmChargeData() {
        return mChargeData;
    }

    public boolean isQueryingUserAssets() {
        return queryingAllUserAssets;
    }

    public void queryAllUserAssets() {
        // The flag is set before the user-id check and cleared on every exit path. Unlike
        // queryAssets, this method does not return early when a query is already running.
        queryingAllUserAssets = true;

        PreferenceHelper helper = new PreferenceHelper(mContext);
        String userId = helper.getString("id", "");

        // The user id comes from the stored preference "id". An empty value ends the query with a
        // listener error and sends no request.
        if (TextUtils.isEmpty(userId)) {
            notifyError(new Exception("获取用户id为-1"));
            queryingAllUserAssets = false;
            return;
        }

        Observable<ResponseBean<AllUserAssetsBean>> observable = new BaseRequestPresenter().getServerApi(mContext).getAllUserAssets(userId);

        RequestHelper.subscribe(mContext, observable, new ApiSubscriber<AllUserAssetsBean>() {
            @Override
            public void onError(Throwable e) {
                RxBusHelper.getInstance().send(new RxAssetQueryMessage(e));
                notifyError(e);
                queryingAllUserAssets = false;
            }

            @Override
            public void onNext(AllUserAssetsBean bean) {
                queryingAllUserAssets = false;
                mAllUserAssetsBean = bean;

                // A null body clears both cached accounts and reports an empty wallet.
                if (bean == null) {
                    mWalletAssetBean = null;
                    mMarketAssetBean = null;
                    if (walletListenerList != null) {
                        for (WalletListener listener : walletListenerList) {
                            if (listener != null) {
                                listener.onWalletEmpty();
                            }
                        }
                    }
                } else {
                    // When the market account is missing, mMarketAssetBean keeps whatever value it
                    // held before.
                    if (bean.getMarket_account() != null) {
                        mMarketAssetBean = bean.getMarket_account();
                        helper.putUserValue(userId, "market_address", mMarketAssetBean.getAddress());
                    }

                    if (bean.getWallet_account() != null) {
                        mWalletAssetBean = bean.getWallet_account();

                        // An empty address stores -1. Otherwise a status of 1 stores 1 and any
                        // other status stores 0; for example, an address with status 2 stores 0.
                        if (TextUtils.isEmpty(mWalletAssetBean.getAddress())) {
                            AccountUtils.updateWalletStatus(mContext, -1);
                        } else if (mWalletAssetBean.getStatus() == 1) {
                            AccountUtils.updateWalletStatus(mContext, 1);
                        } else {
                            AccountUtils.updateWalletStatus(mContext, 0);
                        }
                        helper.putUserValue(userId, "wallet_address", mWalletAssetBean.getAddress());

                        if (walletListenerList != null) {
                            for (WalletListener listener : walletListenerList) {
                                if (listener != null) {
                                    listener.getWallet(mWalletAssetBean);
                                }
                            }
                        }
                    } else {
                        // A response without a wallet account also reports an empty wallet, but
                        // mWalletAssetBean keeps its earlier value.
                        if (walletListenerList != null) {
                            for (WalletListener listener : walletListenerList) {
                                if (listener != null) {
                                    listener.onWalletEmpty();
                                }
                            }
                        }
                    }
                }

                // Posted for every successful response, including a null body, and only after the
                // listener callbacks. The error path posts its own message in onError.
                RxBusHelper.getInstance().send(new RxAssetQueryMessage(bean));
            }
        });
    }

    public void queryAssets() {
        if (queryingAsset) return;

        queryingAsset = true;
        Observable<ResponseBean<List<AssetTrustBean>>> observable = new BaseRequestPresenter().getServerApi(mContext).getTopAssets();

        RequestHelper.subscribe(mContext, observable, new ApiSubscriber<List<AssetTrustBean>>() {

            @Override
            public void onError(Throwable e) {
                // queryCharge runs after the asset-list request in both outcomes, so the settings
                // are refreshed even when the list fails.
                queryCharge();
                queryingAsset = false;
                notifyError(e);
            }

            @Override
            public void onNext(List<AssetTrustBean> list) {
                queryCharge();
                if (list != null) {
                    mAssetTrustBeans = list;
                    if (walletListenerList != null) {
                        for (WalletListener listener : walletListenerList) {
                            if (listener != null) {
                                listener.getAsset(mAssetTrustBeans);
                            }
                        }
                    }
                } else {
                    // A null list counts as an error and leaves the earlier mAssetTrustBeans in
                    // place.
                    notifyError(new Exception("获取系统资产列表为空"));
                }
                queryingAsset = false;
            }
        });
    }

    public void queryCharge() {
        Observable<ResponseBean<ChargeBean>> observable1 = new BaseRequestPresenter().getServerApi(mContext).getWalletSettings();
        RequestHelper.subscribe(mContext, observable1, new ApiSubscriber<ChargeBean>() {

            @Override
            public void onError(Throwable e) {
                // Failures are handled only by the base subscriber. Listeners are not told, and
                // mChargeData keeps its previous value.
                super.onError(e);
            }

            @Override
            public void onNext(ChargeBean chargeBean) {
                super.onNext(chargeBean);
                if (chargeBean != null) {
                    mChargeData = chargeBean;
                }
            }
        });
    }

    public void removeListener(WalletListener walletListener) {
        if (walletListenerList != null) {
            // ArrayList.remove drops only the first matching entry, so a listener that was added
            // twice stays registered once.
            walletListenerList.remove(walletListener);
        }
    }

    public void setPayPwd(String payPwd) {
        this.payPwd = payPwd;
    }

    /**
     * Replaces the cached list without notifying listeners.
     */
    public void setmAssetTrustBeans(List<AssetTrustBean> mAssetTrustBeans) {
        this.mAssetTrustBeans = mAssetTrustBeans;
    }

    public void setmChargeData(ChargeBean mChargeData) {
        this.mChargeData = mChargeData;
    }

}
