package com.talleza.utilslibrary.retrofit.bean;

/**
 * A generic envelope with status, msg and a result payload.
 */
public class ResponseBean1<T> {

    public String status;

    public String msg;

    public T result;

}
