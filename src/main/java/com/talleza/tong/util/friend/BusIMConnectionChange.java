/*
 * Carries one boolean flag, set once in the constructor and read through isConn.
 */
package com.talleza.tong.util.friend;

public class BusIMConnectionChange {
    boolean conn;
    public BusIMConnectionChange(boolean conn){
        this.conn = conn;
    }

    public boolean isConn() {
        return conn;
    }
}
