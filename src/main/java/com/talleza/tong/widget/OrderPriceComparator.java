/*
 * Orders orders by ascending price converted to float, so 1.5 comes before 2.0. Prices that differ
 * only beyond float precision compare as equal.
 */
package com.talleza.tong.widget;

import com.talleza.tong.mvp.model.market.OrderBooksBean.Order;

import java.util.Comparator;

/**
 * 排序比较器
 * 手动定义集合类的比较器，根据订单的价格比较大小
 */

public class OrderPriceComparator implements Comparator<Order> {
    final DepthMapView view;

    public OrderPriceComparator(DepthMapView view) {
        this.view = view;
    }

    @Override
    public int compare(Order o1, Order o2) {
        // 利用Float类的静态方法compare();
        return Float.compare(o1.getPrice().floatValue(), o2.getPrice().floatValue());
    }
}
