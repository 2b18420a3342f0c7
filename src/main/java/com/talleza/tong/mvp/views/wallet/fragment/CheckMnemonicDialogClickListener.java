/*
 * Runs one of two mnemonic-check actions on a click, chosen by isSave, behind a repeated-click
 * filter. onClick wraps the call in an AspectJ join point and passes it to the advice method,
 * which drops a click that arrives too soon after the last accepted one and otherwise runs
 * onClick_aroundBody0. The last-click time is kept in ClickFilterHook and read and written through
 * its static accessors, so every listener using them shares it.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckMnemonicDialogClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;

  final CheckMnemonicFragment fragment;
  final boolean isSave;

  CheckMnemonicDialogClickListener(CheckMnemonicFragment fragment, boolean isSave) {
    this.fragment = fragment;
    this.isSave = isSave;
  }

  private static final void onClick_aroundBody0(CheckMnemonicDialogClickListener listener, View v, JoinPoint
          clickPoint) {
    if (listener.isSave) {
      listener.fragment.walletListener.initTagViews();
    } else {
      listener.fragment.resetWords();
    }
  }

  private static final void onClick_aroundBody1$advice(CheckMnemonicDialogClickListener listener, View v, JoinPoint
          clickPoint, ClickFilterHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Object[] args = proceedingJoinPoint.getArgs();
    int viewId = 0;
    View clickedView = args.length == 0 ? null : (View) args[0];
    // A missing or non-Integer tag, or no argument at all, leaves viewId at 0, so such clicks go
    // through the time filter.
    if (!(clickedView == null || clickedView.getTag() == null || !(clickedView.getTag() instanceof Integer))) {
      viewId = (Integer) clickedView.getTag();
    }
    // a view tagged -100 is not filtered for repeated clicks
    if (-100 == viewId) {
      try {
        onClick_aroundBody0(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
      // Dropped clicks keep the old time, so the window counts from the last accepted click: with
      // a 500 ms window and an accepted click at t=1000, a click at t=1400 is logged here and one
      // at t=1600 runs.
      Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
    } else {
      // Stored before the body runs, so a body that throws still starts a new window.
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      try {
        onClick_aroundBody0(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CheckMnemonicFragment.java",
            CheckMnemonicDialogClickListener.class);
    joinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "com.talleza.tong.mvp.views.wallet.fragment.CheckMnemonicFragment$4",
                    "android.view.View", "v", "", "void"), 156);
  }

  @Override
  public void onClick(View view) {
    // The view is the join point's only argument, which the advice reads back as args[0]; the cast
    // relies on makeJP's result also implementing ProceedingJoinPoint.
    JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
    onClick_aroundBody1$advice(this, view, point, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) point);
  }

  static {
    // Class loading sets joinPoint before any instance exists, so onClick never reads it as null.
    ajc$preClinit();
  }
}
