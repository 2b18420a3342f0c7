/*
 * Callback for choosing a history keyword or clearing the history.
 */
package com.talleza.tong.adapter;

public interface SearchHistListener {
    void onSelect(String key);
    void onClear();
}
