/*
 * Drives a countdown label: subscribing disables the TextView, each emitted value is formatted
 * into the rest_resent_time string, and completion re-enables it, restores the original text and
 * optionally recolors it.
 */
package com.talleza.utilslibrary.mvp.view;

import android.widget.TextView;

import com.talleza.utilslibrary.R;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

class CountdownObserver implements Observer<Integer> {

    final BaseActivity activity;
    final TextView textView;
    final String text;
    /**
     * Color resource applied on completion; -1 leaves the current text color.
     */
    final int color;

    CountdownObserver(BaseActivity activity, TextView textView, String text, int color) {
        this.activity = activity;
        this.textView = textView;
        this.text = text;
        this.color = color;
    }

    public void updateCountdown(Integer value) {
        textView.setText(String.format(activity.getString(R.string.rest_resent_time), value));

    }

    @Override
    public void onSubscribe(Disposable d) {
        textView.setEnabled(false);
    }

    @Override
    public void onNext(Integer value) {
        updateCountdown(value);
    }

    @Override
    public void onError(Throwable e) {
    }

    @Override
    public void onComplete() {
        textView.setEnabled(true);
        textView.setText(text);
        // -1 comes from countTime when no second color was given.
        if (color != -1)
            textView.setTextColor(textView.getResources().getColor(color));


    }
}
