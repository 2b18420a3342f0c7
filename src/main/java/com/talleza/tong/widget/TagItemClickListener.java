package com.talleza.tong.widget;

import android.view.View;

class TagItemClickListener implements View.OnClickListener {
    final TagFlowLayout layout;
    final View view;
    final TagView tagView;
    final int position;

    TagItemClickListener(TagFlowLayout layout,View v,TagView tagView,int position) {
        this.layout = layout;
        view = v;
        this.tagView = tagView;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        // Disabled tags ignore clicks. doSelect runs before the listener is notified, and the
        // listener's boolean result is ignored.
        if (view.isEnabled()) {
            layout.doSelect(tagView, position);
            if (layout.onTagClickListener != null) {
                layout.onTagClickListener.onTagClick(tagView, position, layout);
            }
        }
    }
}
