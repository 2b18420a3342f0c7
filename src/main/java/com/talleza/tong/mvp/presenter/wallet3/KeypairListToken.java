/*
 * Gson TypeToken subclass that captures the generic type List<KeypairItem> for deserializing; the
 * stored presenter is not read here.
 */
package com.talleza.tong.mvp.presenter.wallet3;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

class KeypairListToken extends TypeToken<List<KeypairItem>> {
    final AccountTransPresenter presenter;

    KeypairListToken(AccountTransPresenter presenterIn) {
        presenter = presenterIn;
    }
}
