/*
 * Runs after the tags are laid out. It collapses a group with more than three lines to three and
 * shows the expand label and icon; shorter groups hide both. The holder is reached through the
 * FilterLayoutRunnable that created it.
 */
package com.talleza.tong.adapter;

import android.view.View;

class ToggleVisibilityRunnable implements Runnable {
    final FilterLayoutRunnable parent;

    ToggleVisibilityRunnable(FilterLayoutRunnable parent) {
        this.parent = parent;
    }

    @Override
    public void run() {
        // 大于 3行 折叠
        if (this.parent.holder.tagLayout.getLineCount() > 3) {
            this.parent.holder.tagLayout.setMaxLine(3);
            this.parent.holder.expandView.setVisibility(View.VISIBLE);
            this.parent.holder.statusView.setVisibility(View.VISIBLE);
        } else {
            this.parent.holder.expandView.setVisibility(View.GONE);
            this.parent.holder.statusView.setVisibility(View.GONE);
        }
    }
}
