/*
 * Receives a query string from its caller, one call per query.
 */
package com.talleza.tong.widget;

public interface OnQueryListener {

    void onQuery(String query);
}
