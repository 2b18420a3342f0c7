package com.talleza.walletlib.mvp.model;

/**
 * 申请他人帮助激活钱包的结果（只用来确认发送成功）
 */
public class ApplyActivateBean {
}
