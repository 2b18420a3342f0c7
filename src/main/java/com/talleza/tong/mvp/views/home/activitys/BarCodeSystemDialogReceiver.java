/*
 * Watches the system close-dialogs broadcast for BarCodeActivity. When the reason extra is home
 * key, recent apps or dream, it posts event 20012 with a null payload through the OperaController
 * singleton. Other actions, other reasons and a missing reason are ignored.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talleza.tong.util.OperaController;

/**
 * 系统广播监听器
 */
class BarCodeSystemDialogReceiver extends BroadcastReceiver {

  final BarCodeActivity activity;

  BarCodeSystemDialogReceiver(BarCodeActivity barCodeActivity) {
    this.activity = barCodeActivity;

    reasonExtraKey = "reason"; //原因的key
    recentAppsReason = "recentapps"; //最近使用的应用 (这里指的就是按下最近多任务按键)
    homeKeyReason = "homekey"; //Home键
    dreamReason = "dream"; //系统唤醒第一次开始梦想的状态
  }

  final String reasonExtraKey;
  final String recentAppsReason;
  final String homeKeyReason;
  final String dreamReason;

  @Override
  public void onReceive(Context context, Intent intent) {
    String action = intent.getAction();
    // Null when the extra is absent; the constant-first equals calls below then return false
    // instead of throwing.
    String reason = intent.getStringExtra(reasonExtraKey);

    if (Intent.ACTION_CLOSE_SYSTEM_DIALOGS.equals(action)) { //系统对话框
      // The three reasons are matched exactly and case-sensitively.
      if (homeKeyReason.equals(reason) || recentAppsReason.equals(reason) || dreamReason.equals(reason)) {
        OperaController.getInstance().doPost(20012, null);
      }
    }
  }
}
