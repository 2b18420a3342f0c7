/*
 * Captures the generic type List of String at runtime, so Gson can deserialize a JSON array of
 * strings.
 */
package com.talleza.tong.mvp.views.megaStore.ui.base;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class GoodsHistoryTypeToken extends TypeToken<List<String>> {
    final GoodsBaseActivity activity;

    GoodsHistoryTypeToken(GoodsBaseActivity activity) {
        this.activity=activity;
    }
}
