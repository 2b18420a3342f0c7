/*
 * Builds Retrofit service proxies and routes their RxJava responses to callers. The getter methods
 * create a proxy for a base URL and store the application context in the static mContext field.
 * The convert methods later read that field for string resources and for starting LoginActivity,
 * so a getter must run before any convert call. Each convert method checks the response envelope
 * in a map step, then turns errors into localized messages or a login redirect before passing them
 * to the caller's ApiSubscriber. getSmsCode and getUserInfoWithId build request maps and pass them
 * through convert to a ListDataView.
 */
package com.talleza.tong.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.widget.EditText;

import com.talleza.tong.R;
import com.talleza.tong.api.ApiService;
import com.talleza.tong.mvp.model.usercenter.UserQueryData;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.util.encrypt.BCSha3Utils;
import com.talleza.utilslibrary.config.AppConstants;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.retrofit.ApiSubscriber;
import com.talleza.utilslibrary.retrofit.RetrofitManager;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean1;
import com.holiday.library.utils.DeviceInfoHelper;
import com.talleza.walletlib.api.ExternalWalletApi;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.util.HashMap;
import java.util.Map;

public class BaseRequestPresenter {
    /**
     * Shared by all presenters and overwritten by each getter call; the static convert methods and
     * their callbacks read it, and it is null until a getter has run.
     */
    public static Context mContext;


    /**
     * Returns the wallet API on the main base URL; RetrofitManager supplies the Retrofit instance
     * for that URL, which creates the interface proxy.
     */
    protected ExternalWalletApi getWalletApi(Context context) {
        mContext = context.getApplicationContext();
        return RetrofitManager.getInstance(context).getRetrofit(AppConstants.getBaseUrl(context)).create(ExternalWalletApi.class);
    }

    /**
     * Main entry for ApiService calls on the base URL from AppConstants; getSmsCode and
     * getUserInfoWithId use it, which also sets mContext for their convert calls.
     */
    public ApiService getServerApi(Context context) {
        mContext = context.getApplicationContext();
        return RetrofitManager.getInstance(context).getRetrofit(AppConstants.getBaseUrl(context)).create(ApiService.class);
    }


    /**
     * Same as getServerApi but built on the store base URL, so its ApiService calls reach that
     * host instead.
     */
    public ApiService getStoreUrl(Context context) {
        mContext = context.getApplicationContext();
        return RetrofitManager.getInstance(context).getRetrofit(AppConstants.getStoreBaseUrl(context)).create(ApiService.class);
    }

    public ApiService getDocumentUrl(Context context) {
        mContext = context.getApplicationContext();
        return RetrofitManager.getInstance(context).getRetrofit(AppConstants.getBaseUrl(context)).create(ApiService.class);
    }


    /**
     * Shorthand that requires non-null data, so a success envelope with null data reaches the
     * observer as an error.
     */
    public static <T> void convert(Observable<ResponseBean<T>> observable, ApiSubscriber<T> observer) {
        convert(observable, observer, true);
    }

