/*
 * Captures the generic type List<KeypairItem> as a Gson TypeToken subclass, so the decrypted
 * keypair JSON parses into typed items.
 */
package com.talleza.tong.mvp.presenter.bank.payee;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

class KeypairListTypeToken extends TypeToken<List<KeypairItem>> {
    final WithdrawPwdCallback outer;
    KeypairListTypeToken(WithdrawPwdCallback outer) {
        this.outer = outer;
    }
}
