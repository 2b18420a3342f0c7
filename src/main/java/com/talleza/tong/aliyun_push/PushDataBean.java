/*
 * An empty class that declares no fields, methods or constructors.
 */
package com.talleza.tong.aliyun_push;

public class PushDataBean {
}
