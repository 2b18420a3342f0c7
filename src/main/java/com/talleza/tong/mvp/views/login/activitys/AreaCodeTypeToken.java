/*
 * Gson type token for a List of String that also holds the AreaCodeActivity it was created for.
 */
package com.talleza.tong.mvp.views.login.activitys;

import com.google.gson.reflect.TypeToken;

import java.util.List;

class AreaCodeTypeToken extends TypeToken<List<String>> {
    final AreaCodeActivity activity;

    AreaCodeTypeToken(AreaCodeActivity activity) {
        this.activity = activity;
    }
}
