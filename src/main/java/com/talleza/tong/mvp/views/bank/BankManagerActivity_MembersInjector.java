/*
 * Puts a BankBindPresenter into BankManagerActivity for Dagger. create wraps a Provider, and
 * injectMembers takes a presenter from it and writes it into the activity's presenter field, which
 * this package's click listeners read.
 */
package com.talleza.tong.mvp.views.bank;

import com.talleza.tong.mvp.presenter.bank.payee.BankBindPresenter;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class BankManagerActivity_MembersInjector implements MembersInjector<BankManagerActivity> {
    private final Provider<BankBindPresenter> presenterProvider;

    public BankManagerActivity_MembersInjector(
            Provider<BankBindPresenter> presenterProvider) {
        // This check runs only when JVM assertions are enabled.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<BankManagerActivity> create(
            Provider<BankBindPresenter> presenterProvider) {
        return new BankManagerActivity_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(BankManagerActivity instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get() is called on every injection, so whether two activities share one presenter
        // depends on the provider's scope.
        instance.presenter = presenterProvider.get();
    }
}
