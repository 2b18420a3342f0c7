/*
 * Gson TypeToken subclass capturing List<KeypairItem>, used to parse decrypted key pair JSON into
 * items.
 */
package com.talleza.tong.mvp.views.home.activitys;

import com.google.gson.reflect.TypeToken;
import com.talleza.tong.mvp.model.logins.KeypairItem;

import java.util.List;

class KeypairListTypeToken extends TypeToken<List<KeypairItem>> {

	final TransferConfirmPayPwdCallback outer;

	KeypairListTypeToken(TransferConfirmPayPwdCallback outer) {
		super();
		this.outer = outer;
	}

}
