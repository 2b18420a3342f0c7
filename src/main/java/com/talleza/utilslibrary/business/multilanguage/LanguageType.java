/*
 * Selectable app languages, each holding the code that is stored in settings and passed to
 * LanguageUtil.
 */
package com.talleza.utilslibrary.business.multilanguage;

/**
 * 应用可选的语言，language 为存于设置 "multi_language" 的代码
 */
public enum LanguageType {

    CHINESE("zh"),
    ENGLISH("en");

    private final String language;

    LanguageType(String language) {
        this.language = language;
    }

    public String getLanguage() {
        return language;
    }
}
