/*
 * Single no-argument callback telling the listener that an action happened.
 */
package com.talleza.tong.widget;

public interface OnActionListener {
    void onAction();
}
