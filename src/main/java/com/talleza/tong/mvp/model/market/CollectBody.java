package com.talleza.tong.mvp.model.market;

/**
 * 收藏交易对的请求体（POST /v1/market/collect）。与取消收藏 DELETE 的参数一致：
 * selling_asset_code 为 base，buying_asset_code 为 counter。
 */
public class CollectBody {
    private String buying_asset_code;
    private String selling_asset_code;

    public CollectBody(String buying_asset_code, String selling_asset_code) {
        this.buying_asset_code = buying_asset_code;
        this.selling_asset_code = selling_asset_code;
    }
}
