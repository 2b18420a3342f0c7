/*
 * Holds one string resource id constant; the private constructor blocks instantiation.
 */
package com.tencent.bugly.nativecrashreport;

public final class R$string {
    public static final int app_name = 0x7f0f00e2;

    private R$string() {
    }

}
