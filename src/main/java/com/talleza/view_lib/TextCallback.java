/*
 * Callback with one method that hands a single string to its implementer.
 */
package com.talleza.view_lib;

public interface TextCallback {
    void onText(String text);
}
