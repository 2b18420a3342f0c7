/*
 * Holds freight fee, total price and unit as text; no arithmetic is done here, so total_price is
 * not derived from freight_fee and any relation between them comes from whoever sets them.
 */
package com.talleza.tong.mvp.model.store;

public class TotalPriceBean {
    private String freight_fee;
    private String total_price;
    private String unit;

    public String getFreight_fee() {
        return freight_fee;
    }

    public String getTotal_price() {
        return total_price;
    }

    public String getUnit() {
        return unit;
    }

    public void setFreight_fee(String freight_fee) {
        this.freight_fee = freight_fee;
    }

    public void setTotal_price(String total_price) {
        this.total_price = total_price;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }
}
