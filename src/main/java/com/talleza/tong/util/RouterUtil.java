/*
 * Routes a type code plus a value to app screens. jump picks an Activity for each code, puts value
 * into the extra key that screen reads, and starts it. A tag of 1 gates navigation behind account
 * checks, while a tag of 0 skips them. Store and crowd ids are checked with isNumeric before
 * parsing. Some codes hand off to StoreRouteUtil, WeexExpandActivity, WebContentActivity or a
 * runtime permission request. showToast reports refusals through the application context.
 */
package com.talleza.tong.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.widget.Toast;

import com.talleza.tong.R;
import com.talleza.tong.TongApp;
import com.talleza.tong.mvp.model.home.HomeTabItem;
import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.mvp.views.crowd.CrowdDetailActivity;
import com.talleza.tong.mvp.views.crowd.CrowdTabActivity;
import com.talleza.tong.mvp.views.friend.activity.ChatActivity;
import com.talleza.tong.mvp.views.market.activity.KLineDetailActivity;
import com.talleza.tong.mvp.views.market.activity.MarketMainActivity;
import com.talleza.tong.mvp.views.megaStore.AdvanceSaleActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsCategoryActivity;
import com.talleza.tong.mvp.views.megaStore.ui.GoodsDetailActivity;
import com.talleza.tong.mvp.views.megaStore.ui.StoreMainActivity;
import com.talleza.tong.mvp.views.mine.ShopMainActivity;
import com.talleza.tong.mvp.views.mine.activitys.GameActivity;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.mvp.views.mine.activitys.TasksActivity;
import com.talleza.tong.mvp.views.mine.activitys.UserCenterActivity;
import com.talleza.tong.mvp.views.news.views.NewsDetailActivity;
import com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity;
import com.talleza.tong.mvp.views.wallet.activitys.WalletWebBrowserActivity;
import com.talleza.tong.mvp.views.webview.WebViewActivity;
import com.talleza.tong.util.webexpand.jsexpand.WebContentActivity;
import com.talleza.tong.util.webexpand.weexexpand.WeexExpandActivity;
import com.talleza.tong.wxapi.ShareActivity;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.List;
import java.util.regex.Pattern;

/**
 * 按类型码跳转到对应页面
 */

public class RouterUtil {

  /**
   * Matches digits only that also parse as an int, so an empty value or one beyond int range
   * fails.
   */
  private static boolean isNumeric (String value) {
    Pattern pattern = Pattern.compile("[0-9]*");
    if (!pattern.matcher(value).matches()) {
      return false;
    }
    try {
      Integer.parseInt(value);
      return true;
    } catch (NumberFormatException e) {
      return false;
    }
  }

