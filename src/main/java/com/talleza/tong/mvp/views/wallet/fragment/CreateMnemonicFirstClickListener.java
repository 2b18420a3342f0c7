/*
 * Asks the create-mnemonic fragment's walletListener to refresh its tags on a click, behind a
 * repeated-click filter. onClick creates an AspectJ join point with this listener as target and
 * the view as sole argument. The advice method decides from the view's tag and ClickFilterHook's
 * last-click time whether onClick_aroundBody0 runs. An accepted click updates that shared time; a
 * rejected one is only logged.
 */
package com.talleza.tong.mvp.views.wallet.fragment;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class CreateMnemonicFirstClickListener implements View.OnClickListener {
  private static JoinPoint.StaticPart joinPoint;

  final CreateMnenmonicFragment fragment;

  CreateMnemonicFirstClickListener(CreateMnenmonicFragment fragment) {
    this.fragment = fragment;
  }

  private static final void onClick_aroundBody0
          (CreateMnemonicFirstClickListener listener, View v, JoinPoint clickPoint) {
    // walletListener is read at click time, so it must be set on the fragment before the first
    // accepted click, or the call fails and the error is only printed.
    listener.fragment.walletListener.refreshTags();
  }

  private static final void onClick_aroundBody1$advice
          (CreateMnemonicFirstClickListener listener, View v, JoinPoint clickPoint,
           ClickFilterHook aspectOf, ProceedingJoinPoint proceedingJoinPoint) {
    Object[] args = proceedingJoinPoint.getArgs();
    int viewId = 0;
    View clickedView = args.length == 0 ? null : (View) args[0];
    // An Integer tag on the clicked view is the only way viewId leaves 0.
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
      // Dropping a click does not touch the stored time, so rapid repeated taps cannot push the
      // window further out.
      Log.e("ClickFilterHook", "重复点击,已过滤" + proceedingJoinPoint.getTarget().getClass());
    } else {
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      try {
        onClick_aroundBody0(listener, v, proceedingJoinPoint);
      } catch (Throwable throwable) {
        throwable.printStackTrace();
      }
    }

  }

  private static void ajc$preClinit() {
    Factory factory = new Factory("CreateMnenmonicFragment.java",
            CreateMnemonicFirstClickListener.class);
    joinPoint = factory.makeSJP("method-execution",
            factory.makeMethodSig("1", "onClick",
                    "com.talleza.tong.mvp.views.wallet.fragment.CreateMnenmonicFragment$1",
                    "android.view.View", "v", "", "void"), 93);
  }

  @Override
  public void onClick(View view) {
    JoinPoint point = Factory.makeJP(joinPoint, this, this, view);
    // Passing the same object as JoinPoint and ProceedingJoinPoint relies on makeJP returning an
    // instance of both.
    onClick_aroundBody1$advice(this, view, point, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) point);
  }

  static {
    ajc$preClinit();
  }
}
