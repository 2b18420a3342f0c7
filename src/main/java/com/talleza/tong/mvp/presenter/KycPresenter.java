/*
 * Presenter for the KYC screen. It loads certificate types (loadData type 0) and the saved KYC
 * record (loadData type 1), validates and uploads a new submission, and previews the stored ID
 * photos. Each request goes through convert with a helper subscriber that reads the
 * package-private activity, business and view fields. detachView sets view to null. loadKycData
 * checks for that, but submitKyc and the type subscriber use view directly.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;
import android.text.TextUtils;

import com.donkingliang.imageselector.PreviewActivity;
import com.donkingliang.imageselector.entry.MediaImage;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.usercenter.UserKycData;
import com.talleza.tong.mvp.presenter.exchange.KycContract;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.mvp.view.ListDataView;

import java.util.ArrayList;

public class KycPresenter extends BaseRequestPresenter implements KycContract {

    final Activity activity;
    final PreferenceHelper business;

    ListDataView view;

    public KycPresenter(Activity activity, PreferenceHelper business) {
        this.activity = activity;
        this.business = business;
    }

    public void loadKycTypes() {
        // KycTypeSubscriber passes the list to the view as data type 0.
        convert(getServerApi(activity).getCertTypes(),
                new KycTypeSubscriber(this));
    }

    public void attachView(BaseView baseView) {
        view = (ListDataView) baseView;
    }

    @Override
    public void detachView() {
        view = null;
    }

    /**
     * 提交Kyc数据
     *
     * @param certNum    证件号码
     * @param certType   证件类型
     * @param name       姓名
     * @param sex        性别
     * @param positive   正面照片
     * @param opposition 反面照片
     */
    public void submitKyc(String certNum, int certType, String name, String sex
            , String positive, String opposition) {

        // Only the certificate number and name are checked; sex and both photos go through as
        // given.
        if (TextUtils.isEmpty(certNum)) {
            view.showToast(activity.getString(R.string.kyc_cert_toast_num));
            return;
        }
        if (TextUtils.isEmpty(name)) {
            view.showToast(activity.getString(R.string.kyc_cert_toast_name));
            return;
        }
        String id = business.getString("id", "0");
        UserKycData data = new UserKycData();
        data.setCert_num(certNum);
        data.setCert_type(certType);
        data.setName(name);
        // Any sex that is not the localized "man" string, null included, is sent as "female".
        data.setGender(activity.getString(R.string.man).equals(sex) ? "male" : "female");
        // The photos are expected as bare base64 JPEG data; the data-URI prefix is added here, so
        // "abc" becomes "data:image/jpeg;base64,abc".
        data.setPhoto_front("data:image/jpeg;base64," + positive);
        data.setPhoto_back("data:image/jpeg;base64," + opposition);
        // parseInt throws NumberFormatException if the stored id is not numeric; the "0" default
        // gives 0.
        data.setUser_id(Integer.parseInt(id));
        // Progress appears only after validation passes, so a rejected form shows just the toast.
        view.showProgress(activity.getString(R.string.upload_info));
        convert(getServerApi(activity).applyKyc(data),
                new KycUploadSubscriber(this));
    }

    /**
     * 照片预览
     *
     * @param isPositive 是否是正面
     */
    public void previewPhoto(boolean isPositive) {
        ArrayList<MediaImage> images = new ArrayList<>();

        String photoF = business.getString("photo_front", "");
        String photoT = business.getString("photo_back", "");

        // Only one image goes in the list, chosen by isPositive. The values come from preferences
        // written by KycDataSubscriber and are empty if the data was never loaded.
        images.add(isPositive ? new MediaImage(photoF, 0L, "", "")
                : new MediaImage(photoT, 0L, "", ""));

        PreviewActivity.openActivityWithType(activity, images, images, true, 1, 0, true);
    }

    /**
     * 加载Kyc数据
     */
    public void loadKycData() {
        if (view != null) {
            view.showProgress(activity.getResources().getString(R.string.kyc_cert_dialog_progress));
        }
        // Without a stored id the request is sent for "0".
        String userId = business.getString("id", "0");
        convert(getServerApi(activity).getUserKyc(userId),
                new KycDataSubscriber(this));
    }
}
