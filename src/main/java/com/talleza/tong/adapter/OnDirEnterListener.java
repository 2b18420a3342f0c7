/*
 * Callback for entering the directory at the given path.
 */
package com.talleza.tong.adapter;

public interface OnDirEnterListener {
    void enterNextDir(String dir);
}
