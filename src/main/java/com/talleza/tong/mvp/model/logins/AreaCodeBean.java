/*
 * Immutable area-code entry set entirely in the constructor; name, code and pinyin have getters,
 * but the letter is only stored.
 */
package com.talleza.tong.mvp.model.logins;

/**
 * 国家/地区区号（assets/area/area_code.json 中一行 "字母-名称-区号"）
 */
public class AreaCodeBean {

    private String name;
    private String code;
    /**
     * 分组字母
     */
    private String letter;
    /**
     * 名称的拼音（小写），用于搜索
     */
    private String pinyingname;

    /**
     * Arguments are stored as given, so the pinyin must already be lowercase when passed in.
     */
    public AreaCodeBean(String name, String code, String letter, String pinyingname) {
        this.name = name;
        this.code = code;
        this.letter = letter;
        this.pinyingname = pinyingname;
    }

    public String getName() {
        return name;
    }

    public String getCode() {
        return code;
    }

    public String getPinyingname() {
        return pinyingname;
    }
}
