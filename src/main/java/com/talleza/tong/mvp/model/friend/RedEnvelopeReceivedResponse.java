package com.talleza.tong.mvp.model.friend;

/**
 * 领取红包接口的返回数据（领取后重新查询红包详情，不读取其内容）
 */
public class RedEnvelopeReceivedResponse {
}
