/*
 * Gson type token capturing List<KeypairItem>, so PayPwdCheckCallback can parse decrypted keypair
 * JSON into that generic list.
 */
package com.talleza.tong.mvp.presenter.wallet2;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

class KeypairListTypeToken extends TypeToken<List<KeypairItem>> {
    final PayPwdCheckCallback callback;

    KeypairListTypeToken(PayPwdCheckCallback callback) {
        this.callback = callback;
    }
}
