/*
 * Decides once, after the review text has been laid out, whether the row's expand button is shown.
 * It is visible when the text has more than five lines or the review has four or more images, and
 * hidden otherwise.
 */
package com.talleza.tong.adapter;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.TextView;

import com.talleza.tong.mvp.model.store.EvalDetailBean;

class EvalExpandLayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final GoodsEvalAdapter adapter;
    final TextView contentText;
    final EvalDetailBean bean;
    final ImageView moreButton;

    EvalExpandLayoutListener(GoodsEvalAdapter evalAdapter, TextView textView, EvalDetailBean item, ImageView more) {
        adapter = evalAdapter;
        contentText = textView;
        bean = item;
        moreButton = more;
    }

    @Override
    public void onGlobalLayout() {
        if (contentText.getLineCount() > 5 || bean.getImg().size() >= 4) {
            moreButton.setVisibility(View.VISIBLE);
        } else {
            moreButton.setVisibility(View.GONE);
        }
        // Removes itself so the check runs only on the first layout pass. Later passes, such as
        // those after toggling, keep the visibility already set.
        contentText.getViewTreeObserver().removeOnGlobalLayoutListener(this);
    }
}
