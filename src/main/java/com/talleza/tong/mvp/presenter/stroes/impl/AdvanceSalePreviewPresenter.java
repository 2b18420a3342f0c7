/*
 * Loads the user's address list and submits a presale order for an
 * AdvanceSalePreviewOrderActivity. The address chosen on screen is stored through setAddressId and
 * read later by submitOrder, so it must be set before submitting. Results return through
 * AddressListCallback and SubmitOrderCallback2, which both call the attached view.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;
import android.text.TextUtils;

import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.SubmitOrderBean;
import com.talleza.tong.mvp.views.megaStore.AdvanceSalePreviewOrderActivity;
import com.talleza.utilslibrary.mvp.presenter.Presenter;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AdvanceSalePreviewPresenter extends BaseRequestPresenter implements Presenter{
    AdvanceSalePreviewOrderActivity view;
    private final Activity activity;
    /**
     * Set only through setAddressId. If it was never set, a type 0 submit puts null under
     * "address_id", which HashMap accepts.
     */
    private String addressId;

    public AdvanceSalePreviewPresenter(Activity activity) {
        this.activity = activity;
    }

    public void loadAddresses(){
        // Uses mContext from the base class, while submitOrder uses the activity given to the
        // constructor.
        io.reactivex.Observable<ResponseBean<List<AddressBean>>> url = getStoreUrl(mContext).getAddressList();
        // Both requests here use the three-argument convert with false, unlike the two-argument
        // form in the presale list presenters.
        convert(url, new AddressListCallback(this),false);
    }

    public void submitOrder(int type, String goods_id, int buyCount, String orderRemark){
        Map<String, String> params=new HashMap<>();
        params.put("goods_id", goods_id);
        // The count is sent as text, so a buyCount of 2 becomes "2".
        params.put("goods_num", String.valueOf(buyCount));
        // the address is only sent for type 0
        if(type==0){
            params.put("address_id", addressId);
        }
        // A null or empty remark leaves the "remark" key out of the request.
        if(!TextUtils.isEmpty(orderRemark)){
            params.put("remark", orderRemark);
        }
        io.reactivex.Observable<ResponseBean<SubmitOrderBean>> url = getStoreUrl(activity).submitCrowdOrder(params);
        convert(url, new SubmitOrderCallback2(this),false);
    }

    @Override
    public void attachView(BaseView v) {
        view = (AdvanceSalePreviewOrderActivity) v;
    }

    @Override
    public void detachView() {

    }

    public void setAddressId(String addressId) {
        this.addressId = addressId;
    }
}
