/*
 * Caches the four text views of one order-book row for EntrustListAdapter.
 */
package com.talleza.tong.adapter;

import android.widget.TextView;

public class EntrustViewHolder {
    TextView buyNumText;
    TextView buyPriceText;
    TextView sellPriceText;
    TextView sellNumText;
}
