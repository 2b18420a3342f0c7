/*
 * Clears the phone input of a BindPhoneActivity and dismisses its confirm dialog on click, but
 * first passes the click through a repeat-click filter. onClick builds an AspectJ join point from
 * the static part made once in the static block and hands it to onClickAround, which decides
 * whether onClickBody runs. The last accepted click time lives in ClickFilterHook and is shared
 * with any other code that reads it.
 */
package com.talleza.tong.mvp.views.mine.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class ClearPhoneClickListener implements View.OnClickListener{

	private static JoinPoint.StaticPart onClickStaticPart;
	final BindPhoneActivity activity;

	static {
		initStaticParts();
	}

    ClearPhoneClickListener(BindPhoneActivity activity) {
		this.activity = activity;
	}

	private static void initStaticParts() {
		Factory factory = new Factory("BindPhoneActivity.java", ClearPhoneClickListener.class);
		onClickStaticPart = factory.makeSJP("method-execution",
				factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.mine.activitys.BindPhoneActivity$2",
						"android.view.View", "v", "", "void"), 189);
	}

	private static final void onClickBody(ClearPhoneClickListener listener, View v, JoinPoint joinPoint) {
		listener.activity.phoneInput.setText("");
		listener.activity.confirmDialog.dismiss();
	}

	// Filters repeated clicks; views tagged with -100 bypass the filter
	private static final void onClickAround(ClearPhoneClickListener listener, View v, JoinPoint joinPoint,
			ClickFilterHook hook, ProceedingJoinPoint proceedingJoinPoint) {
		Object[] args = proceedingJoinPoint.getArgs();
		int tagValue = 0;
		View clickedView;
		if (args.length == 0) {
			clickedView = null;
		} else {
			clickedView = (View) args[0];
		}
		if (clickedView != null) {
			Object tag = clickedView.getTag();
			// Only an Integer tag counts; no tag, or a tag of any other type, leaves tagValue at
			// 0, so the click goes through the time check.
			if (tag != null && tag instanceof Integer) {
				tagValue = (Integer) tag;
			}
		}
		Throwable error;
		if (-100 == tagValue) {
			try {
				onClickBody(listener, v, proceedingJoinPoint);
				return;
			} catch (Throwable t) {
				error = t;
			}
		} else {
			// Drops the click when less than FILTER_TIME milliseconds have passed since the last
			// accepted one; with a window of 500, a click at 1300 after one at 1000 gives 300,
			// below 500, so it is only logged.
			if (System.currentTimeMillis()
					- ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
					< ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME()) {
				Log.e("ClickFilterHook",
						"\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(proceedingJoinPoint.getTarget().getClass()));
				return;
			}
			// Only accepted clicks move the timestamp, so dropped clicks never extend the window,
			// and tagged clicks leave it as it was.
			ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
			try {
				onClickBody(listener, v, proceedingJoinPoint);
				return;
			} catch (Throwable t) {
				error = t;
			}
		}
		// Reached only when onClickBody threw; the error is printed rather than rethrown, so
		// onClick returns normally.
		error.printStackTrace();
	}

    @Override
    public void onClick(View v) {
		JoinPoint joinPoint = Factory.makeJP(onClickStaticPart, this, this, v);
		onClickAround(this, v, joinPoint, ClickFilterHook.aspectOf(), (ProceedingJoinPoint) joinPoint);
	}
}
