/*
 * Plain data holder for one user's wallet record: five string fields, each read and written only
 * through its own getter and setter, with no checks or conversion of any value.
 */
package com.talleza.databaselibrary.entity;

/**
 * 用户的钱包密钥记录：keypair 与 mnemonic 为支付密码 AES 加密后的密文，按 user_id 存一条。
 */
public class UserKeypairInfo {

    /**
     * Key of the record; the underscore name is kept in the getter and setter as well.
     */
    private String user_id;
    private String keypair;
    private String mnemonic;
    /**
     * Stored and returned exactly as set, like every other field here.
     */
    private String walletAddress;
    private String marketAddress;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getKeypair() {
        return keypair;
    }

    public void setKeypair(String keypair) {
        this.keypair = keypair;
    }

    public String getMnemonic() {
        return mnemonic;
    }

    public void setMnemonic(String mnemonic) {
        this.mnemonic = mnemonic;
    }

    public String getWalletAddress() {
        return walletAddress;
    }

    public void setWalletAddress(String walletAddress) {
        this.walletAddress = walletAddress;
    }

    public String getMarketAddress() {
        return marketAddress;
    }

    public void setMarketAddress(String marketAddress) {
        this.marketAddress = marketAddress;
    }
}
