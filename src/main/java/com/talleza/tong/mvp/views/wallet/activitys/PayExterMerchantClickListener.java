/*
 * Click listener for the merchant payment screen, with ClickFilterHook's around advice inlined.
 * onClick builds an AspectJ join point from the static part created at class load. The advice
 * drops any click that arrives within the hook's FILTER_TIME of the last accepted click, and
 * otherwise calls handleClick. The last-click time is held in ClickFilterHook, so the other
 * listeners here that use the same accessors share it. handleClick dispatches on view id: it
 * toggles the payment code list, closes the screen, or validates the entry and submits a password
 * payment through the presenter.
 */
package com.talleza.tong.mvp.views.wallet.activitys;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.talleza.tong.R;
import com.talleza.tong.util.aspectj.ClickFilterHook;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

class PayExterMerchantClickListener
		implements View.OnClickListener
{
	PayExterMerchantClickListener(PayExterMerchantActivity activity)
	{
		this.activity = activity;
	}

	private static final void ajc$advice$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$onClickMethod(PayExterMerchantClickListener clickListener, View view, JoinPoint joinPoint, ClickFilterHook ajc$this, ProceedingJoinPoint proceedingJoinPoint)
	{
		View v = null;
		Object[] args = proceedingJoinPoint.getArgs();
		if (args.length != 0)
			v = (View)args[0];
		// viewId keeps -500 unless the view carries an Integer tag, so only an explicit tag of
		// -100 takes the unfiltered branch.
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
				// Exceptions from handleClick are printed and swallowed here, so they never
				// propagate out of onClick.
				e.printStackTrace();
			}
		} else
		{
			long now = System.currentTimeMillis();
			// Example: if the last accepted click was at 1000 ms and FILTER_TIME is 500, a click
			// at 1300 is logged and dropped. A click at 1600 updates the stored time and runs.
			if (now - ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick() < ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME())
			{
				String simpleName = String.valueOf(proceedingJoinPoint.getTarget().getClass());
				Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + simpleName);
				return;
			} else
			{
				// The time is stored before handleClick runs, so a click that throws still opens a
				// new filter window.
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
		// ajc$tjp_0 must already be set by the static initializer. The join point carries v as its
		// only argument, and the advice reads it back.
		JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this, v);

		ClickFilterHook aspectOf = ClickFilterHook.aspectOf();
		ProceedingJoinPoint proceedingJoinPoint = (ProceedingJoinPoint)joinPoint;

		ajc$advice$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$onClickMethod(this, v, joinPoint, aspectOf, proceedingJoinPoint);
	}

	private static final void handleClick(PayExterMerchantClickListener activityClickListener, View v, JoinPoint joinPoint)
	{
		PayExterMerchantActivity activity = activityClickListener.activity;
		int id = v.getId();
		if (id == R.id.ly_pay_switch_code)//切换付款码
		{
			activity.toggleCodeList();
		} else if (id == R.id.iv_top_back)
		{
			activity.finish();
		} else if (id == R.id.btn_pay)
		{//付款
			// The checks run in order: selected asset, then checkBalance, then the typed amount.
			// Any failure stops before the presenter is called.
			if (activity.selectedAsset == null)
			{
				return;
			}
			if (!activity.checkBalance())
			{
				return;
			}
			// An empty amount, non-numeric text or exactly 0 is refused.
			if (TextUtils.isEmpty(activity.amountEdit.getText().toString().trim())||(activity.typedAmount() == 0))
			{
				activity.showToast("请输入付款金额");
				activity.amountEdit.requestFocus();
				return;
			}
			// The amount is parsed from the raw field text, while the remark is trimmed. codeBean
			// and merchantInfo are passed as the activity currently holds them.
			activity.presenter.payWithPassword(activity.codeBean, activity.merchantInfo, Double.valueOf(activity.amountEdit.getText().toString()), activity.selectedAsset, activity.remarkEdit.getText().toString().trim());
		}
	}

	private static void ajc$preClinit()
	{
		Factory factory = new Factory("PayExterMerchantActivity.java", PayExterMerchantClickListener.class);
		// The static part records the onClick signature, its declaring type name and a source
		// location. Factory.makeJP pairs it with each call's target and argument.
		ajc$tjp_0 = factory.makeSJP("method-execution", factory.makeMethodSig("1", "onClick", "com.talleza.tong.mvp.views.wallet.activitys.PayExterMerchantActivity$2", "android.view.View", "v", "", "void"), 159);
	}

	private static JoinPoint.StaticPart ajc$tjp_0;

	static
	{
		ajc$preClinit();
	}

	final PayExterMerchantActivity activity;
}
