/*
 * Shows a QR code full screen, drawn square from the "qrCode" intent extra, with a custom enter
 * animation and a fade-out on finish. onCreate registers with OperaController, so operation 20011
 * with a new string redraws the code at the same size. initDataRx draws the first code and
 * registers a receiver for ACTION_CLOSE_SYSTEM_DIALOGS. onDestroy unregisters both the listener
 * and the receiver.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.utilslibrary.util.QrCodeUtil;

public class QrCodeActivity extends CustomActivity implements OperaController.OperaListener {
    private ImageView qrCodeImage;
    private View contentView;

    /**
     * Registered in initDataRx and unregistered in onDestroy, so onDestroy expects initDataRx to
     * have run.
     */
    private QrCodeSystemDialogReceiver closeReceiver;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_qr_code;
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViewRx() {
        qrCodeImage = findViewById(R.id.iv_qr_code);
        contentView=findViewById(R.id.ll_content);
    }

    @Override
    protected void initDataRx() {
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        String qrCodeBase64 = getIntent().getStringExtra("qrCode");
        // Both sides use R.dimen.x200, so the bitmap is square.
        Bitmap bitmap = QrCodeUtil.createQrCode(qrCodeBase64,
                (int) getResources().getDimension(R.dimen.x200),(int) getResources().getDimension(R.dimen.x200),null);
        qrCodeImage.setImageBitmap(bitmap);
        closeReceiver = new QrCodeSystemDialogReceiver(this);
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeReceiver, homeFilter);
        contentView.setOnClickListener(new QrCodeFinishClickListener(this));
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The enter animation replaces the default one for opening this screen; listening then
        // lasts until onDestroy.
        overridePendingTransition(R.anim.default_anim,0);
        OperaController.getInstance().registerOperaListener(this);
    }



    @Override
    public void finish() {
        super.finish();
        // Calling overridePendingTransition right after super.finish replaces the default exit
        // animation with a fade-out.
        overridePendingTransition(0,R.anim.fade_out);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
        unregisterReceiver(closeReceiver);
    }

    @Override
    public void onReceiveData(int opera, Object o) {
        // Same update rule as the barcode screen: a non-null String for 20011 redraws the code,
        // and a null payload is skipped.
        if(opera == 20011){
            if(o!= null){
                String qrCodeBase64 = (String) o;
                Bitmap bitmap = QrCodeUtil.createQrCode(qrCodeBase64,
                        (int) getResources().getDimension(R.dimen.x200),(int) getResources().getDimension(R.dimen.x200),null);

                qrCodeImage.setImageBitmap(bitmap);
            }
        }
    }
    @Override
    protected void showError(Throwable throwable) {

    }

    @Override
    protected void showInfo(Object o) {

    }
}
