/*
 * Callback that receives the chosen area as one name-dash-code string from AreaCodeClickListener.
 */
package com.talleza.tong.adapter;

public interface AreaCodeSelectListener {
    void onAreaCodeSelected(String areaCode);
}
