/*
 * Adds a file path to ChooseFileAdapter's selection when its checkbox becomes checked, and tells
 * the activity to deliver its result. Unchecking leaves the selection unchanged, and repeated
 * checks append the path again.
 */
package com.talleza.tong.adapter;

import android.widget.CompoundButton;

class FileCheckListener implements CompoundButton.OnCheckedChangeListener {
    final String path;
    final ChooseFileAdapter owner;

    FileCheckListener(ChooseFileAdapter owner, String path) {
        this.owner = owner;
        this.path = path;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            owner.selected.add(path);
            owner.activity.setResultBack();
        }
    }
}
