/*
 * Adds nothing to PresenterContract; implementers need no extra methods.
 */
package com.talleza.tong.mvp.presenter.stroes;

public interface StoreDetailContract extends PresenterContract {
}
