/*
 * Order book snapshot: two lists of Order levels plus the latest price. Each Order keeps price and
 * amount as BigDecimal, so decimal values are exact. Two transient fields hold display values that
 * the screen computes and stores through their setters.
 */
package com.talleza.tong.mvp.model.market;

import java.math.BigDecimal;
import java.util.List;

/**
 * 订单薄（GET /v1/market/order-books）。bids 为买单，asks 为卖单；price 为最新成交价，ssg_price 为其 SSG 估值。
 */
public class OrderBooksBean {
    private double price;
    private double ssg_price;
    private List<Order> bids;
    private List<Order> asks;

    public double getPrice() {
        return price;
    }

    public double getSsg_price() {
        return ssg_price;
    }

    public List<Order> getBids() {
        return bids;
    }

    public List<Order> getAsks() {
        return asks;
    }

    /**
     * 一档挂单。amountPre（占本边最大数量的比例）和 widthPre（深度条宽度）只在本地计算。
     */
    public static class Order {
        private BigDecimal price;
        /**
         * Typed as Object, so its shape is whatever the parser produced. Nothing in this class
         * looks inside it.
         */
        private Object price_r;
        private BigDecimal amount;
        /**
         * transient keeps these fields out of any serialization that honours the modifier, so each
         * parsed Order has 0 here until a setter is called.
         */
        private transient double amountPre;
        private transient int widthPre;

        /**
         * 新建一个空的档位，深度图用它存放累计数量
         */
        public static Order copyValue() {
            // Returns a fresh Order with a null price, price_r and amount, and zero in both
            // computed fields. Nothing is copied from any existing Order.
            return new Order();
        }

        public BigDecimal getPrice() {
            return price;
        }

        public void setPrice(BigDecimal price) {
            this.price = price;
        }

        public Object getPrice_r() {
            return price_r;
        }

        public void setPrice_r(Object price_r) {
            this.price_r = price_r;
        }

        public BigDecimal getAmount() {
            return amount;
        }

        public void setAmount(BigDecimal amount) {
            this.amount = amount;
        }

        public double getAmountPre() {
            return amountPre;
        }

        public void setAmountPre(double amountPre) {
            this.amountPre = amountPre;
        }

        public int getWidthPre() {
            return widthPre;
        }

        public void setWidthPre(int widthPre) {
            this.widthPre = widthPre;
        }
    }
}
