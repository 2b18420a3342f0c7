/*
 * Receives the new index as an int each time it changes.
 */
package com.talleza.tong.widget;

public interface OnIndexChangeListener {
    void onIndexChanged(int index);
}
