package com.talleza.tong.mvp.views.megaStore.callback;

public class ActionHolder {
    /**
     * Set once in the constructor; only this class can reassign it.
     */
    private Callback callback;

    public ActionHolder(Callback callback) {
        this.callback = callback;
    }
}
