/*
 * Keeps a FriendSearchBar's clear button in step with the typed text and forwards every edit to
 * the bar's content listener as a query string. It reads and writes the bar's fields directly, so
 * each instance is tied to the bar passed to its constructor.
 */
package com.talleza.tong.widget;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageView;

class FriendSearchTextWatcher implements TextWatcher {
    final FriendSearchBar searchBar;
    
    FriendSearchTextWatcher(FriendSearchBar searchBar) {
        this.searchBar = searchBar;
    }
    
    public void afterTextChanged(Editable editable) {
    }
    
    public void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }
    
    public void onTextChanged(CharSequence sequence, int start, int before, int count) {
        String text = sequence.toString();
        // Without alwaysShowClear the clear button is visible only while there is text and
        // gone when empty.
        if(!this.searchBar.alwaysShowClear) {
            ImageView clearButton = this.searchBar.clearButton;
            int visibility;
            if(TextUtils.isEmpty(text)) {
                visibility = View.GONE;
            } else {
                visibility = View.VISIBLE;
            }
            
            clearButton.setVisibility(visibility);
        } else if(this.searchBar.clearButton.getVisibility() == View.GONE) {
            this.searchBar.clearButton.setVisibility(View.VISIBLE);
        }
        
        // The listener is called on every edit, including with an empty string after the field is
        // cleared.
        if(this.searchBar.contentChangeListener != null) {
            this.searchBar.contentChangeListener.onQuery(text);
        }
        
    }
}
