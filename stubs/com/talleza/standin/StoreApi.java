/*
 * Part of the stand-in for the app maker's API server: the store (on the store URL).
 */
package com.talleza.standin;

final class StoreApi {

    private StoreApi() {
    }

    static void register() {
    }
}
