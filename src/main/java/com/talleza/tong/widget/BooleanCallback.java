/*
 * Callback interface that receives a single boolean whenever that value changes.
 */
package com.talleza.tong.widget;

public interface BooleanCallback {

    void onValueChanged(boolean value);
}
