package com.talleza.tong.mvp.model.store;

import com.talleza.utilslibrary.retrofit.bean.ResponseBean;

/**
 * des:提交售后请求返回的  数据
 */

public class ServiceResultBaseBean extends ResponseBean<ServiceResultBean> {
}
