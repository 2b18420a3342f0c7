package com.talleza.view_lib;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * Drives a CountDownView from CountDownTimer ticks. Seconds are rewritten on every tick, but
 * minutes and hours only on the ticks where their value differs from the last one written.
 */
class CountDownTicker extends CountDownTimer {
	private String secondsText = null;
	private String minutesText = null;
	private String hoursText = null;
	private long lastMinutes = -1;
	private long lastHours = -1;
	final CountDownView countDownView;

	public CountDownTicker(CountDownView countDownView, long millisInFuture, long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.countDownView = countDownView;
	}

	/**
	 * Nothing happens at the end, so the views keep whatever the last onTick wrote.
	 */
	@Override
	public void onFinish() {
	}

	@SuppressLint("SetTextI18n")
	@Override
	public void onTick(long millisUntilFinished) {
		// For example, 3725000 ms is 3725 s, which gives second 5, minute 2 and hour 1. If the
		// listener returns null, the plain number is shown without zero padding.
		if (countDownView.listener != null && (secondsText = countDownView.listener.formatSeconds(millisUntilFinished / 1000 % 60)) != null) {
			countDownView.secView.setText(secondsText);
		}else {
			countDownView.secView.setText((millisUntilFinished / 1000 % 60) + "");
		}

		// Minutes only change when the seconds roll over
		if ((millisUntilFinished / 1000 % 3600 / 60) != lastMinutes) {
			// Compared with the last value written, so a late or skipped tick still updates it.
			lastMinutes = millisUntilFinished / 1000 % 3600 / 60;
			if (countDownView.listener != null && (minutesText = countDownView.listener.formatMinutes(millisUntilFinished / 1000 % 3600 / 60)) != null) {
				countDownView.minView.setText(minutesText);
			} else {
				countDownView.minView.setText((millisUntilFinished / 1000 % 3600 / 60) + "");
			}
		}

		// Hours only change when both minutes and seconds roll over
		if ((millisUntilFinished / 1000 / 3600) != lastHours) {
			lastHours = millisUntilFinished / 1000 / 3600;
			if (countDownView.listener != null && (hoursText = countDownView.listener.formatHours(millisUntilFinished / 1000 / 3600)) != null) {
				countDownView.hourView.setText(hoursText);
			} else
				countDownView.hourView.setText((millisUntilFinished / 1000 / 3600) + "");
		}

		if (countDownView.listener != null) {
			// The listener hears the tick only after all three views are updated.
			countDownView.listener.onTick(millisUntilFinished);
		}
	}

}
