/*
 * Part of the stand-in for the app maker's API server: news.
 */
package com.talleza.standin;

final class NewsApi {

    private NewsApi() {
    }

    static void register() {
    }
}
