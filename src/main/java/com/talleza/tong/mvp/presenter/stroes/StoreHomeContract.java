/*
 * Adds nothing to PresenterContract; AddressEditPresenter implements it as a type tag.
 */
package com.talleza.tong.mvp.presenter.stroes;

public interface StoreHomeContract extends PresenterContract {
}
