/*
 * Maps linear animation time to progress that rises quickly and settles slowly.
 */
package com.talleza.tong.widget;

import android.view.animation.Interpolator;

/**
 * 五次缓出函数 f(t) = (t - 1) ^ 5 + 1
 */
final class QuintEaseOutInterpolator implements Interpolator {
    @Override
    public float getInterpolation(float t) {
        // Shifting t keeps the ends fixed (0 maps to 0, 1 maps to 1), and 0.5 already maps to
        // 0.96875.
        t -= 1.0f;
        return t * t * t * t * t + 1;
    }
}
