/*
 * Part of the stand-in for the app maker's API server: home, pay, receive and transfer, payment code, merchants, web and mini-programs.
 */
package com.talleza.standin;

final class HomeApi {

    private HomeApi() {
    }

    static void register() {
    }
}
