/*
 * Stand-in for the Hyphenate IM SDK's EMConnectionListener: told when the client's connection to
 * the IM cloud is made or lost (error 206: the account logged in on another device).
 */
package com.hyphenate;

public interface EMConnectionListener {

    void onConnected();

    void onDisconnected(int errorCode);
}
