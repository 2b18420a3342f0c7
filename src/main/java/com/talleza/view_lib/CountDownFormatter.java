/*
 * Lets a countdown's listener supply the hour, minute and second text and observe each tick.
 */
package com.talleza.view_lib;

public interface CountDownFormatter {
	/**
	 * CountDownTicker calls this with the raw remaining milliseconds, after the three fields have
	 * been updated.
	 */
	void onTick(long millisUntilFinished);

	/**
	 * CountDownTicker passes split-out values here, not milliseconds: whole hours, 0-59 minutes
	 * and 0-59 seconds. For example, 3725000 ms gives 1, 2 and 5. A null return makes it show the
	 * plain number instead.
	 */
	String formatHours(long millisUntilFinished);
	String formatMinutes(long millisUntilFinished);
	String formatSeconds(long millisUntilFinished);
}
