/*
 * Hides BarCodeActivity's shadeView on click, but only after the same debounce used by the finish
 * listener. onClick packs the view into an AspectJ join point for onClickWithFilter. That method
 * picks a path from the view's Integer tag and ClickFilterHook's shared last-click time, and calls
 * hideViewOnClick only when the click passes.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class BarCodeHideClickListener implements View.OnClickListener {
  /** onClick 的连接点 */
  private static org.aspectj.lang.JoinPoint.StaticPart onClickPointcut = null;

  final BarCodeActivity activity;

  BarCodeHideClickListener(BarCodeActivity barCodeActivity) {
    this.activity = barCodeActivity;
  }

  @Override
  public void onClick(View v) {
    // The join point carries v as its only argument, and the filter reads the tag from that
    // argument.
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickPointcut, this, this, v);
    onClickWithFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  /**
   * Run from the static initializer, so the static join-point descriptor exists before the first
   * click.
   */
  private static void initPointcuts() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BarCodeActivity.java", BarCodeHideClickListener.class);
    onClickPointcut = factory.makeSJP(
        "method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.BarCodeActivity$1", "android.view.View", "v", "", "void"), 65);
  }

  private static final
  void hideViewOnClick(BarCodeHideClickListener barCodeHideClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
    // Sets GONE rather than INVISIBLE, so the shade also stops taking layout space.
    barCodeHideClickListener.activity.shadeView.setVisibility(View.GONE);
  }

  private static final
  void onClickWithFilter(BarCodeHideClickListener barCodeHideClickListener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint_workAround) {
    View view = null;
    Object[] args = joinPoint_workAround.getArgs();
    // With no arguments, view stays null and the click is judged by time alone.
    if (args.length != 0) {
      view = ((View) args[0]);
    }
    // Default kept when there is no view or the tag is not an Integer; any value other than -100
    // goes through the time window.
    int filterType = -150;
    if (view != null) {
      Object flag = view.getTag();
      if (flag != null && flag instanceof Integer) {
        filterType = ((Integer) flag).intValue();
      }
    }
    // A -100 tag hides the shade immediately and does not update sLastclick, so it neither waits
    // for nor blocks other filtered clicks.
    if (-100 == filterType) {
      try {
        hideViewOnClick(barCodeHideClickListener, v, joinPoint_workAround);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() >= ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
      // Runs only if now minus the stored last click is at least FILTER_TIME. For example, a last
      // click at 2000 and now at 2300 with a FILTER_TIME of 500 fails and is logged instead. The
      // timestamp is written before hiding, so overlapping taps are dropped.
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      // Exceptions from hiding are printed, not rethrown.
      try {
        hideViewOnClick(barCodeHideClickListener, v, joinPoint_workAround);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else {
      // Filtered clicks only produce this log entry with the target class.
      Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(joinPoint_workAround.getTarget().getClass()));
    }
  }

  static {
    initPointcuts();
  }
}
