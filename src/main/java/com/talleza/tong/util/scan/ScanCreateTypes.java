/*
 * Integer codes for the type field of scanned JSON payloads. MyScanCallBack uses them as switch
 * labels, so each must stay distinct and constant.
 */
package com.talleza.tong.util.scan;

public class ScanCreateTypes {
    /**
     * 转账
     */
    public static final int CREATE_SCAN_TYPE_TRANSFER = 1;

    /**
     * 个人
     */
    public static final int CREATE_SCAN_TYPE_PRESON = 2;
    /**
     * weex
     */
    public static final int CREATE_SCAN_TYPE_WEEX = 99;
    /**
     * 商家
     */
    public static final int ACCEPT_SCAN_TYPE_COMMERC= 3;
    /**
     * 激活
     */
    public static final int RECHARGE_ACTIVATE = 4;
    /**
     * 加群
     */
    public static final int CREATE_SCAN_TYPE_GROUP = 5;
    /**
     * 外部商家下单
     */
    public static final int CREATE_SCAN_TYPE_EXTER_MERCHANT = 1000;
    /**
     * PC商家下单
     */
    public static final int CREATE_SCAN_TYPE_PC_MERCHANT = 10010;
}
