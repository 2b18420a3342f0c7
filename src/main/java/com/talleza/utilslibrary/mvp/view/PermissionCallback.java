/*
 * Called once requested permissions are granted, directly or after settings.
 */
package com.talleza.utilslibrary.mvp.view;

public interface PermissionCallback {
    void onAnalyzeSuccess();
}