    /**
     * Unwraps ResponseBean to its data. The map step throws when there is no network, when the
     * envelope is null, or when the code is not "200", "10000" or "260005"; with mapData true it
     * also throws when data is null.
     */
    public static <T> void convert(Observable<ResponseBean<T>> observable, ApiSubscriber<T> observer, boolean mapData) {
        // The map and the request run on the io scheduler while the callbacks run on the main
        // thread, so observers may touch views directly.
        observable.map(new Function<ResponseBean<T>, Object>() {
            @Override
            public Object apply(ResponseBean<T> tResponseBean) throws Exception {
                if (!DeviceInfoHelper.isNetworkAvailable()) {
                    throw new RuntimeException(mContext.getString(R.string.baserequset_presenter_nonet));
                } else if (tResponseBean == null) {
                    throw new RuntimeException("请求数据异常!");
                } else if (!"200".equals(tResponseBean.code) && !"10000".equals(tResponseBean.code)) {
                    // A code of "260005" counts as success, and its data is passed on without the
                    // null check below, even when mapData is true.
                    if ("260005".equals(tResponseBean.code)) {
                        return tResponseBean.data;
                    }
                    throw new RuntimeException(tResponseBean.message);
                }
                // Example: code "200", data null, mapData false: the function returns null, which
                // RxJava 2 map rejects with a NullPointerException, and onError below turns that
                // into observer.onNext(null).
                if (mapData && tResponseBean.data == null) {
                    throw new RuntimeException(mContext.getString(R.string.base_text_data1));
                }
                return tResponseBean.data;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<Object>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        // isNetWorkError is true when the network is available; the branches below
                        // are tested in order and the first match wins.
                        String error = e.getMessage();
                        boolean isNetWorkError = DeviceInfoHelper.isNetworkAvailable();
                        // Any message containing "401", including a server message thrown from the
                        // map step, opens LoginActivity, and the observer then gets no callback.
                        if (error != null && error.contains("401")) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            // With the application context stored by the getters, this check
                            // fails, so CLEAR_TASK and NEW_TASK are set, which starting an
                            // activity from outside an activity requires.
                            if (!(mContext instanceof RxAppCompatActivity)) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            mContext.startActivity(intent);
                        } else if (!isNetWorkError) {
                            observer.onError(new Throwable(mContext.getString(R.string.store_page_error2)));
                        } else if (error != null && (error.contains("Unable to resolve host ") || error.contains("Failed to connect to"))) {
                            observer.onError(new Throwable(mContext.getString(R.string.store_page_error2)));
                        } else if (e instanceof NullPointerException && !mapData) {
                            // Reached for the null-data case traced in the map step; with mapData
                            // true, a NullPointerException falls through to the final branch
                            // instead.
                            observer.onNext(null);
                        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            observer.onError(new Throwable(mContext.getString(R.string.failed_to_load_data)));
                        } else {
                            observer.onError(e);
                        }
                    }

                    @Override
                    public void onNext(Object tResponse) {
                        // Unchecked cast back to T; the value is the envelope's data field or
                        // null.
                        observer.onNext((T) tResponse);
                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Hands the Disposable to the caller so it can cancel the request.
                        observer.onSubscribe(d);
                    }

                });
    }


    /**
     * 获取短信验证码
     *
     * @param countryCode country code
     * @param phoneNum    phone number
     * @param codeEdit    receives the returned code, may be null
     * @param type        sms type
     */
    public void getSmsCode(final Activity mActivity, final ListDataView view, final String countryCode, final String phoneNum, final EditText codeEdit, final int type) {
        // phoneNum must not be null, since isEmpty is called on it before any other check.
        String phone = phoneNum;
        // An empty number only shows a toast and sends no request.
        if (phone.isEmpty()) {

            view.showToast(mActivity.getString(R.string.base_request_empty_phone));
        } else {
            Map<String, String> params = new HashMap<>();
            if (!FormatUtils.isEmpty(countryCode)) {
                // Example: countryCode "86" and phone "123456" give "0086123456"; an empty
                // countryCode leaves the number unprefixed.
                phone = "00" + countryCode + phone;
            }
            // The signed text is the final phone followed by the type, so "0086123456" with type 1
            // gives "00861234561"; the server also receives phone and type as separate fields.
            String md5 = phone + type;
            String sign = BCSha3Utils.md5(md5, "YOUR_SMS_SIGN_KEY");
            params.put("phone", phone);
            params.put("sign", sign);
            params.put("type", String.valueOf(type));
            // Calling the getter here also sets mContext before convert runs.
            ApiService service = getServerApi(mActivity);
            convert(service.sendSms(params), new ApiSubscriber<String>() {
                @Override
                public void onError(Throwable e) {
                    view.showToast(e.getMessage());
                }

                @Override
                public void onNext(String s) {
                    // The returned text fills the optional code field and is also passed to the
                    // view with loadData code -1.
                    if (codeEdit != null) {
                        codeEdit.setText(s);
                    }
                    view.loadData(-1, s);
                }
            });
        }
    }


    /**
     * The Activity parameter shadows the static mContext; getServerApi stores its application
     * context in the field.
     */
    public void getUserInfoWithId(Activity mContext, final ListDataView view, String subString, String account) {
        // Both callbacks hide the progress dialog, so every outcome except the 401 redirect ends
        // it.
        view.showProgress(mContext.getString(R.string.login_dialog_progress1));
        Map<String, String> params = new HashMap<>();
        params.put("address", account);
        params.put("id", subString);
        ApiService service = getServerApi(mContext);
        convert(service.getUserInfoQuery(params), new ApiSubscriber<UserQueryData>() {
            @Override
            public void onError(Throwable e) {
                view.showToast(e.getMessage());
                view.hideProgress();
            }

            @Override
            public void onNext(UserQueryData userQueryData) {
                view.hideProgress();
                // loadData 0 carries the user data, and 1 signals a null result.
                if (userQueryData != null) {
                    view.loadData(0, userQueryData);
                } else {
                    view.loadData(1, null);
                }
            }
        });
    }


    /**
     * Like convert, but for ResponseBean1 envelopes, which succeed only when status is "0"; the
     * whole envelope reaches the observer instead of its data. mapData only steers the
     * NullPointerException branch in onError, because no null check on data is made here.
     */
    public static <T> void convertLogistics(Observable<ResponseBean1<T>> observable, ApiSubscriber<ResponseBean1<T>> observer, boolean mapData) {
        observable.map(new Function<ResponseBean1<T>, ResponseBean1>() {
            @Override
            public ResponseBean1 apply(ResponseBean1<T> tResponseBean) throws Exception {
                // The network check comes before the null check, so with no network a null
                // envelope reports the no-network message.
                if (!DeviceInfoHelper.isNetworkAvailable()) {
                    throw new RuntimeException(mContext.getString(R.string.baserequset_presenter_nonet));
                } else if (tResponseBean == null) {
                    throw new RuntimeException("请求数据异常!");
                } else if (!"0".equals(tResponseBean.status)) {
                    throw new RuntimeException(tResponseBean.msg);
                }
                // Returns the envelope itself, which is never null here because a null envelope
                // has already thrown.
                return tResponseBean;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBean1>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        // Error mapping matches convert: login redirect on "401", then messages
                        // for no network, unknown hosts and failed connections, then the raw
                        // error.
                        boolean isNetWorkError = DeviceInfoHelper.isNetworkAvailable();
                        if (error != null && error.contains("401")) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            if (!(mContext instanceof RxAppCompatActivity)) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            mContext.startActivity(intent);
                        } else if (!isNetWorkError) {
                            observer.onError(new Throwable(mContext.getString(R.string.store_page_error2)));
                        } else if (error != null && (error.contains("Unable to resolve host ") || error.contains("Failed to connect to"))) {
                            observer.onError(new Throwable(mContext.getString(R.string.store_page_error2)));
                        } else if (e instanceof NullPointerException && !mapData) {
                            // Since the map step never returns null here, this branch depends on a
                            // NullPointerException raised elsewhere in the chain.
                            observer.onNext(null);
                        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            observer.onError(new Throwable(mContext.getString(R.string.failed_to_load_data)));
                        } else {
                            observer.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean1 tResponse) {
                        // Passes the whole envelope so the caller can read status, msg and data.
                        observer.onNext(tResponse);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }
                });
    }


    /**
     * 特殊情况解析类
     */
    public static <T> void convertWithResponse(Observable<ResponseBean<T>> observable, ApiSubscriber<ResponseBean<T>> observer, boolean mapData) {
        // Checks match convert, but the envelope itself is emitted, so a "260005" response arrives
        // with its code and message instead of only its data.
        observable.map(new Function<ResponseBean<T>, ResponseBean<T>>() {
            @Override
            public ResponseBean<T> apply(ResponseBean<T> tResponseBean) throws Exception {
                if (!DeviceInfoHelper.isNetworkAvailable()) {
                    throw new RuntimeException(mContext.getString(R.string.baserequset_presenter_nonet));
                } else if (tResponseBean == null) {
                    throw new RuntimeException("请求数据异常!");
                } else if (!"200".equals(tResponseBean.code) && !"10000".equals(tResponseBean.code)) {
                    if ("260005".equals(tResponseBean.code)) {
                        // Returned even when data is null, since the mapData check below is
                        // skipped for this code.
                        return tResponseBean;
                    }
                    throw new RuntimeException(tResponseBean.message);
                }
                // With mapData false, a success envelope with null data still passes through,
                // because the mapper returns the non-null envelope.
                if (mapData && tResponseBean.data == null) {
                    throw new RuntimeException(mContext.getString(R.string.base_text_data1));
                }
                return tResponseBean;
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new ApiSubscriber<ResponseBean<T>>() {

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        String error = e.getMessage();
                        boolean isNetWorkError = DeviceInfoHelper.isNetworkAvailable();
                        // Same "401" redirect as in convert; in that case the observer receives
                        // nothing.
                        if (error != null && error.contains("401")) {
                            Intent intent = new Intent(mContext, LoginActivity.class);
                            if (!(mContext instanceof RxAppCompatActivity)) {
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            }
                            mContext.startActivity(intent);
                        } else if (!isNetWorkError) {
                            observer.onError(new Throwable(mContext.getString(R.string.store_page_error2)));
                        } else if (error != null && (error.contains("Unable to resolve host ") || error.contains("Failed to connect to"))) {
                            observer.onError(new Throwable(mContext.getString(R.string.store_page_error2)));
                        } else if (e instanceof NullPointerException && !mapData) {
                            observer.onNext(null);
                        } else if (e instanceof ConnectException || e instanceof SocketTimeoutException) {
                            observer.onError(new Throwable(mContext.getString(R.string.failed_to_load_data)));
                        } else {
                            observer.onError(e);
                        }
                    }

                    @Override
                    public void onNext(ResponseBean<T> tResponse) {
                        // Delivers the envelope on the main thread; its data may be null when
                        // mapData is false or the code is "260005".
                        observer.onNext(tResponse);

                    }

                    @Override
                    public void onSubscribe(Disposable d) {
                        observer.onSubscribe(d);
                    }


                });
    }


}
