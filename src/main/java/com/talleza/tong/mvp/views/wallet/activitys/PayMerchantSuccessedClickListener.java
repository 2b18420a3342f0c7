/*
 * Click listener for the payment-success screen, wrapped in the same ClickFilterHook around
 * advice. onClick builds an AspectJ join point from the static part made at class load. The advice
 * checks the clicked view's tag and the hook's shared last-click time. Only an accepted click
 * reaches handleClick, which finishes the activity whichever view was clicked.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.util.Log;
import android.view.View;

import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayMerchantSuccessedClickListener
		implements View.OnClickListener
{
	PayMerchantSuccessedClickListener(PayMerchantSuccessedActivity activity)
	{
		this.activity = activity;
	}

	private static final void ajc$advice$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$onClickMethod(PayMerchantSuccessedClickListener clickListener, View view, JoinPoint joinPoint, ClickFilterHook ajc$this, ProceedingJoinPoint proceedingJoinPoint)
	{
		View v = null;
		Object[] args = proceedingJoinPoint.getArgs();
		if (args.length != 0)
			v = (View)args[0];
		// viewId stays -500 unless the view carries an Integer tag. A tag of -100 bypasses the
		// time check entirely.
		int viewId = -500;
		if (v != null)
		{
			final Object tag = v.getTag();
			if (tag != null && tag instanceof Integer)
			{
				viewId = (int)tag;
			}
		}
		if (-100 == viewId)
		{
			try
			{
				handleClick(clickListener, view, proceedingJoinPoint);
			} catch (Throwable e)
			{
				e.printStackTrace();
			}
		} else
		{
			long now = System.currentTimeMillis();
			// A click less than FILTER_TIME ms after the last accepted click from any listener
			// sharing sLastclick is logged and dropped. For example, with the last click at 2000
			// and FILTER_TIME at 500, a click at 2400 is dropped and one at 2600 passes.
			if (now - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME())
			{
				String simpleName = String.valueOf(proceedingJoinPoint.getTarget().getClass());
				Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + simpleName);
				return;
			} else
			{
				// now is recorded before the call, so even a handleClick that throws blocks
				// repeats for the whole window.
				ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(now);
				try
				{
					handleClick(clickListener, view, proceedingJoinPoint);
				} catch (Throwable e)
				{
					e.printStackTrace();
				}
			}
		}
	}

	@Override
	public void onClick(View v)
	{
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);

		ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
		ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;

		ajc$advice$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$onClickMethod(this, v, joinPoint, aspectOf, proceedingJoinPoint);
	}

	private static final void handleClick(PayMerchantSuccessedClickListener activityClickListener, View v, JoinPoint joinPoint)
	{
		// The view and join point are not consulted, so any accepted click closes the screen.
		activityClickListener.activity.finish();
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("PayMerchantSuccessedActivity.java", PayMerchantSuccessedClickListener.class);
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.PayMerchantSuccessedActivity$1", "android.view.View", "v", "", "void"), 55);
	}

	private static JoinPoint.StaticPart ajc$tjp_0;

	static
	{
		ajc$preClinit();
	}

	final PayMerchantSuccessedActivity activity;

}
