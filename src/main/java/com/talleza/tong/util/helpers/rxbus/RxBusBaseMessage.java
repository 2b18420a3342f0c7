/*
 * Generic bus envelope pairing two int codes with an untyped payload. RxBusHelper.send(int, int,
 * Object) builds it, and tObservale(int, Class) routes and unwraps it.
 */
package com.talleza.tong.util.helpers.rxbus;

public class RxBusBaseMessage {

    /**
     * tObservale matches only this code, so messages with equal codeMain reach the same
     * subscribers whatever codeChild holds.
     */
    private int codeMain;

    /**
     * Stored and readable, but the code-based filter never compares it.
     */
    private int codeChild;

    /**
     * The payload handed to subscribers, cast there to the class they requested.
     */
    private Object object;

    public RxBusBaseMessage(int codeMain, int codeChild, Object object) {
        this.codeMain = codeMain;
        this.codeChild = codeChild;
        this.object = object;
    }

    public int getCodeChild() {
        return codeChild;
    }

    public int getCodeMain() {
        return codeMain;
    }

    public Object getObject() {
        return object;
    }

    public void setCodeChild(int codeChild) {
        this.codeChild = codeChild;
    }

    public void setCodeMain(int codeMain) {
        this.codeMain = codeMain;
    }

    public void setObject(Object object) {
        this.object = object;
    }
}
