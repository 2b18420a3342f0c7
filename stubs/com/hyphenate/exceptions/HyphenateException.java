/*
 * Stand-in for the Hyphenate IM SDK's HyphenateException: a failed IM call.
 */
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    public HyphenateException(int errorCode, String description) {
        super(description);
    }
}
