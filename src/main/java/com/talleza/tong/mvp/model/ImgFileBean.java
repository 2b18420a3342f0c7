/*
 * Pairs a boolean Valid with a string Stirng through plain getters and setters. Until set, Valid
 * is false and Stirng is null.
 */
package com.talleza.tong.mvp.model;

public class ImgFileBean {

    private boolean Valid;
    private String Stirng;

    public boolean isValid() {
        return Valid;
    }

    public void setValid(boolean valid) {
        Valid = valid;
    }

    public String getStirng() {
        return Stirng;
    }

    public void setStirng(String stirng) {
        Stirng = stirng;
    }
}
