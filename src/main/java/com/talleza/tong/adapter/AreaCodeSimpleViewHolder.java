/*
 * Holds a row's name and code TextViews so AreaCodeSimpleAdapter skips repeated lookups.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

public class AreaCodeSimpleViewHolder{
     TextView nameView;
     TextView codeView;
}
