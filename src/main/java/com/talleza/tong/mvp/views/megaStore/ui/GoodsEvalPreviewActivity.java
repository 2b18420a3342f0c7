/*
 * Lets the user write reviews for the goods items of one order and attach photos before
 * submitting. initDataRx sets up the list and hands EvalPresenter the order_id extra; the loaded
 * items arrive in showInfo and fill goodsList. Tapping a photo slot opens a dialog to take a photo
 * or pick from the album, and onActivityResult puts the chosen files into that item's imageUrl
 * list. The confirm click passes a repeat-click filter and checks each item's text and three star
 * ratings, then asks the presenter for an upload token. The presenter reports back through
 * showEvalSuccess or showMessage.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.TextView;

import com.talleza.tong.R;
import com.talleza.tong.adapter.GoodsEvalPreviewAdapter2;
import com.talleza.tong.adapter.OnPositionClickListener2;
import com.talleza.tong.adapter.SimpleTextAdapter;
import com.talleza.tong.mvp.model.store.CartGoodsBean;
import com.talleza.tong.mvp.model.store.CartGoodsItemBean;
import com.talleza.tong.mvp.model.store.SimpleTextBean;
import com.talleza.tong.mvp.presenter.stroes.impl.EvalPresenter;
import com.talleza.tong.mvp.presenter.stroes.impl.StorePresenter;
import com.talleza.tong.mvp.views.megaStore.EvalView;
import com.talleza.tong.mvp.views.megaStore.ui.base.CustomActivity;
import com.talleza.tong.util.OperaController;
import com.talleza.tong.util.StoreDialogUtil;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;

public class GoodsEvalPreviewActivity extends CustomActivity implements View.OnClickListener, OnPositionClickListener2, EvalView {

    private RecyclerView recyclerView;
    private View confirmView;
    List<CartGoodsBean> goodsList;
    private GoodsEvalPreviewAdapter2 goodsAdapter;
    private TextView titleView;
    /**
     * Index of the goods item whose photo slot was tapped last. onActivityResult adds images to
     * this item, so it must still point at the same entry of goodsList when the result comes back.
     */
    private int photoPosition;
    /**
     * Absolute path of the file handed to the camera, read back when request 16 returns OK.
     */
    private String photoPath;
    Dialog dialog;

    @Override
    protected int getLayoutID() {
        return R.layout.activity_list_eval_preview;
    }

    @Override
    protected StorePresenter getPresenter() {
        return new EvalPresenter(this);
    }

    @Override
    protected void showInfo(Object o) {
        showGoodsList((CartGoodsItemBean) o);
    }

    @Override
    protected void initDataRx() {
        titleView.setText(getString(R.string.store_eval_preview_title));
        goodsList = new ArrayList<>();
        goodsAdapter = new GoodsEvalPreviewAdapter2(goodsList, this);
        recyclerView.setAdapter(goodsAdapter);
        recyclerView.setFocusable(false);

        // The id is set on the presenter before refreshData so the load knows which order to
        // fetch.
        String orderId = getIntent().getStringExtra("order_id");
        ((EvalPresenter) mPresenter).setItemId(orderId);
        refreshData();
    }

    @Override
    protected void initViewRx() {

        recyclerView = findViewById(R.id.rv_list);
        confirmView = findViewById(R.id.tv_confirm);
        titleView = findViewById(R.id.tv_title);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void showError(Throwable e) {
        showToast(e.getMessage());
    }

    protected void showGoodsList(CartGoodsItemBean cartGoodsItemBean) {
        if (cartGoodsItemBean == null) {
            return;
        }
        List<CartGoodsBean> list = cartGoodsItemBean.getGoods_list();
        // A null list leaves the previous rows as they were; the confirm button is made visible
        // only here.
        if (list != null) {
            goodsList.clear();
            goodsList.addAll(list);
            goodsAdapter.notifyDataSetChanged();
            confirmView.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request 16 is the camera launch in openCamera. The new path goes in at index size-1 so
        // the current last entry stays last: with [a, b, x] the list becomes [a, b, photo, x].
        if (requestCode == 16 && resultCode == RESULT_OK) {
            List<String> imageUrl = goodsList.get(photoPosition).getImageUrl();
            imageUrl.add(imageUrl.size() - 1, photoPath);
            goodsAdapter.notifyDataSetChanged();
        }
        // Request 10 returns several picked paths in select_result, which are inserted together
        // before the last entry in the same way.
        if (requestCode == 10 && resultCode == RESULT_OK) {
            ArrayList<String> resultList = data.getStringArrayListExtra("select_result");
            List<String> imageUrl = goodsList.get(photoPosition).getImageUrl();
            imageUrl.addAll(imageUrl.size() - 1, resultList);
            goodsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Request code for the camera permission, matched in onRequestPermissionsResult.
     */
    private final static int CAMERA_TAKE_PHOTO = 18;

    final void checkCameraPermission() {
        if (android.support.v4.content.ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        } else {
            ActivityCompat.requestPermissions(GoodsEvalPreviewActivity.this, new String[]{Manifest.permission.CAMERA}, CAMERA_TAKE_PHOTO);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // A denied or empty result does nothing, so the camera opens only after a grant.
        if (requestCode == CAMERA_TAKE_PHOTO && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            openCamera();
        }
    }

    private void openCamera() {
        Intent takePictureIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Ensure that there's a camera activity to handle the intent
        if (takePictureIntent.resolveActivity(getPackageManager()) != null) {
            // Create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // Continue only if the File was successfully created
            if (photoFile != null) {
                // Stored before launching so onActivityResult can add this path once the camera
                // returns OK.
                photoPath = photoFile.getAbsolutePath();
                // The authority is the package name plus .fileprovider; it must match a
                // FileProvider declared for the app, otherwise getUriForFile throws.
                Uri photoURI = FileProvider.getUriForFile(this,
                        this.getPackageName() + ".fileprovider", photoFile);
                takePictureIntent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                // Write permission on the URI lets the camera app save the picture into photoFile.
                takePictureIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
                startActivityForResult(takePictureIntent, 16);
            }
        }
    }

    private File createImageFile() throws IOException {
        // The name follows JPEG_yyyyMMdd_HHmmss.jpg in the default locale, so two photos taken in
        // the same second get the same name.
        @SuppressLint("SimpleDateFormat") String filename = String.format("JPEG_%s.jpg", new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date()));
        File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        if (!storageDir.exists()) {
            storageDir.mkdir();
        }
        File image = new File(storageDir, filename);
        // When external storage is not mounted the method returns null, and openCamera then
        // launches nothing.
        String state = EnvironmentCompat.getStorageState(image);
        if (!Environment.MEDIA_MOUNTED.equals(state)) {
            return null;
        }
        return image;
    }

    /**
     * Static description of the onClick method, built once in the static block and used to make a
     * join point for each click.
     */
    private static org.aspectj.lang.JoinPoint.StaticPart joinPointStatic;

    static {
        createJoinPoints();
    }

    private static void createJoinPoints() {
        org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("GoodsEvalPreviewActivity.java", GoodsEvalPreviewActivity.class);
        joinPointStatic = factory.makeSJP("method-execution",
                factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.megaStore.ui.GoodsEvalPreviewActivity", "android.view.View", "v", "", "void"), 119);
    }

    /**
     * Runs the confirm logic for the tv_confirm view only. Items are checked in list order and the
     * first failure stops the loop. An empty text shows the content tip; otherwise a goods,
     * service or delivery rating of 0 shows the star tip. The upload starts only when no item
     * fails.
     */
    private static final void confirmEval(GoodsEvalPreviewActivity goodsEvalPreviewActivity, View v, org.aspectj.lang.JoinPoint ptClickAspect) {
        if (v.getId() == R.id.tv_confirm) {
            boolean noStar = false;
            for (CartGoodsBean bean : goodsEvalPreviewActivity.goodsList) {
                String errorTip = null;
                if (TextUtils.isEmpty(bean.getEval_detail())) {
                    errorTip = "请输入评价内容";
                } else if (bean.getStart_goods() == 0
                        || bean.getStart_service() == 0 || bean.getStart_express_service() == 0) {
                    errorTip = "请选择星级评分";
                }
                if (errorTip != null) {
                    noStar = true;
                    goodsEvalPreviewActivity.showToast(errorTip);
                    break;
                }
            }
            // With an empty goodsList nothing fails, and fetchUploadToken gets the empty list.
            if (!noStar) {
                // The progress shown here is hidden in showEvalSuccess or showMessage.
                goodsEvalPreviewActivity.showProgress("");
                ((EvalPresenter) goodsEvalPreviewActivity.mPresenter).fetchUploadToken(goodsEvalPreviewActivity.goodsList);
            }
        }
    }

    /**
     * Repeat-click filter around confirmEval. The view is taken from the join point's first
     * argument, and a view whose tag is the Integer -100 bypasses the filter. Any other click is
     * checked against the last accepted click time and the filter time held by ClickFilterHook.
     */
    private static final void filterClick(GoodsEvalPreviewActivity goodsEvalPreviewActivity, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspect, org.aspectj.lang.ProceedingJoinPoint joinPoint1) {
        Object[] param = joinPoint1.getArgs();
        View parameterView = null;
        if (param.length != 0) {
            parameterView = (View) param[0];
        }
        int flag = 0;
        if (parameterView != null && parameterView.getTag() != null && parameterView.getTag() instanceof Integer) {
            flag = (Integer) parameterView.getTag();
        }

        // tag 为 -100 的视图不做重复点击过滤
        if (-100 == flag) {
            try {
                confirmEval(goodsEvalPreviewActivity, v, joinPoint1);
            } catch (Throwable throwable) {
                throwable.printStackTrace();
            }
            return;
        }

        // For example, with a filter time of 500 ms and a last accepted click at time 1000, a
        // click at 1300 is logged and dropped, while one at 1600 passes.
        if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
            Log.e("ClickFilterHook", "重复点击,已过滤" + joinPoint1.getTarget().getClass());
            return;
        }

        // The time is stored before confirmEval runs, so a second tap during validation or while
        // the upload starts is filtered too. It is kept on ClickFilterHook, so one value is shared
        // by every click routed through it.
        ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
        try {
            confirmEval(goodsEvalPreviewActivity, v, joinPoint1);
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Every click builds a join point for this call and goes through filterClick instead of
        // running the confirm logic directly.
        org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(joinPointStatic, this, this, v);
        filterClick(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
    }

    @Override
    public void onPositionClick(int position) {
        // Remembered so that onActivityResult knows which item gets the photos.
        photoPosition = position;

        List<SimpleTextBean> beanList = new ArrayList<>();
        beanList.add(new SimpleTextBean(getString(R.string.service_take_photo), false));
        beanList.add(new SimpleTextBean(getString(R.string.service_album), false));
        SimpleTextAdapter simpleTextAdapter = new SimpleTextAdapter(beanList);
        // The dialog lists the take-photo entry first and the album entry second; the item click
        // listener gets this activity and the tapped position.
        dialog = StoreDialogUtil.showDialog(this, getString(R.string.service_dialog_title_1), "", simpleTextAdapter, getString(R.string.service_close), null, true, false);
        simpleTextAdapter.setOnItemClickListener(new GoodsEvalPreviewItemClickListener(this, position));
        if (!dialog.isShowing()) {
            dialog.show();
        }

    }

    @Override
    public void showEvalSuccess() {
        hideProgress();
        // Posts code 20003 with no data through OperaController, then opens EvalSuccessActivity
        // and finishes, so back does not return to the filled form.
        OperaController.getInstance().doPost(20003, null);
        Intent intent = new Intent(this, EvalSuccessActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void showMessage(String message) {
        // Hides the progress started in confirmEval before showing the presenter's message, so the
        // form can be edited and sent again.
        hideProgress();
        showToast(message);
    }
}
