/*
 * Sends registration and phone-binding requests for a StorePresenter whose buildRequest calls
 * bindOauth with the fields filled by the setters, so those setters must run before that request
 * is built. registerUser posts the phone, password and device serial to loginUser. bindPhone sends
 * a signed SMS request. Each method routes its result to its own callback, together with the phone
 * details for the view.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import android.Manifest;
import android.app.Activity;
import android.content.pm.PackageManager;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.util.encrypt.BCSha3Utils;
import com.talleza.utilslibrary.retrofit.bean.ResponseBean;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import java.util.HashMap;
import java.util.Map;

public class RegisterPresenter extends StorePresenter<UserDataEntity> {

    private String               areaCode;
    private String               phone;
    private String               password;
    private String               verifyCode;
    private String               inviteCode;
    private String               ticket;
    private String               authUserId;

    public RegisterPresenter(Activity context) {
        super( context );
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }

    @Override
    public io.reactivex.Observable<ResponseBean<UserDataEntity>> buildRequest() {
        return getServerApi( mContext ).bindOauth( phone, password, verifyCode, authUserId, inviteCode );
    }

    @Override
    public io.reactivex.Observable<ResponseBean<UserDataEntity>> buildExtraRequest() {
        return null;
    }

    /**
     * fstPwd is only handed to RegisterCallback for the view; the server receives password.
     */
    public void registerUser(String areaCode, String phone, String password, String fstPwd) {
        // The permission check does not return, so the request is built and sent whether or not
        // READ_PHONE_STATE is granted.
        if (android.support.v4.app.ActivityCompat.checkSelfPermission( mContext, Manifest.permission.READ_PHONE_STATE ) != PackageManager.PERMISSION_GRANTED) {
            ImageSaveUtil.onPermissionDenied();
        }
        String deviceSN = ImageSaveUtil.getDeviceSn(mContext);
        Map<String, String> params = new HashMap<>();//提交信息给后台
        // The phone goes out as "00" plus area code plus number; for example, area 86 and number
        // 1234 give 00861234.
        params.put("tel", "00" + areaCode +  phone);
        params.put("pwd", password);
        params.put("device_sn", deviceSN);
        params.put("device_type", "android");
        params.put("type", "0");

        convert(getServerApi(mContext).loginUser(params), new RegisterCallback(this, areaCode, phone, fstPwd), false );
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setTicket(String ticket) {
        this.ticket = ticket;
    }

    public void setAuthUserId(String authUserId) {
        this.authUserId = authUserId;
    }



    /**
     * pwd is sent as bind_type, and bind adds bind_confirm=1. Without an area code the bare phone
     * number is used as tel.
     */
    public void bindPhone(String areaCode, String phone, boolean bind, String pwd) {
        Map<String, String> params = new HashMap<>();//提交信息给后台

        String tel = phone;
        if (!FormatUtils.isEmpty(areaCode)) {
            tel = "00" + areaCode + phone;
        }

        // The sign is an md5 of tel followed by "4" under a fixed key, so it must stay in step
        // with the type value sent below.
        String verify = BCSha3Utils.md5(tel + "4", "VERIFY_KEY_PLACEHOLDER");
        params.put("phone", tel);
        params.put("sign", verify);
        params.put("type", "4");
        params.put("bind_type", pwd);
        if(bind){
            params.put("bind_confirm", "1");
        }

        // The callback gets the raw phone rather than tel, so the view sees the number without the
        // 00 prefix.
        convert(getServerApi(mContext).sendSms(params), new RegisterCheckCallback(this, areaCode, phone, pwd) );
    }
}
