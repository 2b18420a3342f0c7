/*
 * Finishes BarCodeActivity on click, behind a shared debounce check. onClick wraps the view in an
 * AspectJ join point and hands it to onClickWithFilter. That method reads the view's tag and
 * ClickFilterHook's last-click time to decide whether finishOnClick runs. The timestamp lives in
 * ClickFilterHook, so a click here also starts the window for the other listeners that read it.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class BarCodeFinishClickListener implements View.OnClickListener {
  /** onClick 的连接点 */
  private static org.aspectj.lang.JoinPoint.StaticPart onClickPointcut = null;

  final BarCodeActivity activity;

  BarCodeFinishClickListener(BarCodeActivity barCodeActivity) {
    this.activity = barCodeActivity;
  }

  @Override
  public void onClick(View v) {
    // Builds a runtime join point whose single argument is v, which onClickWithFilter reads back
    // through getArgs().
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickPointcut, this, this, v);
    onClickWithFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  /**
   * Called once from the static block, so onClickPointcut is filled before any onClick builds a
   * join point from it.
   */
  private static void initPointcuts() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("BarCodeActivity.java", BarCodeFinishClickListener.class);
    onClickPointcut = factory.makeSJP(
        "method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.BarCodeActivity$2", "android.view.View", "v", "", "void"), 71);
  }

  private static final
  void finishOnClick(BarCodeFinishClickListener barCodeFinishClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
    barCodeFinishClickListener.activity.finish();
  }

  private static final
  void onClickWithFilter(BarCodeFinishClickListener barCodeFinishClickListener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint_workAround) {
    View view = null;
    Object[] args = joinPoint_workAround.getArgs();
    // A join point with no arguments leaves view null, which sends the click to the time check.
    if (args.length != 0) {
      view = ((View) args[0]);
    }
    // Stays -150 when the view is missing or its tag is not an Integer; only a tag of -100 changes
    // the path.
    int filterType = -150;
    if (view != null) {
      Object flag = view.getTag();
      if (flag != null && flag instanceof Integer) {
        filterType = ((Integer) flag).intValue();
      }
    }
    // An Integer tag of -100 finishes at once, bypassing the window and leaving the shared
    // timestamp untouched, so such a click never delays a later one.
    if (-100 == filterType) {
      try {
        finishOnClick(barCodeFinishClickListener, v, joinPoint_workAround);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() >= ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
      // Reached when at least FILTER_TIME ms have passed since the shared last click, e.g. last
      // click at 1000, now 1600 and a FILTER_TIME of 500. The new time is stored before finishing,
      // so a second tap inside the window is dropped.
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      // Anything thrown by finish is printed and swallowed here rather than passed back to the
      // click dispatcher.
      try {
        finishOnClick(barCodeFinishClickListener, v, joinPoint_workAround);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else {
      // A click inside the window has no effect beyond this error log naming the listener class.
      Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(joinPoint_workAround.getTarget().getClass()));
    }
  }

  static {
    initPointcuts();
  }
}
