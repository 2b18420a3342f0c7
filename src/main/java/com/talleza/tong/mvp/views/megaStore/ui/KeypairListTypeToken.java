/*
 * Captures the generic type List<KeypairItem> in a TypeToken subclass, so Gson can parse keypair
 * JSON into that list.
 */
package com.talleza.tong.mvp.views.megaStore.ui;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

class KeypairListTypeToken extends TypeToken<List<KeypairItem>> {

    final PayPasswordCheckCallback owner;

    KeypairListTypeToken(PayPasswordCheckCallback owner) {
        this.owner = owner;
    }

}
