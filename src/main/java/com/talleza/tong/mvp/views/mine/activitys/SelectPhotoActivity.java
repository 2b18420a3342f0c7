/*
 * Avatar picker: shows the user's current head image in a circular crop view and lets the user
 * replace it from the album or the camera. Album picks use request code 10 and read the
 * ImageSelector result list. The camera path asks for CAMERA permission with code 18, then
 * captures with code 16 into a timestamped file in the public Pictures folder, shared through a
 * FileProvider. A successful result of either kind sets photoSelected and loads the image into the
 * crop view. Save then crops a bitmap and passes it to SelectPhotoSaveTask on a new thread, or
 * just closes the screen if nothing was picked.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.provider.MediaStore;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.os.EnvironmentCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.donkingliang.imageselector.utils.ImageSelector;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.R;
import com.talleza.tong.base.BaseAppActivity;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.widget.CircleCropView;
import com.talleza.utilslibrary.ImageLoader;
import com.talleza.utilslibrary.business.AppManager;

import java.io.File;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Locale;

public class SelectPhotoActivity extends BaseAppActivity {

  @BindView(R.id.top_normal_centerName)
  TextView topNormalCenterName;
  @BindView(R.id.top_normal_rightTextBnt)
  TextView topNormalRightTextBnt;
  @BindView(R.id.select_photoCrop)
  CircleCropView selectPhotoCrop;
  @BindView(R.id.top_normal_rightBnt)
  ImageView topNormalRightBnt;

  @Override
  public void initDagger() {

  }

  @Override
  public void initContentView() {
    setContentView(R.layout.activity_select_photo);
  }

  @Override
  public void initPresenter() {
  }

  @Override
  public void initViewsAndListener() {

    topNormalCenterName.setText(R.string.select_set_headImg);
    topNormalRightTextBnt.setVisibility(View.VISIBLE);
    topNormalRightTextBnt.setText(getString(R.string.user_center_bnt_save));
    topNormalRightBnt.setVisibility(View.GONE);
  }

  @Override
  protected void initData() {

    UserDataEntity userData = UserInfoHelper.getInstance(this).getUserData();
    // Without user data the crop view keeps its layout default and no placeholder is loaded.
    if (userData==null)return;
    ImageLoader.with(this)
        .load(userData.getHead_img())
        .placeholder( R.mipmap.ic_avatar_default)
        .into(selectPhotoCrop);
  }

  @OnClick({R.id.select_fromAlbum, R.id.select_fromCamera, R.id.top_normal_rightTextBnt, R.id.iv_top_back})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.select_fromAlbum: //相册
        // Code 10 is matched in onActivityResult. Single selection means the first entry of the
        // result list is the pick.
        ImageSelector.builder()
            .useCamera(true) // 设置是否使用拍照
            .setSingle(true)  //设置是否单选
            .setCrop(false)  // 设置是否使用图片剪切功能。
            .setViewImage(true) //是否点击放大图片查看
            .start(this, 10); // 打开相册
        break;
      case R.id.select_fromCamera: //拍照
        takePhotoWithPermission();
        break;
      case R.id.top_normal_rightTextBnt: //保存

        // Nothing was picked in this session, so save just closes the screen without writing
        // anything.
        if(!photoSelected){
          AppManager.getInstance().finishCurrentActivity();
          return;
        }

        // The crop is taken on the main thread. Only the save runs on the new thread, which
        // reports back through handler.
        Bitmap bitmap = selectPhotoCrop.getCropBitmap();
        new Thread(new SelectPhotoSaveTask(this,bitmap)).start();
        break;
      case R.id.iv_top_back: //关闭
        AppManager.getInstance().finishCurrentActivity();
        break;
      default:
        break;
    }
  }

  /**
   * Set by launchCamera before the camera starts. Read back for request code 16.
   */
  private String photoPath;
  /**
   * Set only by a RESULT_OK from the album or the camera. It decides whether save does any work.
   */
  private boolean photoSelected;
  // SelectPhotoSaveTask posts the saved picture's path here; SelectPhotoHandler returns it to the caller
  @SuppressLint("HandlerLeak")
  Handler handler = new SelectPhotoHandler(this);

  @Override
  public void loadData(int dataType, Object data) {

  }

  @Override
  public void loadMoreData(int dataType, Object data) {

  }

  @Override
  public void loadNoData(int dataType) {

  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    // 18 matches the request in takePhotoWithPermission. The camera starts only if the single
    // requested permission was granted; a denial does nothing.
    if (requestCode == 18 && grantResults.length > 0
        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
      launchCamera();
    }
  }

  private void takePhotoWithPermission() {
    //6.0以上需要动态获取权限
    if (ContextCompat.checkSelfPermission(getApplication(), Manifest.permission.CAMERA) ==
        PackageManager.PERMISSION_GRANTED) {
      launchCamera();
    } else {
      ActivityCompat.requestPermissions(SelectPhotoActivity.this,
          new String[]{Manifest.permission.CAMERA},
          18);
    }
  }

  private void launchCamera() {
    //创建拍照Intent
    Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
    //判断手机是否有相机
    if (intent.resolveActivity(getPackageManager()) != null) {
      //创建存放图片的文件
      File photoFile = null;
      try {
        photoFile = createImageFile();
      } catch (IOException e) {
        e.printStackTrace();
      }
      //将文件转换成Uri
      if (photoFile != null) {
        photoPath = photoFile.getAbsolutePath();
        Uri photoURI =
            FileProvider.getUriForFile(this, getPackageName() + ".fileprovider", photoFile);
        //设置intent图片存储路径
        intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
        // Lets the camera app write the captured image through the content URI.
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        startActivityForResult(intent, 16);
      }
    }
  }

  private File createImageFile() throws IOException {
    // 创建图片文件名
    String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
    String imageFileName = String.format("JPEG_%s.jpg", timeStamp);
    File storageDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
    if (!storageDir.exists()) {
      storageDir.mkdir();
    }
    File tempFile = new File(storageDir, imageFileName);
    // The file itself is not created here; the camera app writes it. It is returned only when its
    // storage is mounted, otherwise null.
    if (Environment.MEDIA_MOUNTED.equals(EnvironmentCompat.getStorageState(tempFile))) {
      return tempFile;
    }
    return null;
  }

  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // With EXTRA_OUTPUT the camera writes to photoPath, so the result intent's data is not read.
    if (requestCode == 16 && resultCode == Activity.RESULT_OK) {
      photoSelected=true;
      ImageLoader.with(this)
          .load(photoPath)
          .into(selectPhotoCrop);
    }

    if (requestCode == 10 && resultCode == Activity.RESULT_OK) {
      photoSelected=true;
      // The album result list comes back under "select_result". Only its first entry is used,
      // which matches setSingle(true).
      ArrayList<String> images = data.getStringArrayListExtra("select_result");
      ImageLoader.with(this)
          .load(images.get(0))
          .into(selectPhotoCrop);
    }

  }
}
