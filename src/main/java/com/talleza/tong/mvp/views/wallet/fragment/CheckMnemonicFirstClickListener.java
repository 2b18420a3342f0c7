/*
 * Clears the mnemonic check fragment's selection on a click, behind a repeated-click filter.
 * onClick builds an AspectJ join point holding this listener and the view, then calls the advice
 * method, which compares the current time with the last accepted click time kept in
 * ClickFilterHook. A click inside FILTER_TIME of that time is logged and dropped; any other click
 * updates the time and runs onClick_aroundBody0.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckMnemonicFirstClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;

  final CheckMnemonicFragment fragment;

  CheckMnemonicFirstClickListener(CheckMnemonicFragment fragment) {
    this.fragment = fragment;
  }

  private static final void onClick_aroundBody0(CheckMnemonicFirstClickListener listener, View v, JoinPoint clickPoint) {
    listener.fragment.clearSelection();
  }

  private static final void onClick_aroundBody1$advice(CheckMnemonicFirstClickListener listener, View v, JoinPoint clickPoint,
                                                       ClickFilterHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Object[] args = proceedingJoinPoint.getArgs();
    int viewId = 0;
    // args holds the clicked view supplied by onClick; with an empty array viewId stays 0 and the
    // time filter applies.
    View clickedView = args.length == 0 ? null : (View) args[0];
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
      // The log names the listener class, because getTarget returns the object passed as target to
      // makeJP.
      Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
    } else {
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      try {
        // Errors from clearSelection are printed and swallowed here rather than thrown to the
        // view.
        onClick_aroundBody0(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }

  }

  /**
   * Builds the shared static part once: a method-execution join point describing onClick(View v)
   * returning void, with its strings and trailing number passed through as given.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("CheckMnemonicFragment.java",
            CheckMnemonicFirstClickListener.class);
    joinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.fragment.CheckMnemonicFragment$1",
                    "android.view.View", "v", "", "void"), 68);
  }

  @Override
  public void onClick(View view) {
    JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
    onClick_aroundBody1$advice(this, view, point, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) point);
  }

  static {
    ajc$preClinit();
  }
}
