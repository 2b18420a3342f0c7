package com.talleza.tong.mvp.model.keystore;

/**
 * A keystore file as Gson reads it: {"crypto": {...}}. Only the crypto part is used.
 */
public class KeyStoreBean {
    private CryptoBean crypto;

    public CryptoBean getCrypto() {
        return crypto;
    }
}
