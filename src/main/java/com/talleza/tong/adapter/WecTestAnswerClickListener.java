/*
 * Handles a tap on one answer option after the shared repeated-click filter. It marks the tapped
 * option's box as selected and records the view's tag as the answer's selection status. It then
 * resets the box of every other option in answerLayout and notifies the adapter's listener.
 * Exceptions anywhere in this path are printed and swallowed.
 */
package com.talleza.tong.adapter;

import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.talleza.tong.R;
import com.talleza.tong.util.aspectj.ClickFilterHook;
import com.talleza.walletlib.mvp.model.WecTestBean;

class WecTestAnswerClickListener implements View.OnClickListener
{
	final MultiTypeWalletAdapter adapter;
	final WecTestBean answer;
	final LinearLayout answerLayout;

	WecTestAnswerClickListener(MultiTypeWalletAdapter adapter, WecTestBean answer, LinearLayout answerLayout)
	{
		this.adapter = adapter;
		this.answer = answer;
		this.answerLayout = answerLayout;
	}

	@Override
	public void onClick(View view)
	{
		int clickTag = 0;
		if (view != null)
		{
			Object viewTag = view.getTag();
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
			ClickFilterHook.ajc$inlineAccessFieldSet$com_talleza_tong_util_aspectj_ClickFilterHook$com_talleza_tong_util_aspectj_ClickFilterHook$sLastclick(System.currentTimeMillis());
		}
		try
		{
			// The view tag serves twice: an Integer tag both feeds the click filter above and
			// becomes the stored selection, so a tag of -100 also skips the filter.
			ImageView imgBox = view.findViewById(R.id.wec_testAnswerImgBox);
			Object tag = view.getTag();
			if (null != tag)
			{
				imgBox.setImageResource(R.mipmap.ic_wec_test_select);
				answer.setUserSelectStatus((Integer) tag);
			}
			// The loop compares boxes by identity and skips the tapped one, so the selection set
			// just above is not undone. With a null tag the tapped box keeps its old image while
			// the others are reset, and the listener still fires.
			for (int i = 0; i < answerLayout.getChildCount(); i++)
			{
				View answerView = answerLayout.getChildAt(i);
				ImageView imageView = answerView.findViewById(R.id.wec_testAnswerImgBox);
				if (imgBox != imageView)
					imageView.setImageResource(R.mipmap.ic_wec_test_nor);
			}
			if(adapter.listener!=null){
				adapter.listener.onAnswerSelected(answer);
			}
		}
		catch (Throwable e)
		{
			e.printStackTrace();
		}
	}
}
