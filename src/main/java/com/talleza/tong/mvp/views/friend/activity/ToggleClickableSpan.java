/*
 * Clickable text span that flips the envelope type, then refreshes the type display and total
 * amount.
 */
package com.talleza.tong.mvp.views.friend.activity;

import android.text.style.ClickableSpan;
import android.view.View;

class ToggleClickableSpan extends ClickableSpan {
    final RedEnvelopeCreateActivity activity;

    ToggleClickableSpan(RedEnvelopeCreateActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View widget) {
        // Switch between envelope types 1 and 2
        activity.envelopeType = activity.envelopeType == 1 ? 2 : 1;
        // A starting value other than 1 always becomes 1, not 2; e.g. 0 turns into 1.
        activity.adjustEnvelopeType();
        activity.adjustTotalAmount(activity.totalAmount, activity.count);
    }
}
