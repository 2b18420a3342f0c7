/*
 * Holds languageName and the isSeclec flag in public fields, set by the constructor and open to
 * direct change.
 */
package com.talleza.tong.mvp.model;

public class LanguageBean {
    public String languageName;
    public boolean isSeclec;

    public LanguageBean(String languageName, boolean isSeclec) {
        this.languageName = languageName;
        this.isSeclec = isSeclec;
    }
}
