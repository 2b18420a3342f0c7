/*
 * Part of the stand-in for the app maker's API server: wallet, bank, DTO and wallet study.
 */
package com.talleza.standin;

final class WalletApi {

    private WalletApi() {
    }

    static void register() {
    }
}
