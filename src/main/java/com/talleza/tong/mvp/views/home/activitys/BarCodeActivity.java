/*
 * Shows a barcode full screen, drawn as a bitmap with its digits spaced beneath it. The first
 * value comes from the "barCode" intent extra. While the screen is open it listens to
 * OperaController, and operation 20011 with a new string redraws both image and text. A broadcast
 * receiver for ACTION_CLOSE_SYSTEM_DIALOGS is registered when the views are set up. onDestroy
 * unregisters both the receiver and the OperaController listener.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;

public class BarCodeActivity extends CustomActivity implements OperaController.OperaListener {
    private ImageView barCodeImage;
    private TextView barCodeText;

    /**
     * Registered in initViewRx and unregistered in onDestroy; unregisterReceiver throws if
     * registration never happened.
     */
    private BarCodeSystemDialogReceiver closeReceiver;
    View shadeView;
    private View contentView;
    private View okView;
    @Override
    protected int getLayoutID() {
        return R.layout.activity_barcode;
    }

    @Override
    protected StorePresenter getPresenter() {
        return null;
    }

    @Override
    protected void initViewRx() {
        barCodeText = findViewById(R.id.tv_bar);
        barCodeImage = findViewById(R.id.iv_bar);
        okView=findViewById(R.id.iv_ok);
        shadeView=findViewById(R.id.ly_shade);
        contentView=findViewById(R.id.ly_content);
        closeReceiver = new BarCodeSystemDialogReceiver(this);
        IntentFilter homeFilter = new IntentFilter(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
        registerReceiver(closeReceiver, homeFilter);
    }

    @Override
    protected void initDataRx() {
        // Listening starts before the first draw, so a 20011 update that arrives later replaces
        // the barcode shown from the intent.
        OperaController.getInstance().registerOperaListener(this);
        String barCodeBase64 = getIntent().getStringExtra("barCode");
        showBarCode(barCodeBase64);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);//全屏显示
        okView.setOnClickListener(new BarCodeHideClickListener(this));
        contentView.setOnClickListener(new BarCodeFinishClickListener(this));
    }

    @Override
    protected void showError(Throwable throwable) {

    }

    @Override
    protected void showInfo(Object o) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        OperaController.getInstance().unRegisterOperaListener(this);
        unregisterReceiver(closeReceiver);
    }

    @Override
    public void onReceiveData(int opera, Object o) {
        // Operation 20011 carries a replacement barcode string; a null payload, like the one
        // FKSuccessActivity posts, is skipped, and a payload that is not a String would fail the
        // cast.
        if(opera == 20011){
            if(o!= null){
                String barCodeBase64 = (String) o;
                showBarCode(barCodeBase64);
            }
        }
    }

    private void showBarCode(String barCodeBase64) {
        // Width and height come from dimension resources, cast down to whole pixels.
        Bitmap bitmap = com.xuexiang.xqrcode.XQRCode.createBarCode(barCodeBase64,
                (int) getResources().getDimension(R.dimen.y422),(int) getResources().getDimension(R.dimen.x126));
        // Inserts three spaces after each four-digit run that is not at the end, e.g.
        // "123456789012" becomes "1234   5678   9012" and "12345" becomes "1234   5".
        barCodeText.setText(barCodeBase64.replaceAll("\\d{4}(?!$)", "$0"+"   "));
        barCodeImage.setImageBitmap(bitmap);
    }
}
