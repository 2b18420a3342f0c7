/*
 * Shows the identity-verification form, loads the certificate types and any earlier submission
 * through KycPresenter, and posts the filled form back through the same presenter. initData asks
 * for the type list and the saved record, and loadData receives them by code: 0 is the type list
 * and 1 is the record. The record's status decides, through updateViewState, whether the form
 * stays editable or becomes read-only. A tap on a photo area goes either to presenter.previewPhoto
 * or to a hint dialog, and a picked image returns in onActivityResult, where pendingPhotoType
 * chooses the side. submitKyc gathers the fields, turns both photos into Base64 strings when the
 * chosen type needs them, and hands everything to the presenter.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.graphics.Bitmap;
import android.support.constraint.ConstraintLayout;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageUtil;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.model.usercenter.UserKycData;
import com.talleza.tong.mvp.model.usercenter.UserKycType;
import com.talleza.tong.mvp.presenter.KycPresenter;
import com.talleza.tong.mvp.views.mine.dialogs.KycTypeDialog;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.mylhyl.circledialog.CircleDialog;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class KycActivity extends BaseAppActivity implements ListDataView {

    /**
     * Filled by initDagger through mActivityComponent; initPresenter then calls attachView on it,
     * so injection has to happen before the presenter is attached or that call meets a null field.
     */
    @Inject
    KycPresenter presenter;

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topRightTvBtn;
    @BindView(R.id.kyc_cert_name)
    TextView kycCertName;
    @BindView(R.id.iv_kyc_type)
    ImageView ivType;

    @BindView(R.id.kyc_afterSubmit)
    TextView sexAfterSubmit;

    @BindView(R.id.kyc_certFront)
    TextView certFront;
    @BindView(R.id.kyc_certBack)
    TextView certBack;

    @BindView(R.id.kyc_edit_cert_num)
    EditText kycEditCertNum;

    @BindView(R.id.kyc_text_photo)
    TextView kycTextPhoto;
    @BindView(R.id.key_photo_warn)
    TextView key_photo_warn;

    @BindView(R.id.kyc_photo_front)
    ImageView kycPhotoFront;
    @BindView(R.id.kyc_photo_back)
    ImageView kycPhotoBack;

    @BindView(R.id.kyc_bnt_submit)
    TextView kycBntSubmit;

    @BindView(R.id.kyc_edit_name)
    EditText kycEditName;

    @BindView(R.id.kyc_user_sexWomen)
    RadioButton kycUserSexWomen;
    @BindView(R.id.kyc_user_sexMan)
    RadioButton kycUserSexMan;
    @BindView(R.id.kyc_user_sexGroup)
    RadioGroup kycUserSexGroup;

    @BindView(R.id.kyc_ll_type)
    LinearLayout llKycType;

    @BindView(R.id.kyc_getPhotoFront)
    ConstraintLayout clPhotoFront;
    @BindView(R.id.kyc_getPhotoBack)
    ConstraintLayout clPhotoBack;
    @BindView(R.id.ll_kyc_photo)
    LinearLayout llPhoto;

    /**
     * Default certificate type id, used until a type is loaded or picked in the dialog. setCertType
     * overwrites it with the id of the type picked in KycTypeDialog.
     */
    private int selectedCertType = 1;
    private List<UserKycType> certTypes = new ArrayList<>();

    /**
     * Status of the saved record; it starts at 0, which updateViewState treats as editable, and is
     * replaced when loadData gets code 1.
     */
    private int certStatus;
    /**
     * Image location of each side, set from the saved record in fillData or from the picker result
     * in onActivityResult; submitKyc refuses to send when a needed one is empty.
     */
    private String frontPhotoPath;
    private String backPhotoPath;
    /**
     * Authorisation value read once in initViewsAndListener; only the value 2 lets requestPhoto go
     * straight to previewPhoto.
     */
    private int authorizedLevel;
    /**
     * Side waiting for a picker result, 1 for front and 2 for back, as given by requestPhoto;
     * onActivityResult ignores the result for any other value, including the initial 0.
     */
    private int pendingPhotoType;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_kyc);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key finishes the activity at once and returns false without passing the event
        // to the superclass.
        if (keyCode== KeyEvent.KEYCODE_BACK){
            finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        topNormalCenterName.setText(getResources().getString(R.string.kyc_act_title));

        FormatUtils.addNoEmojiFilter(kycEditName, new KycActivityCallback(this));

        // The value is read once here, so later changes to the stored user data are not seen by
        // requestPhoto.
        authorizedLevel = UserInfoHelper.getInstance(this).getUserData().getAuthorized();
        // Male is preselected; fillData overrides it when a saved record arrives.
        kycUserSexMan.setChecked(true);
        // certStatus is still 0 at this point, so the form starts editable until a record says
        // otherwise.
        updateViewState();
    }

    private void updateViewState() {

        // Status 0 or 3 keeps every input editable. Any other value locks the fields and hides the
        // photo labels, the warning and the sex radio group. It shows the fixed sex text instead
        // and makes the submit button invisible while keeping its space. For example, status 1
        // gives isUnfinished false, so the photo areas also stop reacting to clicks.
        boolean isUnfinished = (certStatus == 0 || certStatus == 3);
        kycEditName.setEnabled(isUnfinished);
        kycEditCertNum.setEnabled(isUnfinished);
        kycUserSexMan.setEnabled(isUnfinished);
        kycUserSexWomen.setEnabled(isUnfinished);

        //提交前与提交后控制
        certFront.setVisibility(isUnfinished ? View.VISIBLE : View.GONE);
        certBack.setVisibility(isUnfinished ? View.VISIBLE : View.GONE);
        key_photo_warn.setVisibility(isUnfinished ? View.VISIBLE : View.GONE);
        kycTextPhoto.setText(getString(isUnfinished ? R.string.kyc_cert_photo : R.string.kyc_cert_show_photo));
        kycBntSubmit.setVisibility(isUnfinished ? View.VISIBLE : View.INVISIBLE);
        kycUserSexGroup.setVisibility(isUnfinished ? View.VISIBLE : View.GONE);
        sexAfterSubmit.setVisibility(isUnfinished?View.GONE:View.VISIBLE);
        llKycType.setEnabled(isUnfinished);
        clPhotoFront.setClickable(isUnfinished);
        clPhotoBack.setClickable(isUnfinished);
        ivType.setVisibility(isUnfinished?View.VISIBLE:View.GONE);

    }

    @Override
    protected void initData() {
        // Types are requested before the record because fillData can only name the saved type from
        // entries already in certTypes; if the record arrives first, the type label keeps its
        // previous text.
        presenter.loadKycTypes();
        presenter.loadKycData();
    }

    @OnClick({R.id.iv_top_back, R.id.kyc_ll_type, R.id.kyc_getPhotoFront,R.id.kyc_getPhotoBack, R.id.kyc_bnt_submit,
            R.id.top_normal_rightTextBnt})
    public void onViewClicked(View view) {

        // The right text button and the back icon both close the screen. The front photo area
        // passes true and the back area passes false, each with the side number 1 or 2 that
        // onActivityResult reads later.
        switch (view.getId()) {
            case R.id.top_normal_rightTextBnt:
            case R.id.iv_top_back:
                finish();
                break;
            case R.id.kyc_ll_type:
                showCertTypeDialog();
                break;
            case R.id.kyc_getPhotoFront:
                requestPhoto(true, 1);
                break;
            case R.id.kyc_getPhotoBack:

                requestPhoto(false, 2);
                break;
            case R.id.kyc_bnt_submit:
                //提交认证
                submitKyc();
                break;
        }
    }

    private void requestPhoto(boolean inputido, int pendingIndex) {

        // Only authorisation value 2 calls previewPhoto; any other value shows the hint dialog and
        // remembers the side, so the next picker result for request code 10 lands on that side.
        if (2 == authorizedLevel) {
            presenter.previewPhoto(inputido);
        } else {
            showPhotoHintDialog();
            pendingPhotoType = pendingIndex;
        }
    }

    //展示身份类型
    private void showCertTypeDialog() {
        // The current label text is handed to the dialog, and the picked name and value come back
        // through setCertType.
        String typeName = kycCertName.getText().toString();

        new KycTypeDialog(this, typeName, certTypes, (certName, selIndex) -> setCertType(certName, selIndex)).show();
    }

    private void showPhotoHintDialog() {
        // A single-button dialog, centred and 0.8 of the width; the text config, button config and
        // click objects all receive this activity.
        new CircleDialog.Builder()
                .setTitle(getResources().getString(R.string.kyc_cert_photo_hint_title))
                .setText(getResources().getString(R.string.kyc_cert_photo_hint))
                .configText(new KycTextConfig(this))
                .setNegative(getResources().getString(R.string.dialog_btn_sure), new KycClickListener(this))
                .configNegative(new KycButtonConfig(this))
                .setGravity(Gravity.CENTER)
                .setMaxHeight(1f)
                .setWidth(0.8f)
                .show(getSupportFragmentManager());
    }

    @Override
    public void loadData(int what, Object data) {
        // Code 0 appends the type list without clearing it, so a repeated load repeats entries.
        // Code 1 stores the status, fills the form and only then reapplies the locking, so fields
        // filled by fillData end up disabled for a finished record.
        switch (what) {
            case 0:
                List<UserKycType> temp = (List<UserKycType>) data;
                certTypes.addAll(temp);
                break;
            case 1:
                UserKycData fill = (UserKycData) data;
                certStatus = fill.getStatus();
                fillData(fill);
                updateViewState();
                break;
        }
    }

    @Override
    public void loadMoreData(int what, Object data) {

    }

    //填充已认证的数据
    private void fillData(UserKycData data) {
        // The paths are kept so that submitKyc's non-empty checks pass for a record already on the
        // server.
        frontPhotoPath = data.getPhoto_front();
        backPhotoPath = data.getPhoto_back();


        kycEditName.setText(data.getName());
        // Any gender other than exactly "male", including null, selects the woman option.
        if("male".equals(data.getGender())) {
            sexAfterSubmit.setText(R.string.kyc_sex_man);
            kycUserSexMan.setChecked(true);
        }else{
            sexAfterSubmit.setText(R.string.kyc_sex_woman);
            kycUserSexWomen.setChecked(true);
        }

        // Scans every type and keeps the last one whose id equals the record's cert_type; with no
        // match, the label and selectedCertType stay as they were.
        for (int i = 0; i < certTypes.size(); i++) {
            if (data.getCert_type() == certTypes.get(i).getId()) {
                kycCertName.setText(certTypes.get(i).getCert_name());
                selectedCertType = certTypes.get(i).getId();
            }
        }
        // When the label equals the fixed type name, the photo block is hidden, matching
        // submitKyc, which skips the photos for that type.
        if (TextUtils.equals(kycCertName.getText().toString(), "身份证")) {
            llPhoto.setVisibility(View.GONE);
        } else {
            llPhoto.setVisibility(View.VISIBLE);
        }

        kycEditCertNum.setText(data.getCert_num());
        // Both images load through ImageLoader, with the add-image placeholder shown until the
        // real image is ready.
        ImageLoader.with(this).load(data.getPhoto_front()).placeholder(R.mipmap.kyc_add_id).into(kycPhotoFront);
        ImageLoader.with(this).load(data.getPhoto_back()).placeholder(R.mipmap.kyc_add_id).into(kycPhotoBack);
    }

    @Override
    public void loadNoData(int what) {

    }

    //设置证件类型
    private void setCertType(String certName, int selIndex) {
        // Stores the value the dialog passed as selIndex directly as the type that submitKyc
        // sends, then shows or hides the photo block with the same name check as fillData.
        kycCertName.setText(certName);
        selectedCertType = selIndex;
        if (TextUtils.equals(certName, "身份证")) {
            llPhoto.setVisibility(View.GONE);

        } else {
            llPhoto.setVisibility(View.VISIBLE);
        }
    }

    private void submitKyc() {
        String certificateNum = kycEditCertNum.getText().toString();//证件号
        String name = kycEditName.getText().toString();
        // Both photo strings stay empty when the label equals the fixed type name, so that type is
        // submitted with no images.
        String portraitsPic1Base64 = "";
        String portraitsPic2Base64 = "";
        //身份证
        if (!TextUtils.equals(kycCertName.getText().toString(), "身份证")) {
            // Each side needs both a drawable in its ImageView and a non-empty path; a missing one
            // shows its own toast and returns before anything is sent.
            if (kycPhotoFront.getDrawable() == null || TextUtils.isEmpty(frontPhotoPath)) {
                showToast(getResources().getString(R.string.kyc_cert_toast_photo_front));
                return;
            }
            if (kycPhotoBack.getDrawable() == null || TextUtils.isEmpty(backPhotoPath)) {
                showToast(getResources().getString(R.string.kyc_cert_toast_photo_back));
                return;
            }
            // The drawing cache is turned on so getDrawingCache returns the image as shown in the
            // view. Both sides go through switchBitmapConfig with the same arguments and RGB_565
            // before Base64 encoding.
            kycPhotoFront.setDrawingCacheEnabled(true);
            Bitmap switchBitmapFront = ImageUtil.switchBitmapConfig(kycPhotoFront.getDrawingCache(), 0, 0, 80, Bitmap.Config.RGB_565);
            portraitsPic1Base64 = FormatUtils.bitmapToBase64(switchBitmapFront);
            kycPhotoBack.setDrawingCacheEnabled(true);
            Bitmap switchBitmapBack = ImageUtil.switchBitmapConfig(kycPhotoBack.getDrawingCache(), 0, 0, 80, Bitmap.Config.RGB_565);
            portraitsPic2Base64 = FormatUtils.bitmapToBase64(switchBitmapBack);
        }
        //性别
        RadioButton radioButton = kycUserSexWomen.isChecked() ? kycUserSexWomen : kycUserSexMan;
        // Sex is sent as the checked button's visible text, so it follows the app's string
        // resources rather than a fixed code.
        String sex = radioButton.getText().toString();
        presenter.submitKyc(certificateNum, selectedCertType, name, sex, portraitsPic1Base64, portraitsPic2Base64);
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 10 is handled here.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            ArrayList<String> result = data.getStringArrayListExtra("select_result");
            // Only the first selected path is used; pendingPhotoType picks which side's path and
            // image are replaced.
            switch (pendingPhotoType) {
                case 1:
                    frontPhotoPath = result.get(0);
                    ImageLoader.with(this).load(result.get(0)).placeholder(R.mipmap.kyc_add_id).into(kycPhotoFront);
                    break;
                case 2:
                    backPhotoPath = result.get(0);
                    ImageLoader.with(this).load(result.get(0)).placeholder(R.mipmap.kyc_add_id).into(kycPhotoBack);
                    break;
            }
        }
    }
}
