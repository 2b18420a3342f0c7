/*
 * Fixes the Gson TypeToken argument to List<String> so that type can be read back at runtime.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class StringListTypeToken extends TypeToken<List<String>> {

    private final GoodsSearchActivity activity;

    StringListTypeToken(GoodsSearchActivity activity) {
        this.activity = activity;
    }
}
