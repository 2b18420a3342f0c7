/*
 * Read-only row of the received red packet history: the packet id, a nickname, the amount with its
 * asset code, and the creation time as text.
 */
package com.talleza.tong.mvp.model.friend;

/**
 * 收到的红包记录
 */
public class ReceivedRedEnvelopeLog {

    private int red_packet_id;
    private String user_nick;
    private double amount;
    private String asset_code;
    private String created;

    public int getRed_packet_id() {
        return red_packet_id;
    }

    public String getUser_nick() {
        return user_nick;
    }

    public double getAmount() {
        return amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public String getCreated() {
        return created;
    }
}
