/* Stand-in for NumberRunningTextView (com.chaychan.viewlib.NumberRunningTextView): a TextView whose setContent
 * counts a number up from zero to the given value, keeping the value's decimal places. Only the members the app
 * calls. */
package com.chaychan.viewlib;

import android.animation.ValueAnimator;
import android.content.Context;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import java.math.BigDecimal;

public class NumberRunningTextView extends AppCompatTextView {

    private static final int DURATION = 1000;

    private String content;
    private ValueAnimator animator;

    public NumberRunningTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public NumberRunningTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Runs up to the number in str; text that is no number, or the same content again, is shown as it is. */
    public void setContent(String str) {
        boolean changed = str != null && !str.equals(content);
        content = str;
        if (animator != null) {
            animator.cancel();
        }
        final BigDecimal target;
        try {
            target = str == null ? null : new BigDecimal(str.trim());
        } catch (NumberFormatException e) {
            setText(str);
            return;
        }
        if (target == null || !changed) {
            setText(str);
            return;
        }
        final int scale = Math.max(0, target.scale());
        animator = ValueAnimator.ofFloat(0f, 1f);
        animator.setDuration(DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float fraction = (Float) animation.getAnimatedValue();
                BigDecimal value = fraction >= 1f ? target
                        : target.multiply(BigDecimal.valueOf(fraction)).setScale(scale, BigDecimal.ROUND_DOWN);
                setText(value.toPlainString());
            }
        });
        animator.start();
    }
}
