/*
 * Pairs an int id with a certificate name; the constructor needs both values, and the setters can
 * replace either one later.
 */
package com.talleza.tong.mvp.model.usercenter;

public class UserKycType {

    private int id;
    private String cert_name;

    public UserKycType(int id,String cert_name){
        this.id=id;
        this.cert_name=cert_name;
    }
    public String getCert_name() {
        return cert_name;
    }

    public int getId() {
        return id;
    }

    public void setCert_name(String cert_name) {
        this.cert_name = cert_name;
    }

    public void setId(int id) {
        this.id = id;
    }
}
