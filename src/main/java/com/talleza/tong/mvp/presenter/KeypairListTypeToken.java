/*
 * Gson TypeToken that captures List<KeypairItem> so a JSON array of keypairs can be parsed; the
 * callback passed in is only stored.
 */
package com.talleza.tong.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

class KeypairListTypeToken extends TypeToken<List<KeypairItem>> {
    final TradePayPwdCallback callback;

    KeypairListTypeToken(TradePayPwdCallback callback) {
        this.callback = callback;
    }
}
