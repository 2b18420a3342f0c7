package com.talleza.tong.mvp.model.store;

/**
 * A text option of a pick list with its checked state.
 */
public class SimpleTextBean {
    private String name;
    private boolean check;

    public SimpleTextBean(String name, boolean check) {
        this.name = name;
        this.check = check;
    }

    public String getName() {
        return name;
    }

    public boolean isCheck() {
        return check;
    }

    public void setCheck(boolean check) {
        this.check = check;
    }
}
