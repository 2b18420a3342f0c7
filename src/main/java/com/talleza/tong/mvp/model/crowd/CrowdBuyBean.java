package com.talleza.tong.mvp.model.crowd;

/**
 * Body of POST /v1/dto/buy: buy amount of project asset_dto_id, paid from the wallet
 * address with its seed.
 */
public class CrowdBuyBean {
    private String address;
    private double amount;
    private int asset_dto_id;
    private String seed;
    private int wallet_id;

    public CrowdBuyBean(String address, double amount, int asset_dto_id, String seed, int wallet_id) {
        this.address = address;
        this.amount = amount;
        this.asset_dto_id = asset_dto_id;
        this.seed = seed;
        this.wallet_id = wallet_id;
    }
}
