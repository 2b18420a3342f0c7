/*
 * No-argument callback fired after a clear, carrying no further details.
 */
package com.talleza.tong.widget;

public interface OnClearListener {

    void onClear();
}
