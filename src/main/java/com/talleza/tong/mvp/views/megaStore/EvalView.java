package com.talleza.tong.mvp.views.megaStore;

/**
 * Raw MegaStoreView with the submit success and message callbacks.
 */
public interface EvalView extends MegaStoreView {

    void showEvalSuccess();

    void showMessage(String msg);

}
