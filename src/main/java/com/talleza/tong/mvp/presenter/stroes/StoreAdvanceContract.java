/*
 * Adds nothing to StoreBaseContract; it only gives presenters a distinct type.
 */
package com.talleza.tong.mvp.presenter.stroes;

public interface StoreAdvanceContract extends StoreBaseContract {
}
