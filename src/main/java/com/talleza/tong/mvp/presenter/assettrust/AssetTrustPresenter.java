/*
 * Drives the asset trust screen. loadAssets fills a RecyclerView from the cached or fetched asset
 * list, marking each asset trusted when its code is in the given list, and hooks a text watcher
 * onto the search field. An item click opens a pay-password dialog whose result reaches
 * submitTrust. That method decrypts the stored keypairs with the password, picks the keypair of
 * the current asset type and sends a trust or untrust request. The view, adapter and asset lists
 * are shared with the package's callback classes, so attachView must run before loading.
 * loadAssets also sets the type that submitTrust later matches.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.text.TextWatcher;
import android.widget.EditText;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.adapter.AssetListAdapter;
import com.talleza.tong.base.BaseOperationPresenter;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.mvp.model.mine.AssetTrustBean;
import com.talleza.tong.mvp.presenter.wallet.AssetPresenter;
import com.talleza.tong.mvp.views.mine.MineRefreshView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.assest.WalletHelper;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AssetTrustPresenter extends BaseOperationPresenter implements AssetPresenter{


    MineRefreshView assetView;
    AssetListAdapter adapter;
    /**
     * Full list built by setupAssetList; the text watcher filters over it and restores it when the
     * search is cleared.
     */
    List<Object> assetList;
    /**
     * Buffer of search matches, created lazily and refilled by the text watcher.
     */
    List<Object> filteredList;

    /**
     * Stays -1 until loadAssets stores the type passed to it.
     */
    private int assetType = -1;

    /**
     * Created once in the constructor and attached to the search field by setupAssetList.
     */
    private TextWatcher textWatcher;


    final RxAppCompatActivity activity;
    final PreferenceHelper business;

    AssetTrustPresenter(Activity activity, PreferenceHelper business) {
        textWatcher= new TrustTextWatcher(this);

        // The cast requires an RxAppCompatActivity; any other Activity throws ClassCastException
        // here.
        this.activity = (RxAppCompatActivity) activity;
        this.business = business;
    }

    /**
     * isUntrust selects closeAsset over trustAsset. Any exception thrown while decrypting, parsing
     * or building the request hides the progress and reports bad keypair data.
     */
    final void submitTrust(String payPwd, AssetTrustBean bean, boolean isUntrust) {
        try {
            // The user id comes from preferences, with "0" when none is stored.
            UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(business.getString("id", "0"));
            if (userKeypairInfo == null) {
                AccountUtils.errorKeyPairData(activity);
                return;
            }
            // The stored keypair text is decrypted with the pay password, then parsed as a JSON
            // list of keypair items.
            String decrypt = AESCoder.decrypt(userKeypairInfo.getKeypair(), payPwd);
            List<KeypairItem> list = new Gson().fromJson(decrypt, new KeypairListType(this).getType());

            KeypairItem keypairItem = null;
            // The loop does not break, so when several items share the asset type the last one is
            // used.
            for (KeypairItem item : list) {
                if (item.getType() == assetType) {
                    keypairItem = item;
                }
            }
            if (keypairItem == null) {
                assetView.showToast(activity.getString(R.string.assest_error_to_login));
                assetView.hideProgress();
                return;
            }

            // The request carries the chosen keypair's address and seed plus the asset's code and
            // issuer.
            Map<String, String> params = new HashMap<>();
            params.put("address", keypairItem.getAddress());
            params.put("seed", keypairItem.getSeed());
            params.put("asset_code", bean.getCode());

            params.put("asset_issuer", bean.getIssuer_address());

            io.reactivex.Observable request = null;
            if (isUntrust) {
                request = getServerApi(activity).closeAsset(params);
            } else {
                request = getServerApi(activity).trustAsset(params);
            }
            if (request == null) {
                assetView.hideProgress();
                assetView.showToast(activity.getResources().getString(R.string.get_info_failed));
                return;
            }
            assetView.showProgress(activity.getResources().getString(R.string.login_dialog_progress1));


            // TrustTransferCallback receives the result, flips the bean's trust flag and redraws
            // the list.
            convert(request, new TrustTransferCallback(this, isUntrust, bean));

        } catch (Exception e) {

            assetView.hideProgress();
            AccountUtils.errorKeyPairData(activity);
        }
    }


    /**
     * Rebuilds assetList on every call and resets every bean's trust flag from codes. For example,
     * codes [A] with beans A and B gives A trusted and B untrusted.
     */
    void  setupAssetList(List<AssetTrustBean> list, RecyclerView recyclerBuy, EditText edtPrice, ArrayList<String> codes){
        assetList = new ArrayList<>();
        for (int i = 0, len = list.size(); i < len; i++) {

            AssetTrustBean trustBean = list.get(i);
            if (codes.contains(trustBean.getCode())) {
                trustBean.setHadTrust(true);
            } else {
                trustBean.setHadTrust(false);
            }
            assetList.add(trustBean);
        }

        adapter = new AssetListAdapter(R.layout.item_system_asset, assetList, 1);
        recyclerBuy.setAdapter(adapter);
        adapter.setOnItemClickListener(new TrustItemClickListener(this));

        // Closes the progress that loadAssets showed when the list had to be fetched.
        assetView.hideProgress();
        edtPrice.addTextChangedListener(textWatcher );

    }

    /**
     * The type is stored first so that later submitTrust calls use it. A cached list is shown at
     * once; otherwise a progress dialog appears and the top assets are fetched, and
     * AssetListCallback caches and shows them.
     */
    public void loadAssets(int type, RecyclerView recyclerBuy, EditText edtPrice, ArrayList<String> codes){

        this.assetType = type;
        final WalletHelper helper = WalletHelper.getInstance(activity);
        List<AssetTrustBean> list = helper.getAssetTrustBeans();
        if(list != null){
            setupAssetList(list, recyclerBuy, edtPrice, codes);
        }else{
            assetView.showProgress(activity.getResources().getString(R.string.login_dialog_progress1));
            io.reactivex.Observable request = getServerApi(activity).getTopAssets();
            convert(request, new AssetListCallback(this, helper, recyclerBuy, edtPrice, codes ) );

        }

    }

    @Override
    public void attachView(BaseView baseView) {
        // Must run before loadAssets or any callback, since they all use assetView. The cast needs
        // a MineRefreshView.
        this.assetView = (MineRefreshView) baseView;
    }


    @Override
    public void detachView() {

    }
}
