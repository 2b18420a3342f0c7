/*
 * Loads an after-sales application preview for an order and submits the application. buildRequest
 * reads orderSn, so setOrderSn must run first. Submission builds a form map from the arguments and
 * address. Without images the form is posted at once. With images, the presenter fetches an upload
 * token, uploads the images one by one through ImageUploadHandler, collects their URLs in
 * uploadedImages and then posts them joined by commas. retryCount and uploadedImages are shared
 * state that those callbacks change.
 */
package com.talleza.tong.mvp.presenter.stroes.impl;

import android.app.Activity;

import com.talleza.tong.mvp.model.store.AddressBean;
import com.talleza.tong.mvp.model.store.ServicePreviewBean;
import com.talleza.tong.mvp.presenter.stroes.StoreRefundContract;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.qiniu.android.storage.UploadManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * 申请售后
 *
 */
public class ServiceApplyPresenter extends StorePresenter<ServicePreviewBean> implements StoreRefundContract {
    /**
     * A single UploadManager per presenter, reused for every image.
     */
    private final UploadManager uploadManager;
    /**
     * Read once from the preference key "id", with an empty default; it becomes part of every
     * upload key.
     */
    private final String userId;
    private String orderSn;

    public ServiceApplyPresenter(Activity activity) {
        super(activity);
        uploadManager = new UploadManager();
        PreferenceHelper prefs = new PreferenceHelper(activity);
        userId = prefs.getString("id", "");
    }

    @Override
    public io.reactivex.Observable<ResponseBean<ServicePreviewBean>> buildExtraRequest() {
        return null;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<ServicePreviewBean>> buildRequest() {
        return getStoreUrl(mContext).applyService(orderSn);
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public void submitServiceApply(String item_id, String reason, String user_money_type,
                                   String order_sn, String return_goods_id,
                                   AddressBean address, ArrayList<String> imgs) {

        // Argument names differ from the form keys: item_id is sent as spec_key, user_money_type
        // as type and return_goods_id as order_id.
        Map<String, String> params = new HashMap<>();
        params.put("spec_key", item_id);
        params.put("reason", reason);
        params.put("type", user_money_type);
        params.put("order_sn", order_sn);
        params.put("order_id", return_goods_id);

        // address must be non-null. Consignee, mobile and address are always put, even if their
        // values are null.
        params.put("consignee", address.getConsignee());
        params.put("mobile", address.getMobile());

        // Each region level is added only when present, as its id's decimal string; for example, a
        // city with id 110 adds "city"="110".
        if (address.getProvince() != null) {
            params.put("province", String.valueOf(address.getProvince().getId()));
        }
        if (address.getCity() != null) {
            params.put("city", String.valueOf(address.getCity().getId()));
        }
        if (address.getDistrict() != null) {
            params.put("district", String.valueOf(address.getDistrict().getId()));
        }
        if (address.getTwon() != null) {
            params.put("twon", String.valueOf(address.getTwon().getId()));
        }
        params.put("address", address.getAddress());


        // A null or empty image list skips the token request and the uploads, and posts the form
        // directly.
        if (imgs == null || imgs.size() == 0) {
            submitApply(params);
            return;
        }

        //上传图片
        convert(getStoreUrl(mContext).fetchQiniuUploadToken(),
                new ServiceApplyTokenCallback(this, imgs, params), false);
    }

    /**
     * Set to a fresh list by ServiceApplyTokenCallback before uploads begin, appended to by
     * ImageUploadHandler and read by submitApply; null until the first token arrives.
     */
    ArrayList<String> uploadedImages;

    /**
     * Uploads the image at index, or submits once index equals the list size. The chain starts at
     * 0 and advances through ImageUploadHandler. For example, prefix "p/", userId "7", time 1000
     * and path "/x/a.jpg" give the key "p/7_1000_a.jpg".
     */
    final void uploadImages(int index, ArrayList<String> imgs, String token, String domain, String img_prefix, Map<String, String> params) {

        if (index == imgs.size()) {
            submitApply(params);
            return;
        }

        String img = imgs.get(index);

        File file = new File(img);
        String imgKey = img_prefix + userId + '_'
                + System.currentTimeMillis() + "_" + file.getName();

        // The upload is asynchronous; the next step of the chain happens in the handler's complete
        // method, not after this line.
        uploadManager.put(imgs.get(index), imgKey, token, new ImageUploadHandler(this, domain, index, imgs, token, img_prefix, params), null);
    }

    /**
     * Counts failed attempts for the current image; it is reset to 0 on each successful upload and
     * compared with 3 in ImageUploadHandler.
     */
    int retryCount;


    /**
     * Adds the uploaded URLs as one comma-joined "imgs" value, then posts the form to
     * ServiceApplyResultCallback.
     */
    private void submitApply(Map<String, String> params) {
        StringBuilder sb = new StringBuilder();
        if (uploadedImages != null && uploadedImages.size() != 0) {
            for (String s : uploadedImages) {
                sb.append(s).append(",");
            }
            // The last character is the trailing comma, so ["a","b"] becomes "a,b," and then
            // "a,b". The size check ensures there is at least one comma to drop.
            params.put("imgs", sb.toString().substring(0, sb.length() - 1));
        }

        convert(getStoreUrl(mContext).confirmService(params),
                new ServiceApplyResultCallback(this), false);
    }
}
