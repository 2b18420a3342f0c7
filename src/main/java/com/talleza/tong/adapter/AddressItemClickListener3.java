/*
 * Handles a tap on one address row. A tap that arrives within the filter interval of the last
 * accepted one is dropped; otherwise the bound address goes to the adapter's clickListener. The
 * last-click time lives as static state on ClickFilterHook, so every listener reading it shares
 * one window, and an accepted click on any of them can suppress the next click on another.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;

import com.talleza.tong.mvp.model.store.AddressItemBean;
import com.talleza.tong.util.aspectj.ClickFilterHook;

class AddressItemClickListener3 implements View.OnClickListener
{
	final AddressSelectAdapter adapter;
	final AddressItemBean address;

	AddressItemClickListener3(AddressSelectAdapter adapter, AddressItemBean address)
	{
		this.adapter = adapter;
		this.address = address;
	}

	@Override
	public void onClick(View v)
	{
		int clickTag = 0;
		if (v != null)
		{
			Object viewTag = v.getTag();
			if (viewTag instanceof Integer)
				clickTag = (Integer) viewTag;
		}
		// a view tagged -100 is exempt from the repeated-click filter
		if (-100 != clickTag)
		{
			if (System.currentTimeMillis()
					- ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick()
					< ClickFilterHook.ajc$inlineAccessFieldGet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$FILTER_TIME())
			{
				Log.e("ClickFilterHook", "\u91cd\u590d\u70b9\u51fb,\u5df2\u8fc7\u6ee4" + String.valueOf(getClass()));
				return;
			}
			// The timestamp is stamped only after the check passes. Rejected taps return above and
			// do not extend the window, and clicks tagged -100 never touch it.
			ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
		}
		// Anything the callback throws is printed and swallowed, so it does not propagate into the
		// view's click dispatch.
		try
		{
			if (adapter.clickListener != null)
			{
				adapter.clickListener.onAddressItemClick(address, false);
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
}
