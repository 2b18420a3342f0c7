/*
 * Shows and edits the signed-in user's profile: avatar, nickname, gender and verification status,
 * with links to KYC, a QR code and bank cards. Views are bound by the ButterKnife binding class,
 * and clicks funnel into onViewClicked, which either acts locally or calls UserCenterPresenter. A
 * new avatar comes back from SelectPhotoActivity through onActivityResult and is kept in
 * headImgPath. It is sent only when the user taps save, together with the current nickname and
 * gender text.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.mvp.presenter.UserCenterPresenter;
import com.talleza.tong.mvp.views.bank.BankManagerActivity;
import com.talleza.tong.mvp.views.mine.OrderView;
import com.talleza.tong.util.AccountUtils;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.RoundImageView;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.AppManager;
import com.talleza.utilslibrary.util.FormatUtils;

/**
 * @describe 个人信息页面
 *
 */
public class UserCenterActivity extends BaseAppActivity implements OrderView {

    @BindView(R.id.top_normal_centerName)
    TextView topNormalCenterName;

    @BindView(R.id.top_normal_rightBnt)
    ImageView topNormalRightBnt;

    @BindView(R.id.user_center_photo)
    RoundImageView userCenterPhoto;

    @BindView(R.id.user_center_sex)
    TextView userCenterSex;

    @BindView(R.id.user_center_certificationType)
    TextView userCenterCertificationType;

    @BindView(R.id.user_center_etNickName)
    EditText userCenterEtNickName;
    @BindView(R.id.top_normal_rightTextBnt)
    TextView topNormalRightTextBnt;

    /**
     * Never assigned in this class, so every presenter call here depends on it being set before
     * use, such as by the injection in initDagger.
     */
    UserCenterPresenter presenter;

    /**
     * Request code for SelectPhotoActivity; onActivityResult matches on it to pick up the chosen
     * avatar.
     */
    private final int REQUEST_CODE_PHOTO = 100;
    /**
     * Null until a photo is picked, so a save without picking one passes null for the avatar path.
     */
    private String headImgPath;

    @Override
    public void initContentView() {
        setContentView(R.layout.activity_user_cecter);
    }

    @Override
    public void initDagger() {
        mActivityComponent.inject(this);
    }

    @Override
    protected void initData() {
        UserDataEntity userData=UserInfoHelper.getInstance(this).getUserData();
        // Without stored user data the screen keeps its empty views; no avatar, nickname or gender
        // is filled in.
        if(userData==null){
            return;
        }
        presenter.showUserInfo(userCenterPhoto, userData);
        userCenterEtNickName.setText(userData.getNick());
        presenter.setGender(userCenterSex, userCenterEtNickName,false);
    }

    @Override
    public void initPresenter() {
        presenter.attachView(this);
    }

    @Override
    public void initViewsAndListener() {
        topNormalCenterName.setText(R.string.user_center_title);
        topNormalRightBnt.setVisibility(View.GONE);
        topNormalRightTextBnt.setText(getString(R.string.user_center_bnt_save));
        topNormalRightTextBnt.setVisibility(View.VISIBLE);
        FormatUtils.addNoEmojiFilter(userCenterEtNickName,new UserCenterNoEmojiCallback(this));
    }

    @Override
    public void loadData(int id, Object result) {

    }

    @Override
    public void loadNoData(int id) {

    }

    @Override
    public void loadMoreData(int id, Object result) {

    }


    @OnClick({R.id.iv_top_back, R.id.user_center_photo,R.id.user_center_bnt_sex,R.id.user_center_bnt_certification,R.id.user_qrcode,R.id.top_normal_rightTextBnt,R.id.ly_bank_card})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_top_back:
                AppManager.getInstance().finishCurrentActivity();
                break;
            case R.id.user_center_photo:
                startActivityForResult(new Intent(this, SelectPhotoActivity.class), REQUEST_CODE_PHOTO);
                break;
            case R.id.user_center_bnt_sex:
                // Same presenter call as in initData but with true, made when the user taps the
                // gender row.
                presenter.setGender(userCenterSex, userCenterEtNickName,true);
                break;
            case R.id.user_center_bnt_certification://去认证
                presenter.openKyc();
                break;
            case R.id.user_qrcode://我的二维码
                presenter.showQrCode();
                break;
            case R.id.top_normal_rightTextBnt://保存
                // Reads the nickname and gender straight from the views, so whatever they show at
                // tap time is what gets submitted.
                presenter.saveProfile(headImgPath,userCenterEtNickName.getText().toString(),userCenterSex.getText().toString());
                break;
            case R.id.ly_bank_card:
                //未创建钱包
                if (!AccountUtils.isWalletCreated(this)) {
                    return;
                }
                Intent intent = new Intent(this,BankManagerActivity.class);
                intent.putExtra("goBindAndUnBindActivityType",1);
                startActivity(intent);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only result code 19 from the photo request counts; any other code, including a cancel,
        // leaves headImgPath and the avatar as they were.
        if (requestCode == REQUEST_CODE_PHOTO && resultCode == 19) {
            headImgPath = data.getStringExtra("headImgPath");
            ImageLoader.with(this).load(headImgPath).placeholder(R.mipmap.ic_avatar_default).into(userCenterPhoto);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so the verification label is refreshed each time the user comes
        // back from another screen.
        presenter.setAuthStatus(userCenterCertificationType);
    }
}
