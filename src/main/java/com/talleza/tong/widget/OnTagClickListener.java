package com.talleza.tong.widget;

import android.view.View;

/**
 * TagItemClickListener ignores the boolean returned by onTagClick.
 */
public interface OnTagClickListener {

    /**
     * Called when a tag has been clicked.
     *
     * @param view     The view within the {@link FlowLayout} that was clicked
     * @param position The position of the view in the adapter
     */
    boolean onTagClick(View view, int position, FlowLayout parent);
}
