/*
 * The response envelope that ResponseMapper checks: the code decides success, and data or message
 * is what gets passed on.
 */
package com.talleza.utilslibrary.retrofit.bean;

public class ResponseBean<T> {

    public String code;
    public String datatype;
    public String timestamp;
    public String message;
    public T data;
}
