/*
 * Starts wallet screens: a forced mnemonic re-import that also finishes AppManager's activities,
 * and wallet creation that sends users whose data shows no pay password to the password screen
 * first.
 */
package com.talleza.tong.util;

import android.app.Activity;
import android.content.Intent;

import com.talleza.tong.mvp.views.mine.activitys.ReSetLoginPwdActivity;
import com.talleza.tong.mvp.views.wallet.activitys.ImportWalletActivity;
import com.talleza.tong.mvp.views.wallet.activitys.MnenmonicLanguageActivity;
import com.talleza.tong.util.user.UserInfoHelper;
import com.talleza.utilslibrary.business.AppManager;

public class RouteUtil {

    public static void requireReImportMnemonic(Activity activity) {
        Intent importWalletIntent = new Intent(activity, ImportWalletActivity.class);
        importWalletIntent.putExtra("errorPairKeyData", true);
        activity.startActivity(importWalletIntent);
        // Runs after startActivity, so the ImportWalletActivity launch is already requested when
        // AppManager finishes its tracked activities.
        AppManager.getInstance().finishAllActivity();
    }

    public static void createWallet(Activity activity) {
        UserInfoHelper userInfoHelper=UserInfoHelper.getInstance(activity);
        Intent intent;
        // Null user data falls through to the else branch, so a user whose data is not loaded goes
        // straight to the mnemonic language screen with extra_is_create set.
        if(userInfoHelper.getUserData()!=null&&!userInfoHelper.getUserData().getHas_pay_pwd()){
            //没设置
            intent=new Intent(activity, ReSetLoginPwdActivity.class);
            intent.putExtra("setLoginPwd",false);
        }else{
            //已设置
            intent=new Intent(activity, MnenmonicLanguageActivity.class);
            intent.putExtra("extra_is_create", true);
        }
        activity.startActivity(intent);
    }
}
