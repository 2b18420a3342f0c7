/*
 * Finishes QrCodeActivity on click through a debounce filter. onClick turns the view into an
 * AspectJ join point and calls onClickWithFilter. That method reads the view's Integer tag and
 * ClickFilterHook's last-click time, which is shared with the other listeners using the hook, to
 * choose whether finishOnClick runs.
 */
package com.talleza.tong.mvp.views.home.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

class QrCodeFinishClickListener implements View.OnClickListener {
  /** onClick 的连接点 */
  private static org.aspectj.lang.JoinPoint.StaticPart onClickPointcut = null;

  final QrCodeActivity activity;

  QrCodeFinishClickListener(QrCodeActivity qrCodeActivity) {
    this.activity = qrCodeActivity;
  }

  @Override
  public void onClick(View v) {
    // The join point's only argument is v; the filter takes the view from getArgs() rather than
    // from the parameter.
    org.aspectj.lang.JoinPoint joinPoint = org.aspectj.runtime.reflect.Factory.makeJP(onClickPointcut, this, this, v);
    onClickWithFilter(this, v, joinPoint, ClickFilterHook.aspectOf(), (org.aspectj.lang.ProceedingJoinPoint) joinPoint);
  }

  /**
   * Invoked by the static block at class load, so onClickPointcut is never null when onClick runs.
   */
  private static void initPointcuts() {
    org.aspectj.runtime.reflect.Factory factory = new org.aspectj.runtime.reflect.Factory("QrCodeActivity.java", QrCodeFinishClickListener.class);
    onClickPointcut = factory.makeSJP(
        "method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.home.activitys.QrCodeActivity$1", "android.view.View", "v", "", "void"), 86);
  }

  private static final
  void finishOnClick(QrCodeFinishClickListener qrCodeFinishClickListener, View v, org.aspectj.lang.JoinPoint joinPoint) {
    // Closing the activity is the only effect of a click that passes.
    qrCodeFinishClickListener.activity.finish();
  }

  private static final
  void onClickWithFilter(QrCodeFinishClickListener qrCodeFinishClickListener, View v, org.aspectj.lang.JoinPoint joinPoint, ClickFilterHook aspectInstance, org.aspectj.lang.ProceedingJoinPoint joinPoint_workAround) {
    View view = null;
    Object[] args = joinPoint_workAround.getArgs();
    // An empty argument array leaves view null and sends the click to the time check.
    if (args.length != 0) {
      view = ((View) args[0]);
    }
    // Kept when the view is null or its tag is not an Integer; only -100 takes the bypass path.
    int filterType = -150;
    if (view != null) {
      Object flag = view.getTag();
      if (flag != null && flag instanceof Integer) {
        filterType = ((Integer) flag).intValue();
      }
    }
    // A -100 tag finishes right away without checking or updating the shared timestamp.
    if (-100 == filterType) {
      try {
        finishOnClick(qrCodeFinishClickListener, v, joinPoint_workAround);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else if (System.currentTimeMillis() - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() >= ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
      // Reached when the elapsed time since the stored click is at least FILTER_TIME, e.g. last
      // click at 5000, now 5800 and a FILTER_TIME of 500 passes. The timestamp is saved before
      // finishing, so a quick second tap is filtered.
      ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
      // Errors from finish are printed and swallowed.
      try {
        finishOnClick(qrCodeFinishClickListener, v, joinPoint_workAround);
      } catch (Throwable e) {
        e.printStackTrace();
      }
    } else {
      // Clicks inside the window are dropped with only this log entry.
      Log.e("ClickFilterHook", "重复点击,已过滤" + String.valueOf(joinPoint_workAround.getTarget().getClass()));
    }
  }

  static {
    initPointcuts();
  }
}
