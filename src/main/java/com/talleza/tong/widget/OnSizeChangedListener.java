/*
 * Receives a new width and height, passed as w and h.
 */
package com.talleza.tong.widget;

public interface OnSizeChangedListener {
    void onSizeChanged(int w, int h);
}
