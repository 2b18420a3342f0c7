package com.talleza.tong.mvp.model;

/**
 * What the app's QR codes hold, as JSON: the kind of code (1 receipt, 2 person, 4 activation,
 * 5 group, ...), its data and an optional message (the transfer remark).
 */
public class ScanBaseBean {
    private int type;
    private Object data;
    private String msg;

    public ScanBaseBean(int type, Object data) {
        this.type = type;
        this.data = data;
    }

    public int getType() {
        return type;
    }

    public Object getData() {
        return data;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
