/*
 * Event type with one private String field. When posted through send(Object), subscribers match it
 * by class alone.
 */
package com.talleza.tong.util.helpers.rxbus;

public class RxCrowBuyMessage {
    private String crowId;
}
