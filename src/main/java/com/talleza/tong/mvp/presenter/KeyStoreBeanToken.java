/*
 * Gson type token for KeyStoreBean, which DecryptKeyStoreTask uses to get the Type it passes to
 * fromJson.
 */
package com.talleza.tong.mvp.presenter;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.keystore.KeyStoreBean;

class KeyStoreBeanToken extends TypeToken<KeyStoreBean> {
    final DecryptKeyStoreTask task;
    KeyStoreBeanToken(DecryptKeyStoreTask task) {
        this.task=task;
    }
}
