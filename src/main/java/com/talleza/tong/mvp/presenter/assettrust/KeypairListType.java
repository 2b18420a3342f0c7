/*
 * Gson type token subclass capturing List<KeypairItem>, so submitTrust can parse the decrypted
 * keypair JSON into typed items.
 */
package com.talleza.tong.mvp.presenter.assettrust;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

class KeypairListType extends TypeToken<List<KeypairItem>> {

    final AssetTrustPresenter presenter;
    KeypairListType(AssetTrustPresenter presenter) {
        this.presenter = presenter;
    }
}
