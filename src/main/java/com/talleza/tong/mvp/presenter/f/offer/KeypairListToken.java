/*
 * Subclass of Gson's TypeToken whose getType() gives List<KeypairItem>, so submitWithKeypair can
 * parse the decrypted JSON into that list.
 */
package com.talleza.tong.mvp.presenter.f.offer;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

// 使用反射机制获取一个List<KeypairItem>类型的Type

class KeypairListToken extends TypeToken<List<KeypairItem>> {

    final ExchangePresenter presenter;

    KeypairListToken(ExchangePresenter presenter) {
        this.presenter = presenter;
    }

}