  /**
   * Starts the screen for type, with value as its argument. Nothing opens when tag is neither 0
   * nor 1, when tag is 1 and a check fails, or when type matches no case. type must be non-null,
   * because switching on a null String throws NullPointerException.
   */
  public static void jump (Context activity, String type, String value, HomeTabItem tabItem, int tag) {
    Log.e("=========","jump = true");
    Intent intent=null;

    // Tag 1 needs the context to be an Activity because of the cast. The checks short-circuit, so
    // isUserAuthorized runs only after isAssetsAble returns true.
    if (tag == 0 || (tag == 1 && AccountUtils.isAssetsAble((Activity) activity, true) && AccountUtils.isUserAuthorized(activity, true))) {
      switch (type) {

        case "10":

          intent = new Intent(activity, MarketMainActivity.class);
          activity.startActivity(intent);


          break;

        case "11":

          intent = new Intent(activity, KLineDetailActivity.class);
          intent.putExtra("EXTRA_CODE_PAIRE", value);
          activity.startActivity(intent);

          break;

        case "20":

          intent = new Intent();
          intent.setClass(activity, ShopMainActivity.class);
          activity.startActivity(intent);


          break;

        case "21":

          intent = new Intent();
          intent.setClass(activity, GoodsCategoryActivity.class);
          intent.putExtra("currentSelectID",value);
          activity.startActivity(intent);


          break;

        case "22":

          intent = new Intent();
          intent.setClass(activity, GoodsDetailActivity.class);
          intent.putExtra("goods_id",value);
          activity.startActivity(intent);


          break;


        case "23":

          intent = new Intent(activity, StoreMainActivity.class);
          // For example, value "42" opens the store with store_id 42, while "", "abc" or "-5"
          // return before anything starts because isNumeric rejects them.
          if (isNumeric(value)){
            intent.putExtra("store_id", Integer.parseInt(value));
          }else {
            return;
          }
          activity.startActivity(intent);

          break;

        case "30":

          intent = new Intent(activity, CrowdTabActivity.class);
          activity.startActivity(intent);

          break;

        case "31":

          intent = new Intent(activity, CrowdDetailActivity.class);
          // Uses the same validation as code 23, so a non-numeric crowd id ends the jump without
          // starting a screen.
          if (isNumeric(value)){
            intent.putExtra("asset_dto_id", Integer.parseInt(value));
          }else {
            return;
          }
          activity.startActivity(intent);

          break;

        case "50":

          intent = new Intent(activity, AdvanceSaleActivity.class);
          activity.startActivity(intent);

          break;

        case "51":

          // Code 51 hands off to StoreRouteUtil, which puts the parsed id under extra_info for the
          // advance-sale detail screen.
          StoreRouteUtil.jumpToAdvanceSaleGoodDetail((Activity) activity,Integer.valueOf(value));

          break;
        case "81":

          intent = new Intent(activity, TasksActivity.class);
          activity.startActivity(intent);

          break;

        case "82":

          intent = new Intent(activity, ShareActivity.class);
          activity.startActivity(intent);
          break;

        case "83":

          intent = new Intent(activity, ChatActivity.class);

          // An empty or null value falls back to a fixed conversation id. Chat type 1 is the same
          // type that StoreRouteUtil.jumpToStoreChat sends.
          String chatUserID = TextUtils.isEmpty(value)?"008600000000000":value;
          intent.putExtra("extra_chat_convesation_id", chatUserID);
          intent.putExtra("extra_chat_type", 1);
          activity.startActivity(intent);
          break;

        case "84":

          // A second wallet is refused: if one already exists, the user sees a toast and no screen
          // opens.
          if (AccountUtils.isWalletCreated((Activity) activity)) {
            showToast(activity.getString(R.string.wallet_existed));
            return;
          }
          intent = new Intent(activity, MnenmonicLanguageActivity.class);
          intent.putExtra("extra_is_create", true);
          intent.putExtra("fromRegister", true);
          activity.startActivity(intent);
          break;

        case "85":
          intent = new Intent(activity, UserCenterActivity.class);
          activity.startActivity(intent);
          break;

        case "86":
          intent = new Intent(activity, ShareActivity.class);
          activity.startActivity(intent);
          break;

        case "87":
          intent = new Intent(activity, WalletWebBrowserActivity.class);
          activity.startActivity(intent);

          break;

        case "88":

          // The game screen opens only from the granted callback, and a denial shows a hint toast
          // instead. The cast sits inside the try, so a non-Activity context is caught and printed
          // rather than thrown.
          try{
            final Activity finalActivity = (Activity) activity;
            AndPermission.with(activity)
                    .onGranted(new Action() {
                      @Override
                      public void onAction (List<String> permissions) {


                        Intent gameIntent = new Intent(finalActivity, GameActivity.class);
                        finalActivity.startActivity(gameIntent);

                      }
                    })
                    .onDenied(new Action() {
                      @Override
                      public void onAction (List<String> permissions) {
                        showToast(finalActivity.getString(R.string.whitout_galley_permission_hint));
                      }
                    })
                    .permission(Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.CAMERA)
                    .start();
          }catch(Exception e){
            e.printStackTrace();
          }

          break;

        case "89":
          intent = new Intent(activity,KycActivity.class);
          activity.startActivity(intent);
          break;

        case "90":

          intent = new Intent(activity, WebViewActivity.class);

          // value is passed unchanged as the url extra.
          intent.putExtra("url",value);
          activity.startActivity(intent);

          break;

        case "99":

          // value is parsed as the Weex app id, and an empty string is passed as the last
          // argument.
          WeexExpandActivity.startWeexAppById((Activity) activity,Integer.valueOf(value),"");

          break;

        case "40":

          // Code 40 reuses MainActivity and selects page index 1 through extra_intent_page.
          intent = new Intent(activity, MainActivity.class);
          intent.putExtra("extra_intent_page", 1);
          activity.startActivity(intent);
          break;

        case "41":

          intent = new Intent(activity, NewsDetailActivity.class);

          intent.putExtra("news_id",value);
          activity.startActivity(intent);

          break;
        case "100":

          // Code 100 ignores value and reads the jump value and name from tabItem. A null tabItem
          // opens nothing.
          if (tabItem!=null){
            WebContentActivity.startWebContentActivity(activity,tabItem.getJump_val(),tabItem.getName(),false);
          }

          break;

      }
    }

  }

  /**
   * Shared toast helper for jump and its permission callback. It uses the application context, so
   * it needs no Activity, and it centers the toast on screen.
   */
  static void showToast (String content) {
    Toast toast = Toast.makeText(TongApp.getAppContext(), null, Toast.LENGTH_SHORT);
    toast.setGravity(Gravity.CENTER, 0, 0);
    toast.setText(content);
    toast.show();

  }



}
