/*
 * Callback receiving the JSON key of the tapped evaluation tag.
 */
package com.talleza.tong.adapter;

public interface OnEvalTagSelectedListener {
    void onValueSelected(String value);
}
