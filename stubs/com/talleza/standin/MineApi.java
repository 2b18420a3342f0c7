/*
 * Part of the stand-in for the app maker's API server: mine and settings.
 */
package com.talleza.standin;

final class MineApi {

    private MineApi() {
    }

    static void register() {
    }
}
