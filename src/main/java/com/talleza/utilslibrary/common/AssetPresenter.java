package com.talleza.utilslibrary.common;

import android.content.Context;

import com.talleza.utilslibrary.util.DebugUtils;

/**
 * 调试提示开关：仅 debug 包显示
 */
public class AssetPresenter {

    public static boolean isEnabled(Context context) {
        return DebugUtils.isDebug(context);
    }
}
