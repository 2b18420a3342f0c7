/*
 * Part of the stand-in for the app maker's API server: friends, groups, red envelopes and chat.
 */
package com.talleza.standin;

final class ChatApi {

    private ChatApi() {
    }

    static void register() {
    }
}
