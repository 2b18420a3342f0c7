package com.talleza.tong.mvp.model.market;

/**
 * 交易对（交易页面保留的列表元素类型）
 */
public class PairBean {
}
