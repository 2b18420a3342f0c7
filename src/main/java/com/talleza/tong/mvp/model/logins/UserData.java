package com.talleza.tong.mvp.model.logins;

import com.talleza.databaselibrary.entity.UserDataEntity;

/**
 * Answer of login and register: the user, the session token and the wallet status.
 */
public class UserData {

    private UserDataEntity user;
    private String token;
    private int wallet_status;

    public UserDataEntity getUser() {
        return user;
    }

    public String getToken() {
        return token;
    }

    public int getWallet_status() {
        return wallet_status;
    }
}
