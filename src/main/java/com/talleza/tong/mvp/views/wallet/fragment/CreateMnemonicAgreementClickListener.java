/*
 * Opens the agreement screen from the create-mnemonic fragment when a click passes a
 * repeated-click filter. onClick wraps the call in an AspectJ join point and passes it to the
 * advice method, which drops a click arriving within ClickFilterHook's FILTER_TIME of the last
 * accepted click and otherwise records the time and runs onClick_aroundBody0. The last-click time
 * sits in ClickFilterHook, so a recent accepted click on any listener that stamps it can block a
 * click here.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.views.mine.activitys.AgreementActivity;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateMnemonicAgreementClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;

  final CreateMnenmonicFragment fragment;

  CreateMnemonicAgreementClickListener(CreateMnenmonicFragment fragment) {
    this.fragment = fragment;
  }

  private static final void onClick_aroundBody0
          (CreateMnemonicAgreementClickListener listener, View v, JoinPoint clickPoint) {
    // The Intent targets AgreementActivity from the fragment's host activity and carries the extra
    // goAgreementUrl with the value mnemonic.
    Intent intent = new Intent(listener.fragment.getActivity(), AgreementActivity.class);
    intent.putExtra("goAgreementUrl", "mnemonic");
    listener.fragment.startActivity(intent);

  }

  private static final void onClick_aroundBody1$advice
          (CreateMnemonicAgreementClickListener listener, View v, JoinPoint clickPoint,
           ClickFilterHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Object[] args = proceedingJoinPoint.getArgs();
    int viewId = 0;
    View clickedView = args.length == 0 ? null : (View) args[0];
    // Only an Integer tag is read; any other tag, or none, leaves viewId at 0 and keeps the time
    // filter on.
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
      Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
    } else {
      // The stamp is written before startActivity, so even a launch that throws blocks repeat
      // clicks for the window.
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      try {
        onClick_aroundBody0(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }

  }

  /**
   * Runs once from the static block to build the join point's static part describing onClick(View
   * v) returning void.
   */
  private static void ajc$preClinit() {
    Factory factory = new Factory("CreateMnenmonicFragment.java",
            CreateMnemonicAgreementClickListener.class);
    joinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "com.talleza.tong.mvp.views.wallet.fragment.CreateMnenmonicFragment$2",
                    "android.view.View", "v", "", "void"), 101);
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
