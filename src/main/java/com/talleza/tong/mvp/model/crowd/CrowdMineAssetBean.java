package com.talleza.tong.mvp.model.crowd;

/**
 * One of my DTO holdings (GET /v1/dto/my): the project and the amount I bought of it.
 */
public class CrowdMineAssetBean {
    private CrowdListItemBean asset_dto;
    private double amount;

    public CrowdListItemBean getAsset_dto() {
        return asset_dto;
    }

    public double getAmount() {
        return amount;
    }
}
