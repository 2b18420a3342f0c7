/*
 * Part of the stand-in for the app maker's API server: market and exchange.
 */
package com.talleza.standin;

final class MarketApi {

    private MarketApi() {
    }

    static void register() {
    }
}
