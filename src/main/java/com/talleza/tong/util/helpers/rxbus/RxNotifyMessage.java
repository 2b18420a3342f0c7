/*
 * Bus event carrying a single int status, set by the constructor and read through getStaus.
 */
package com.talleza.tong.util.helpers.rxbus;

public class RxNotifyMessage {
    public RxNotifyMessage(int staus) {
        this.staus = staus;
    }

    private int staus;

    public int getStaus() {
        return staus;
    }
}
