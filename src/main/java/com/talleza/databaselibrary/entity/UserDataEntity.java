/*
 * Plain holder for the logged-in user's profile, which UserDataDao maps one field per column of
 * user_data.
 */
package com.talleza.databaselibrary.entity;

/**
 * 当前登录用户的资料：登录/用户接口返回的 user 对象，同时存入本地 user_data 表。
 */
public class UserDataEntity {

    private String id;
    private String tel;
    private String nick;
    private String head_img;
    private String gender;
    /**
     * Saved as a column of user_data, so a replace by UserDataDao.saveUserData with a null token
     * clears any token stored before.
     */
    private String token;
    /**
     * authorized, is_set_pwd, wallet_status and is_dto_fec are kept as ints and copied to and from
     * the database unchanged; this class gives their values no meaning.
     */
    private int authorized;
    private int is_set_pwd;
    private int wallet_status;
    /**
     * The only boolean field; UserDataDao writes it as 1 or 0 and reads any value other than 1
     * back as false.
     */
    private boolean has_pay_pwd;
    private String auth_user_id;
    private int is_dto_fec;
    private String chat_pwd;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getTel() {
        return tel;
    }

    public void setTel(String tel) {
        this.tel = tel;
    }

    public String getNick() {
        return nick;
    }

    public void setNick(String nick) {
        this.nick = nick;
    }

    public String getHead_img() {
        return head_img;
    }

    public void setHead_img(String head_img) {
        this.head_img = head_img;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getAuthorized() {
        return authorized;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public int getIs_set_pwd() {
        return is_set_pwd;
    }

    public void setIs_set_pwd(int is_set_pwd) {
        this.is_set_pwd = is_set_pwd;
    }

    public int getWallet_status() {
        return wallet_status;
    }

    public void setWallet_status(int wallet_status) {
        this.wallet_status = wallet_status;
    }

    public boolean getHas_pay_pwd() {
        return has_pay_pwd;
    }

    public void setHas_pay_pwd(boolean has_pay_pwd) {
        this.has_pay_pwd = has_pay_pwd;
    }

    public String getAuth_user_id() {
        return auth_user_id;
    }

    public void setAuth_user_id(String auth_user_id) {
        this.auth_user_id = auth_user_id;
    }

    public int getIs_dto_fec() {
        return is_dto_fec;
    }

    public void setIs_dto_fec(int is_dto_fec) {
        this.is_dto_fec = is_dto_fec;
    }

    public String getChat_pwd() {
        return chat_pwd;
    }

    public void setChat_pwd(String chat_pwd) {
        this.chat_pwd = chat_pwd;
    }
}
