/*
 * Decides the first screen after the splash and chooses the splash media. start acts once per
 * presenter. On first launch it shows the protocol dialog; otherwise it opens MainActivity when a
 * local user record and a non-empty token exist, opens LoginActivity in every other case, and
 * finishes the splash. showLaunchPage reads a cached launch-page config from preferences. If the
 * config is active and now falls within its window, it shows the cached video or image that fits
 * the screen shape, and otherwise it calls setVideoPath with an empty string.
 */
package com.talleza.tong.mvp.presenter;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.google.gson.Gson;
import com.talleza.databaselibrary.dao.UserDataDao;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.tong.base.BaseRequestPresenter;
import com.talleza.tong.mvp.model.LaunchPageModel;
import com.talleza.tong.mvp.presenter.contract.ISplashPresenter;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.login.activitys.LoginActivity;
import com.talleza.tong.mvp.views.login.activitys.SplashActivity;
import com.talleza.tong.util.DialogProtocol;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.talleza.utilslibrary.mvp.view.BaseView;
import com.talleza.utilslibrary.util.FormatUtils;
import com.talleza.utilslibrary.util.ImageSaveUtil;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class SplashPresenter extends BaseRequestPresenter implements ISplashPresenter {
  private SplashActivity activity;
  
  /**
   * Guards start so that calls after the first do nothing.
   */
  private boolean started = false;
  
  private PreferenceHelper business;
  
  SplashPresenter(Activity activity, PreferenceHelper business) {
    this.activity = (SplashActivity)activity;
    this.business = business;
  }
  
  /**
   * Without a local record the user goes to login and the token is not checked. With a record, it
   * is loaded into UserInfoHelper before the token chooses between the main screen and login.
   */
  private void navigateByUser(String id) {
    UserDataEntity userDataEntity = UserDataDao.queryUserData(id);
    if (userDataEntity == null) {
      this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
    } else {
      UserInfoHelper.getInstance(this.activity).setUserData(userDataEntity);
      SplashActivity launcher;
      Intent intent;
      String token = this.business.getString("token", "");
      if (!TextUtils.isEmpty(token)) {
        launcher = this.activity;
        intent = new Intent(this.activity, MainActivity.class);
      } else {
        launcher = this.activity;
        intent = new Intent(this.activity, LoginActivity.class);
      } 
      launcher.startActivity(intent);
    } 
    // Reached on both branches, so the splash always finishes after starting the next screen.
    this.activity.finish();
  }
  
  @Override
  public void detachView() {}
  
  public void setView(BaseView view) {}
  
  public void start() {
    if (!this.started) {
      this.started = true;
      // A missing frist_login key defaults to true, so a fresh install shows the protocol dialog
      // instead of navigating.
      if (this.business.getBoolean("frist_login", true)) {
        DialogProtocol dialogProtocol = new DialogProtocol(this.activity, true);
        dialogProtocol.show();
      } else {
        try {
          // When no id is stored, "0" is looked up, which normally finds no record and leads to
          // login.
          navigateByUser(this.business.getString("id", "0"));
        } catch (Exception exception) {
          exception.printStackTrace();
          this.activity.startActivity(new Intent(this.activity, LoginActivity.class));
          this.activity.finish();
        } 
      } 
    } 
  }
  
  public void showLaunchPage() {
    LaunchPageModel launchPageModel;
    String launchPageModelStr = this.business.getString("KEY_START_PAGE_INFO", "");
    // A missing config, JSON that parses to null, or any status other than 1 all skip the launch
    // page.
    if (TextUtils.isEmpty(launchPageModelStr) || (
      (launchPageModel = (new Gson()).fromJson(launchPageModelStr, LaunchPageModel.class)) == null || launchPageModel.getStatus() != 1)) {
      this.activity.setVideoPath("");
      return;
    } 
    String begin = FormatUtils.formatDateDigits(launchPageModel.getBegin());
    String end = FormatUtils.formatDateDigits(launchPageModel.getEnd());
    // The window check compares these as plain numbers, so begin and end must come out of
    // formatDateDigits in this same yyyyMMddHHmmss digit form.
    String now = (new SimpleDateFormat("yyyyMMddHHmmss", Locale.CHINA)).format(new Date());
    if (TextUtils.isEmpty(begin) || TextUtils.isEmpty(end)) {
      this.activity.setVideoPath("");
      return;
    } 
    // A non-numeric string throws NumberFormatException here, and this method does not catch it.
    BigDecimal bigBegin = new BigDecimal(begin);
    BigDecimal bigEnd = new BigDecimal(end);
    BigDecimal bigNow = new BigDecimal(now);
    // Both bounds are inclusive: the page shows when begin is less than or equal to now, and now
    // is less than or equal to end.
    if (bigBegin.compareTo(bigNow) > 0 || bigNow.compareTo(bigEnd) > 0) {
      this.activity.setVideoPath("");
      return;
    } 
    DisplayMetrics localDisplayMetrics = new DisplayMetrics();
    this.activity.getWindowManager().getDefaultDisplay().getMetrics(localDisplayMetrics);
    float size_16_9 = localDisplayMetrics.widthPixels;
    float size_19_9 = localDisplayMetrics.heightPixels;
    // Height divided by width: a 1080x1920 screen gives about 1.78, and a 1080x2280 screen gives
    // about 2.11.
    float ratio = size_19_9 / size_16_9;
    // The 16:9 asset is the default, and a tie keeps it. For example, a ratio of 2.0 is 0.11 from
    // 2.11 and 0.22 from 1.78, so the 19:9 URL is taken.
    String currentURL = launchPageModel.getSize_16_9();
    // Pick the image whose aspect ratio is closer to the screen's
    if (Math.abs(2.111111111111111D - ratio) < Math.abs(1.7777777777777777D - ratio))
      currentURL = launchPageModel.getSize_19_9(); 
    // The query string is cut off before the extension check, so a URL ending in .mp4?v=1 counts
    // as video.
    if (currentURL.split("\\?")[0].endsWith(".mp4")) {
      // Only the cached launcher.mp4 is played and the URL itself is not loaded. A missing file
      // falls through to the empty path at the end.
      File file = new File(ImageSaveUtil.getStorageDir(this.activity) + File.separator + "cache" + File.separator + "launcher.mp4");
      if (file.exists()) {
        this.activity.setVideoPath(file.getAbsolutePath());
        return;
      } 
    } else {
      // decodeFile yields null for a missing or undecodable file, which also falls through to the
      // empty path.
      Bitmap bmp = BitmapFactory.decodeFile(ImageSaveUtil.getStorageDir(this.activity) + File.separator + "cache" + File.separator + "launcher.png");
      if (bmp != null) {
        this.activity.showStaticImage(bmp);
        return;
      } 
    } 
    this.activity.setVideoPath("");
  }
}
