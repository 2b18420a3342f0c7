/*
 * Shows a wallet backup card: the user's wallet address plus a QR code of the mnemonic encrypted
 * with the pay password, both taken from the launching intent. initViewsAndListener binds the
 * views and then calls showMnemonicQr. showMnemonicQr fills the address, builds the QR and, only
 * once the QR is shown, asks for storage permissions through AndPermission with separate granted
 * and denied listener objects. saveCard screenshots the card view, writes it to the card directory
 * and reports the outcome through showSaveResult.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.util.BitmapFromViewUtils;
import com.talleza.tong.util.MeasureUtils;
import com.talleza.tong.util.encrypt.AESCipher;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.ListDataView;
import com.talleza.utilslibrary.util.QrCodeUtil;
import com.talleza.utilslibrary.util.FilePathUtils;
import com.yanzhenjie.permission.AndPermission;

/**
 * 助记词卡片界面
 */

public class OutputCardActivity extends BaseAppActivity implements ListDataView {

    /**
     * Root view of the card layout; saveCard captures exactly this view, so whatever sits inside
     * it is what appears in the saved image.
     */
    private View cardView;
    private TextView addressView;
    private ImageView qrImageView;
    /**
     * Holds the last generated QR bitmap; it stays null when the mnemonic or pay key is missing or
     * when encryption or drawing throws.
     */
    Bitmap qrBitmap;

    /**
     * 截图，保存到相册
     */
    public void saveCard() {
        //生成图片
        Bitmap viewShot =  BitmapFromViewUtils.getViewShot(cardView);
        // Starts false so that a failed screenshot reaches showSaveResult as a failed save.
        boolean saveResult=false;
        if (viewShot!=null) {
            // The user's phone number goes into the saved file name through
            // FilePathUtils.getCardFileName.
            String tel = UserInfoHelper.getCurrentUser().getTel();
            //保存到本地相册，返回保存是否成功
            saveResult= BitmapFromViewUtils.saveBitmapToSdCard(this, viewShot,
                    FilePathUtils.getCardDir(),FilePathUtils.getCardFileName(this,tel),true);
            if (saveResult) {
                Log.e("Card","saveCard: 保存助记卡截图成功");
            }else {
                Log.e("Card","saveCard: 保存助记卡截图失败");
            }
        }else {
            Log.e("Card","saveCard: 获取助记卡截图失败");
        }
        //根据保存结果，显示不同的toast

        showSaveResult(saveResult);
    }

    /**
     * 保存结果的提示语
     * @param saveResult 是否保存成功
     */
    private void showSaveResult(Boolean saveResult) {
        // A successful save shows a centered toast with a custom layout, while a failed one uses
        // the plain text toast from the base class.
        if (saveResult) {
            Toast toast = new Toast(this);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.setView(getLayoutInflater().inflate(R.layout.toast_save_card, null, false));
            toast.show();
        }else {
            showToast(getString(R.string.card_save_failed));
        }
    }

    /**
     * 根据助记词和支付密码生成二维码，并显示
     */
    private void showMnemonicQr() {
        //获取助记词
        String mnemonic = getIntent().getStringExtra("mnemonic");
        //获取支付密码
        String payKey = getIntent().getStringExtra("payKey");

        //获取用户钱包地址
        PreferenceHelper preferenceHelper = new PreferenceHelper(this);
        // The wallet address is stored per user, so it is looked up under the saved id, falling
        // back to id "0" and then to an empty address.
        String userId = preferenceHelper.getString("id", "0");
        // The address is set before the empty checks below, so it appears even when no QR can be
        // drawn.
        addressView.setText(preferenceHelper.getUserString(userId, "wallet_address", ""));

        // A missing mnemonic or pay key returns silently, which leaves the QR image empty and
        // skips the permission request.
        if (TextUtils.isEmpty(mnemonic)) {
            return;
        }
        if (TextUtils.isEmpty(payKey)) {
            return;
        }
        // Any exception from encryption, QR drawing or image loading lands in the catch, which
        // shows create_card_failed; the permission request is then never made.
        try {
            //AES加密助记词（添加得到的密码串）
            String aesMnemonic = AESCipher.aesEncryptString(mnemonic, payKey);
            Log.d("Card", "showMnemonic: qrcode created");
            //绘制助记词二维码
            qrBitmap =  QrCodeUtil.createQrCode(aesMnemonic, 600, 600, null);
            //显示到界面上
            ImageLoader.with(this).load(qrBitmap).into(qrImageView);

            //检查写入存储权限
            AndPermission.with(this)
                    .onDenied(new OutputCardPermissionDenied(this))
                    .onGranted(new OutputCardPermissionGranted(this))
                    .permission("android.permission.WRITE_EXTERNAL_STORAGE","android.permission.READ_EXTERNAL_STORAGE")
                    .start();

        } catch (Exception e) {
            e.printStackTrace();
            showToast(getString(R.string.create_card_failed));
        }
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initContentView() {
        setContentView(R.layout.activity_output_card);
    }

    @Override
    public void initDagger() {
    }

    @Override
    protected void initViewsAndListener() {
        mImmersionBar.statusBarColor(R.color.transparent).statusBarDarkFont(false).fitsSystemWindows(false).init();
        //为标题栏添加竖直padding
        MeasureUtils.setLayoutPadding(this, findViewById(R.id.ly_title));
        ImageView backIconView = findViewById(R.id.iv_top_back);
        backIconView.setImageResource(R.drawable.ic_arrow_left_back_white);
        //保存到相册按钮，点击后截图
        findViewById(R.id.tv_btn_save).setOnClickListener(new OutputCardBackClickListener(this));

        backIconView.setOnClickListener(new OutputCardCancelClickListener(this));

        addressView = findViewById(R.id.tv_address);
        // All three views must be bound before showMnemonicQr, which writes to addressView and
        // qrImageView and reads the card root only later in saveCard.
        cardView = findViewById(R.id.ly_card);
        qrImageView = findViewById(R.id.img_qr);
        showMnemonicQr();
    }

    @Override
    public void initPresenter() {

    }

    @Override
    public void loadData(int taskId, Object object) {

    }

    @Override
    public void loadMoreData(int taskId, Object object) {

    }

    @Override
    public void loadNoData(int taskId) {

    }
}
