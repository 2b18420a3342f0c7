/*
 * Exposes three string resource ids as constants; each field equals the R.string entry of the same
 * name.
 */
package com.talleza.walletlib;

/**
 * 字符串资源 ID 辅助类：外部资产记录的审核状态
 */
public final class StringIds {
    public static final int in_verify = R.string.in_verify;
    public static final int in_account = R.string.in_account;
    public static final int verify_failed = R.string.verify_failed;
}
