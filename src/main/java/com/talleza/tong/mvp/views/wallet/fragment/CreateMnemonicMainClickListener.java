/*
 * Sends the user from the create-mnemonic fragment to MainActivity on a click, behind a
 * repeated-click filter. onClick wraps the call in an AspectJ join point and passes it, with
 * ClickFilterHook's aspect instance, to the advice method. The advice reads an Integer tag from
 * the clicked view, then compares the current time with the last accepted click time held in
 * ClickFilterHook. Too soon means the click is logged and dropped; otherwise the time is updated
 * and onClick_aroundBody0 starts the activity.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.views.MainActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateMnemonicMainClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;

  final CreateMnenmonicFragment fragment;

  CreateMnemonicMainClickListener(CreateMnenmonicFragment fragment) {
    this.fragment = fragment;
  }

  private static final void onClick_aroundBody0
          (CreateMnemonicMainClickListener listener, View v, JoinPoint clickPoint) {
    // The Intent is built from the fragment's host activity and started through the fragment, with
    // no extras or flags.
    listener.fragment.startActivity(new Intent(listener.fragment.getActivity(), MainActivity.class));

  }

  private static final void onClick_aroundBody1$advice
          (CreateMnemonicMainClickListener listener, View v, JoinPoint clickPoint,
           ClickFilterHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Object[] args = proceedingJoinPoint.getArgs();
    int viewId = 0;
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
      // Worked case: with a 300 ms window and an accepted click at t=2000, a click at t=2250 lands
      // here and is only logged, while one at t=2300 passes, since 300 is not less than 300.
      Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
    } else {
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      try {
        // A Throwable from startActivity is printed and swallowed, so it does not reach the click
        // dispatcher.
        onClick_aroundBody0(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }

  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CreateMnenmonicFragment.java",
            CreateMnemonicMainClickListener.class);
    joinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "com.talleza.tong.mvp.views.wallet.fragment.CreateMnenmonicFragment$3",
                    "android.view.View", "v", "", "void"), 118);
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
