/*
 * Callbacks that a listener registers with MarketClientHelper for socket events and data.
 */
package com.talleza.tong.util.market;

public interface MarketServerListener {
    void onConnected();

    void onError(Exception e);

    void onData(String s);

    void onDisConnected();

}
