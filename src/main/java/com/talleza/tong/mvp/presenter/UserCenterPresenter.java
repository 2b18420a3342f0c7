/*
 * Drives the user-center screen: it shows the avatar, KYC status, gender and a personal QR code,
 * and handles logout and profile edits. saveProfile validates the nick and optionally compresses
 * the avatar file through AvatarUploadCallback before reaching uploadAvatar. uploadAvatar
 * Base64-encodes the image and sends editUser, with UserInfoSubscriber handling the reply. Helper
 * listeners in the same package read the package-private fields directly. attachView must run
 * before anything that uses pageView, and showUserInfo before setAuthStatus, setGender(false) or
 * showQrCode, which read userData.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v4.app.DialogFragment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.donkingliang.imageselector.utils.ImageUtil;
import com.google.gson.Gson;
import com.talleza.databaselibrary.entity.PersonEntity;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.ScanBaseBean;
import com.talleza.tong.mvp.model.usercenter.UserInfoData;
import com.talleza.tong.mvp.presenter.exchange.IUserCenterPresenter;
import com.talleza.tong.mvp.views.mine.OrderView;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.RoundImageView;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.mylhyl.circledialog.CircleDialog;

import java.io.File;

public class UserCenterPresenter extends BaseRequestPresenter implements IUserCenterPresenter {
    final BaseAppActivity activity;
    final PreferenceHelper preferences;
    OrderView pageView;
    private UserDataEntity userData;
    /**
     * Holds only the most recently shown dialog; showLogoutDialog and setGender each overwrite it,
     * and the click listeners dismiss whatever it references.
     */
    DialogFragment dialogFragment;

    public UserCenterPresenter(Activity activity, PreferenceHelper preferences) {
        // The cast means the Activity passed in must be a BaseAppActivity, or construction throws
        // ClassCastException.
        this.activity = (BaseAppActivity) activity;
        this.preferences = preferences;
    }

    /**
     * 用户头像、昵称修改 后上传
     */
    void uploadAvatar(Bitmap bitmap, String nick, String gender) {
        String sex;
        // 判断用户是男还是女 上传后台
        sex = activity.getString(R.string.kyc_sex_man).equals(gender) ? "male" : "female";
        String imgCode = "";
        if (bitmap != null) {
            int hight = 0;
            int width = 0;
            int quality = 100;
            // The bitmap is converted to RGB_565 before encoding; the zero height and width and
            // quality 100 are passed to ImageUtil as given.
            Bitmap bitmap2 = ImageUtil.switchBitmapConfig(bitmap, hight, width, quality, Bitmap.Config.RGB_565);
            imgCode = FormatUtils.bitmapToBase64(bitmap2);
        }
        // The data-URI prefix is added only when encoding produced text, so a null bitmap sends an
        // empty image string.
        if (!TextUtils.isEmpty(imgCode)) {
            imgCode = "data:image/jpeg;base64," + imgCode;
        }
        pageView.showProgress(activity.getString(R.string.upload_info));
        // The stored id must parse as a decimal int; Integer.valueOf throws NumberFormatException
        // for anything else, including the empty default.
        int userId = Integer.valueOf(preferences.getString("id", ""));
        UserInfoData userInfoData = new UserInfoData(userId, imgCode, nick,"",sex);
        // UserInfoSubscriber hides the progress shown above and caches the returned user data.
        convert(getServerApi(activity).editUser(userInfoData), new UserInfoSubscriber(this));
    }


    /**
     * 退出登录确认框
     */
    public void showLogoutDialog() {
        // The dialog can be closed neither by touching outside it nor by back, so the user must
        // pick one of its buttons.
        dialogFragment = new CircleDialog.Builder()
                .setCanceledOnTouchOutside(false)
                .setCancelable(false)
                .setTitle(activity.getString(R.string.user_center_bnt_logOut))
                .setText(activity.getString(R.string.ensure_logout))
                .configText(new DialogTextConfig(this))
                .setNegative(activity.getString(R.string.dialog_btn_cancel), null)
                .setPositive(activity.getString(R.string.dialog_btn_sure), new LogoutClickListener(this))
                .setNegative(activity.getString(R.string.dialog_btn_cancel), null)
                .show(activity.getSupportFragmentManager());
    }

    /**
     * 设置kyc认证状态
     */
    public void setAuthStatus(TextView txtView) {
        // Maps authorization codes 0 to 4 to a label and colour, and any other value leaves the
        // TextView unchanged; userData must already be set by showUserInfo.
        switch (userData.getAuthorized()) {
            case 0:
                txtView.setText(R.string.un_trust);
                txtView.setTextColor(activity.getResources().getColor(R.color.red600));
                break;
            case 1:
                txtView.setText(R.string.examineing);
                txtView.setTextColor(activity.getResources().getColor(R.color.text_color_tier_two));
                break;
            case 2:
                txtView.setText(R.string.Authented);
                txtView.setTextColor(activity.getResources().getColor(R.color.lightgreen500));
                break;
            case 3:
                txtView.setText(R.string.not_pass);
                txtView.setTextColor(activity.getResources().getColor(R.color.red600));
                break;
            case 4:
                txtView.setText(R.string.freezed);
                txtView.setTextColor(activity.getResources().getColor(R.color.text_color_tier_two));
                break;
            default:
                break;
        }
    }

    /**
     * 设置 用户性别
     */
    public void setGender(TextView txtView_set_sex, EditText textView_show_user_sex, boolean isClick) {
        // With isClick, the sex TextView is edited through the dialog's check-box listeners;
        // otherwise it is filled from the stored userData.
        if (isClick) {
            dialogFragment = new CircleDialog.Builder()
                    .setTitle(activity.getString(R.string.set_gender))
                    .setBodyView(R.layout.dialog_body_set_sex, new SexBodyViewListener(this, txtView_set_sex))
                    .setPositive(activity.getString(R.string.dialog_btn_sure), new DismissDialogClickListener(this))
                    .show(activity.getSupportFragmentManager());
        } else {
            // Only the exact value "male" shows the male label; any other non-null gender shows
            // the female label.
            txtView_set_sex.setText(activity.getString(userData.getGender().equals("male") ? R.string.kyc_sex_man : R.string.kyc_sex_woman));
        }
    }

    /**
     * 显示用户信息
     */
    public void showUserInfo(RoundImageView imgView_user_header, UserDataEntity userData) {
        // Stored because setAuthStatus, setGender and showQrCode read it later.
        this.userData = userData;
        //显示头像
        ImageLoader.with(activity).load(this.userData.getHead_img())
                .placeholder(R.mipmap.ic_avatar_default).into(imgView_user_header);
    }


    @Override
    public void attachView(BaseView view) {
        // The view must be an OrderView or the cast throws ClassCastException.
        pageView = (OrderView) view;
    }

    @Override
    public void detachView() {
    }

    /**
     * 保存用户修改的头像 昵称
     */
    public void saveProfile(String avatarUrl, String nick, String sex) {
        // Example: a 21-character nick is rejected with the too-long toast and nothing is
        // uploaded, while exactly 20 characters passes.
        if (FormatUtils.isEmpty(nick)) {
            pageView.showToast(activity.getResources().getString(R.string.user_center_toast_nickName));
            return;
        } else if (nick.length() > 20) {
            pageView.showToast(activity.getString(R.string.nick_too_much));
            return;
        }

        // A path that is empty or names no existing file skips compression and uploads with no
        // avatar image.
        if (!TextUtils.isEmpty(avatarUrl) && new File(avatarUrl).exists()) {
            // 先压缩头像，再在回调中上传
            me.shouheng.compress.Compress.Companion.with(activity, new File(avatarUrl))
                    .setQuality(50)
                    .strategy(me.shouheng.compress.strategy.Strategies.INSTANCE.luban())
                    .asBitmap()
                    .setCompressListener(new AvatarUploadCallback(this, nick, sex))
                    .launch();
        } else {
            uploadAvatar(null, nick, sex);
        }
    }

    /**
     * 用户中心页面点击 KYC认证时跳转到修改页面
     */
    public void openKyc() {
        Intent intent = new Intent(activity, KycActivity.class);
        // Falls back to the locally cached user data when showUserInfo has not run; the intent
        // itself carries no extras.
        if (null == userData) {
            userData = UserInfoHelper.getInstance(activity).getUserData();
        }
        activity.startActivity(intent);
    }

    /**
     * 用户中心页面点击显示 显示用户自己的二维码
     */
    public void showQrCode() {
        AlertDialog dialog = new AlertDialog.Builder(activity).create();
        View view = LayoutInflater.from(activity)
                .inflate(R.layout.dialog_person_qrcode_dialog, null);
        dialog.setView(view);
        ImageView imgView_qrcode = view.findViewById(R.id.dialog_user_qrcode_img);
        PersonEntity personEntity = new PersonEntity();
        // userData must be set, since tel and nick are read from it directly.
        String phone = userData.getTel();
        String id = preferences.getString("id","");
        String userName = userData.getNick();
        personEntity.setTel(phone);
        personEntity.setId(id);
        personEntity.setNick(userName);
        Gson gson = new Gson();
        // The QR payload is the Gson JSON of a ScanBaseBean built from 2 and a PersonEntity
        // holding tel, id and nick.
        String scanBean = gson.toJson(new ScanBaseBean(2,personEntity));
        // The code is rendered at 300 by 300 and then loaded into the dialog's ImageView.
        Bitmap bitmap = QrCodeUtil.createQrCode(scanBean, 300, 300, null);
        ImageLoader.with(activity).load(bitmap).into(imgView_qrcode);
        dialog.show();
    }
}
