/*
 * Cancels a single offer from the order detail screen. cancel always opens the pay-password
 * dialog, and the dialog's callback decrypts the seed and calls sendCancel. sendCancel builds the
 * delete request from the offer and the locally stored key pair, then subscribes
 * CancelOfferObserver through the base presenter's convert. On success the offer is returned to
 * the caller as an activity result and the screen is finished.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import android.app.Activity;
import android.content.Intent;

import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.market.MarketDeleteOfferBean;
import com.talleza.tong.mvp.model.market.Offer;
import com.talleza.tong.mvp.presenter.market.OfferContract;
import com.talleza.tong.mvp.views.market.activity.OrderDetailActivity;
import com.talleza.tong.util.AccountUtils;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.walletlib.mvp.model.TransferSucceedBean;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

public class CancelOfferPresenter extends BaseOperationPresenter
        implements OfferContract {
    final PreferenceHelper accountStore;
    final RxAppCompatActivity activity;
    /**
     * Set only by attachView. onCancelSuccess and the error toast use it without a null check, so
     * attachView must run before a cancel completes.
     */
    OrderDetailActivity view;

    public CancelOfferPresenter(PreferenceHelper cache, Activity activity) {
        this.accountStore = cache;
        // The cast throws at construction if the activity is not an RxAppCompatActivity.
        this.activity = (RxAppCompatActivity) activity;
    }

    final void sendCancel(String seed, Offer order) {
        MarketDeleteOfferBean deleteOfferBean = new MarketDeleteOfferBean();
        deleteOfferBean.setOffer_id(order.getId());
        String userId = accountStore.getString("id", "");
        UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(userId);
        // Without a stored key pair for the user, the key-pair error handler runs and no request
        // is sent.
        if (userKeypairInfo == null) {
            AccountUtils.errorKeyPairData(activity);
            return;
        }
        deleteOfferBean.setAddress(userKeypairInfo.getWalletAddress());
        deleteOfferBean.setSeed(seed);
        deleteOfferBean.setBuying_code(order.getBuying().getAsset_code());
        deleteOfferBean.setBuying_amount(order.getAmount());
        deleteOfferBean.setBuying_issuer(order.getBuying().getAsset_issuer());
        deleteOfferBean.setSelling_code(order.getSelling().getAsset_code());
        // Selling amount is price times amount; for example, price 0.5 and amount 20 give 10.
        deleteOfferBean.setSelling_amount(order.getPrice() * order.getAmount());
        deleteOfferBean.setSelling_issuer(order.getSelling().getAsset_issuer());
        io.reactivex.Observable<ResponseBean<TransferSucceedBean>> transfer = getServerApi(activity)
                .removeOffers(deleteOfferBean);
        convert(transfer, new CancelOfferObserver(this, order));
    }

    private void requestPayPwd(Offer order) {
        String userId = accountStore.getString("id", "-1");
        showPayPwdInputDialog(activity, 1,
                new CancelOfferPayPwdCallback(this, order), userId);
    }

    final void onCancelSuccess(Offer order) {
        view.showToast("挂单取消成功");
        Intent intent = new Intent();
        intent.putExtra("cancel_offer", order);
        // The cancelled offer is attached under the cancel_offer extra with RESULT_OK before the
        // current activity is finished.
        activity.setResult(activity.RESULT_OK, intent);
        AppManager.getInstance().finishCurrentActivity();
    }

    public void cancel(Offer order) {
        requestPayPwd(order);
    }

    public void attachView(BaseView view) {
        this.view = (OrderDetailActivity) view;
    }

    @Override
    public void detachView() {
    }
}
