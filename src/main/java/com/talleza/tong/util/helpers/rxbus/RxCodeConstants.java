/*
 * Distinct int codes, 0x01 to 0x06, usable as codeMain in RxBusHelper.send. Subscribers filter on
 * exact equality, so two events sharing a value would reach each other's subscribers.
 */
package com.talleza.tong.util.helpers.rxbus;

public class RxCodeConstants {
    public static final int JUMP_TYPE_WALLET_AESSET    =  0x01;
    public static final int JUMP_TYPE_WALLET_AESSET_FAILED    =  0x02;
    public static final int JUMP_TYPE_WALLET_AESSET_SUCCEED    =  0x03;
    public static final int QUITE_GROUP_SUCCEED    =  0x04;
    public static final int MEMBER_EDIT_SUCCEED    =  0x05;
    public static final int NEW_REQUEST_NOTIFY    =  0x06;
}
