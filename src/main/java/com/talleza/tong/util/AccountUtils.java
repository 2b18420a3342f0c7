/*
 * Account and wallet checks backed by two stores. PreferenceHelper holds a wallet status keyed by
 * the stored user id, and UserKeypairDao holds each user's keypair record encrypted with the
 * user's password. saveAccountData writes that record and decrySeed reads a seed back from it. The
 * boolean checks read the status, the record or the authorization and, when their first tips flag
 * is true, show a dialog that leads to the next step.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.talleza.databaselibrary.dao.UserKeypairDao;
import com.talleza.databaselibrary.entity.UserDataEntity;
import com.talleza.databaselibrary.entity.UserKeypairInfo;
import com.talleza.tong.R;
import com.talleza.tong.mvp.model.logins.CreateAccountBean;
import com.talleza.tong.mvp.model.logins.KeypairItem;
import com.talleza.tong.mvp.views.mine.activitys.KycActivity;
import com.talleza.tong.mvp.views.wallet.activitys.MnemonicCardActivity;
import com.talleza.tong.util.encrypt.AESCoder;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.tong.wxapi.WXPayEntryActivity;
import com.talleza.utilslibrary.business.PreferenceHelper;
import com.mylhyl.circledialog.CircleDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import java.util.ArrayList;
import java.util.List;

public class AccountUtils {
  /**
   * Decrypts the user's record with pwd, parses it as a JSON list of KeypairItem and returns the
   * seed of a matching type, or an empty string when no item matches. saveAccountData stores the
   * wallet account as type 1 and the market account as type 2, so type 1 yields the wallet seed. A
   * missing record, or a list that parses to null, throws.
   */
  public static String decrySeed(String user_id, String pwd, int type)
    throws Exception
  {
    String seed = "";
    UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(user_id);

    if (userKeypairInfo == null) {
      throw new Exception("没有加密文件");
    }

    String secretKeyStr = AESCoder.decrypt(userKeypairInfo.getKeypair(), pwd);
    Gson gson = new Gson();

    List keypairItems = (List)gson.fromJson(secretKeyStr, new TypeToken<List<KeypairItem>>()
    {
    }
    .getType());
    if (keypairItems == null) {
      throw new Exception("没有加密文件");
    }

    // Later matches overwrite earlier ones. saveAccountData writes at most one item per type, so
    // its records give at most one match.
    for (KeypairItem keypairItem : (List<KeypairItem>) keypairItems) {
      if (keypairItem.getType() == type) {
        seed = keypairItem.getSeed();
      }
    }
    return seed;
  }

  /**
   * Returns true only when the stored user's authorized value is 2. Otherwise, if context is an
   * RxAppCompatActivity and tips[0] is true, it shows a dialog whose confirm button opens
   * KycActivity. It returns false at once, without waiting for the dialog.
   */
  public static boolean isUserAuthorized(Context context, boolean...tips)
  {
    UserDataEntity userDataEntity = UserInfoHelper.getInstance(context).getUserData();
    if ((userDataEntity != null) && (2 == userDataEntity.getAuthorized())) {
      return true;
    }
    if (((context instanceof RxAppCompatActivity)) && (tips != null) && (tips.length > 0) && (tips[0] != false))
    {
      new CircleDialog.Builder()
              .setCanceledOnTouchOutside(true)
              .setCancelable(true)
              .setTitle(context.getString(R.string.kyc_cert_photo_hint_title))
              .setText(context.getString(R.string.unbind_card_unkyc))
              .setNegative(context.getString(R.string.cancel), null)
              .setPositive(context.getString(R.string.dialog_btn_sure), new View.OnClickListener()
              {
                public void onClick(View v) {
                  context.startActivity(new Intent(context, KycActivity.class));
                }
              }).show(((RxAppCompatActivity)context).getSupportFragmentManager());
    }

    return false;
  }

  // Wallet status is stored per user id; -1 when no wallet has been created
  private static int getWalletStatus(Context context) {
    PreferenceHelper preferenceHelper=new PreferenceHelper(context);

    // The key joins the stored user id with a suffix. For example, id 42 reads 42_wallet_status,
    // so each user on the device keeps a separate status.
    String id = preferenceHelper.getString("id","");

    return preferenceHelper.getInt(id + "_wallet_status", -1);
  }

  /**
   * Writes under the same per-user key that getWalletStatus reads. In these checks, -1 means no
   * wallet and 1 is the only value isWalletActive accepts.
   */
  public static void updateWalletStatus(Context context,int status) {
    PreferenceHelper preferenceHelper=new PreferenceHelper(context);
    String id = preferenceHelper.getString("id","");
    preferenceHelper.putValue(id + "_wallet_status", Integer.valueOf(status));
  }

  /**
   * True when no wallet exists. In that case the create-wallet prompt from isWalletCreated has
   * already been shown.
   */
  public static boolean isShowCreateWalletDialog(Activity activity) {
    return !isWalletCreated(activity, true);
  }

  /**
   * Any status other than -1 counts as created, including inactive ones. When the status is -1 and
   * tips[0] is true, the dialog's confirm button routes to wallet creation through RouteUtil.
   */
  public static boolean isWalletCreated(Activity activity, boolean...tips) {
    int status = AccountUtils.getWalletStatus(activity);
    if (status == -1) {
      if (tips != null && tips.length > 0 && tips[0]) {
        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.kyc_cert_photo_hint_title))
                .setMessage(R.string.check_wallet_un_create)
                .setNegativeButton(activity.getString(R.string.asset_trust_dialog_bnt1),new DialogInterface.OnClickListener(
                ) {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                })
                .setPositiveButton(activity.getString(R.string.reset_phone_bnt_submit), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    RouteUtil.createWallet(activity);
                    dialog.dismiss();
                  }
                }).show();
      }
      return false;
    }

    return true;
  }

  /**
   * Only status 1 counts as active, so -1 (no wallet) also fails here. With tips[0] true, the
   * confirm button opens WXPayEntryActivity in its activation mode.
   */
  public static boolean isWalletActive(Activity activity, boolean...tips) {
    int status = AccountUtils.getWalletStatus(activity);

    if (status != 1) {
      if (tips != null && tips.length > 0 && tips[0]) {

        new AlertDialog.Builder(activity)
                .setCancelable(true)
                .setTitle(activity.getString(R.string.kyc_cert_photo_hint_title))
                .setMessage(R.string.check_wallet_un_active)
                .setNegativeButton(activity.getString(R.string.asset_trust_dialog_bnt1),new DialogInterface.OnClickListener(
                ) {
                  public void onClick(DialogInterface dialog, int which) {
                    dialog.dismiss();
                  }
                })
                .setPositiveButton(activity.getString(R.string.reset_phone_bnt_submit), new DialogInterface.OnClickListener() {
                  public void onClick(DialogInterface dialog, int which) {
                    Intent intent = new Intent(activity, WXPayEntryActivity.class);
                    intent.putExtra(WXPayEntryActivity.EXTRA_INTENT_TYPE, WXPayEntryActivity.INTENT_TYPE_ACTIVE);
                    activity.startActivity(intent);
                    dialog.dismiss();
                  }
                }).show();

      }
      return false;

    }

    return true;
  }

  /**
   * The wallet counts as imported when a keypair record exists for the current user's id. When the
   * record is missing and tips[0] is true, errorKeyPairData is called with imported set to true,
   * which forces the not-imported message.
   */
  public static boolean isWalletImport(Activity activity, boolean...tips) {
    UserKeypairInfo userKeypairInfo = UserKeypairDao.getByUserId(UserInfoHelper.getCurrentUser().getId());
    if (userKeypairInfo == null) {
      if (tips.length > 0 && tips[0]) {
        errorKeyPairData(activity, true);
      }
      return false;
    }
    return true;
  }

  /**
   * 检查资产是否可用
   */
  public static boolean isAssetsAble(Activity activity, boolean...tips) {
    // Evaluated left to right with short-circuiting. A wallet that isn't created shows only the
    // create prompt; the import and active checks, with their dialogs, run only after the earlier
    // checks pass, so at most one dialog appears.
    if (isWalletCreated(activity, tips) && isWalletImport(activity, tips) && isWalletActive(activity, tips)) {
      return true;
    }

    return false;
  }

  /**
   * Builds the keypair record for user_id. The wallet account gets type 1 and the market account
   * type 2, and each present account's address is copied onto the record as is. The JSON item list
   * and the mnemonic are each AES-encrypted with password.
   */
  public static void saveAccountData(String user_id, CreateAccountBean wallet_data, String password) {
    UserKeypairInfo userKeypairInfo = new UserKeypairInfo();
    userKeypairInfo.setUser_id(String.valueOf(user_id));

    List keypairItems = new ArrayList();

    if (wallet_data.getWallet_account() != null) {
      KeypairItem keypairItem= wallet_data.getWallet_account();
      // setType changes the KeypairItem held by wallet_data itself.
      keypairItem.setType(1);
      keypairItems.add(keypairItem);
      userKeypairInfo.setWalletAddress(wallet_data.getWallet_account().getAddress());
    }

    if (wallet_data.getMarket_account() != null) {
      KeypairItem keypairItem = wallet_data.getMarket_account();
      keypairItem.setType(2);
      keypairItems.add(keypairItem);
      userKeypairInfo.setMarketAddress(wallet_data.getMarket_account().getAddress());
    }

    String keypairItemsStr = new Gson().toJson(keypairItems);
    // An encryption failure is only printed: its setter is skipped and the record is saved anyway.
    // A null mnemonic fails the same way, inside the second try.
    try {
      userKeypairInfo.setKeypair(AESCoder.encrypt(keypairItemsStr.getBytes(), password));
    } catch (Exception e) {
      e.printStackTrace();
    }
    try {
      userKeypairInfo.setMnemonic(AESCoder.encrypt(wallet_data.getMnemonic().getBytes(), password));
    } catch (Exception e) {
      e.printStackTrace();
    }

    UserKeypairDao.save(userKeypairInfo);
  }

  /**
   * Shows a dialog about the keypair data whose confirm button opens MnemonicCardActivity. The
   * message starts as error_pairkey1 and becomes whitout_import_wallet when imported[0] is true or
   * the current user has no keypair record.
   */
  public static void errorKeyPairData(Activity activity, boolean...imported) {
    String message = activity.getString(R.string.error_pairkey1);
    if ((imported != null && imported.length > 0 && imported[0]) || UserKeypairDao.getByUserId(UserInfoHelper.getCurrentUser().getId()) == null) {
      //没有导入私钥
      message = activity.getString(R.string.whitout_import_wallet);
    }

    new AlertDialog.Builder(activity)
            .setCancelable(true)
            .setTitle(activity.getString(R.string.kyc_cert_photo_hint_title))
            .setMessage(message)
            .setNegativeButton(activity.getString(R.string.asset_trust_dialog_bnt1),new DialogInterface.OnClickListener(
            ) {
              public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
              }
            })
            .setPositiveButton(activity.getString(R.string.reset_phone_bnt_submit), (dialog, which) -> {
                activity.startActivity(new Intent(activity, MnemonicCardActivity.class));
                dialog.dismiss();
            })
            .show();
  }
}
