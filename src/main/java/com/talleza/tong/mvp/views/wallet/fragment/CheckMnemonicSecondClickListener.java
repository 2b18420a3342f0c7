/*
 * Runs the fragment's mnemonic check when a click passes a repeated-click filter. onClick packs
 * this listener and the clicked view into an AspectJ join point and hands it to the advice method.
 * The advice drops clicks within ClickFilterHook's FILTER_TIME of the last accepted click and
 * otherwise stamps the time and calls onClick_aroundBody0.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CheckMnemonicSecondClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;

  final CheckMnemonicFragment fragment;

  CheckMnemonicSecondClickListener(CheckMnemonicFragment fragment) {
    this.fragment = fragment;
  }

  private static final void onClick_aroundBody0(CheckMnemonicSecondClickListener listener, View v, JoinPoint clickPoint) {
    listener.fragment.checkMnemonic();
  }

  private static final void onClick_aroundBody1$advice(CheckMnemonicSecondClickListener listener, View v, JoinPoint clickPoint,
                                                       ClickFilterHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Object[] args = proceedingJoinPoint.getArgs();
    int viewId = 0;
    // The cast to View holds because onClick passes the clicked view as the only argument.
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
      // Both times come from ClickFilterHook, so a click accepted by another listener that sets
      // the same field, such as the create-mnemonic ones, also starts this window.
      Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
    } else {
      // Dropped clicks never reach this line, so a burst of rapid taps does not extend the window.
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      try {
        onClick_aroundBody0(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable){
        throwable.printStackTrace();
      }
    }
  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CheckMnemonicFragment.java",
            CheckMnemonicSecondClickListener.class);
    joinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "com.talleza.tong.mvp.views.wallet.fragment.CheckMnemonicFragment$2",
                    "android.view.View", "v", "", "void"), 75);
  }

  @Override
  public void onClick(View view) {
    // joinPoint is set by the static block before any instance can exist, so it is not null here.
    JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
    onClick_aroundBody1$advice(this, view, point, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) point);
  }

  static {
    ajc$preClinit();
  }
}
