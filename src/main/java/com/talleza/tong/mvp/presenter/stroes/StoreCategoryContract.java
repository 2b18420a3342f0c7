/*
 * Adds nothing to PresenterContract; GoodsCategoryPresenter implements it as a type tag.
 */
package com.talleza.tong.mvp.presenter.stroes;

public interface StoreCategoryContract extends PresenterContract {
}
