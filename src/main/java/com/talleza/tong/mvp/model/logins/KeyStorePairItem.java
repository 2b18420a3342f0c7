/*
 * Mutable holder of one mnemonic string, with a plain getter and setter and no checks.
 */
package com.talleza.tong.mvp.model.logins;

/**
 * keystore 解密结果：助记词
 */
public class KeyStorePairItem {

    private String mnemonic;

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }
}
