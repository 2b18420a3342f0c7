/*
 * Caches a row's name and code TextViews so AreaCodeAdapter avoids findViewById on recycled rows.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

public class AreaCodeViewHolder{
     TextView nameView;
     TextView codeView;
}
