/*
 * Holds one store order or cart group as a plain mutable bean: store details, order and return
 * numbers, shipping data, timestamps, price lists and a list of goods lines. Every field starts at
 * its Java default (null, 0 or false) and changes only through its setter. No method validates,
 * derives or cross-checks a value. Getters and setters pass references straight through, so list
 * fields are shared with whoever set or read them. Only toString reads more than one field.
 */
package com.talleza.tong.mvp.model.store;

import java.util.List;

public class CartGoodsItemBean {
    /**
     * Starts null; getGoods_list and setGoods_list hand over the same list reference with no copy,
     * so adding to or removing from the returned list changes this bean directly.
     */
    private List<CartGoodsBean> goods_list;
    /**
     * An int that defaults to 0, so an unset value reads the same as an explicit 0; the same holds
     * for store_id, is_comment, goods_total and total_goods_num.
     */
    private int service_status;//服务类型
    private String store_order_sn;
    private int store_id;
    private String store_name;
    private String store_logo;
    private String store_qq;
    private long order_id;
    /**
     * remain_payment_time and confirmed_time are the only long time values, while add_time,
     * confirm_time, pay_time and shipping_time are kept as Strings; the bean never converts
     * between the two forms.
     */
    private long remain_payment_time;
    private String return_sn;
    private String order_sn;
    private String order_type_code;
    private String user_note;
    private String remark;
    private String order_type;
    /**
     * Each amount list here and below holds PriceBean entries rather than one number; the bean
     * does no summing or picking of entries, and each list stays null until its setter runs.
     */
    private List<PriceBean> total_amount;//订单总价信息
    private int is_comment;//是否评价
    private String shipping_name;//物流服务商
    private String shipping_code; //物流tracking code
    private String shipping_time;//发货时间
    private String invoice_no;
    private List<PriceBean> order_amount;//订单应付金额
    private List<PriceBean> freight_fee;//运费
    private String add_time;
    private String confirm_time;
    private String pay_time;
    /**
     * goods_total and total_goods_num are separate counters, and nothing here ties either one to
     * the size of goods_list, so they agree with the list only if whoever sets them keeps them in
     * step.
     */
    private int goods_total;
    private int total_goods_num;
    private long confirmed_time;

    /**
     * Defaults to false on construction and is left out of toString, so it never shows in the
     * string form.
     */
    private boolean checkStatus;//是否勾选
    public String getAdd_time() {
        return add_time;
    }

    public String getConfirm_time() {
        return confirm_time;
    }

    public long getConfirmed_time() {
        return confirmed_time;
    }

    public List<PriceBean> getFreight_fee() {
        return freight_fee;
    }

    public List<CartGoodsBean> getGoods_list() {
        return goods_list;
    }

    public int getGoods_total() {
        return goods_total;
    }

    public String getInvoice_no() {
        return invoice_no;
    }

    public int getIs_comment() {
        return is_comment;
    }

    public List<PriceBean> getOrder_amount() {
        return order_amount;
    }

    public long getOrder_id() {
        return order_id;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public String getOrder_type() {
        return order_type;
    }

    public String getOrder_type_code() {
        return order_type_code;
    }

    public String getPay_time() {
        return pay_time;
    }

    public long getRemain_payment_time() {
        return remain_payment_time;
    }

    public String getRemark() {
        return remark;
    }

    public String getReturn_sn() {
        return return_sn;
    }

    public int getService_status() {
        return service_status;
    }

    public String getShipping_code() {
        return shipping_code;
    }

    public String getShipping_name() {
        return shipping_name;
    }

    public String getShipping_time() {
        return shipping_time;
    }

    public int getStore_id() {
        return store_id;
    }

    public String getStore_logo() {
        return store_logo;
    }

    public String getStore_name() {
        return store_name;
    }

    public String getStore_order_sn() {
        return store_order_sn;
    }

    public String getStore_qq() {
        return store_qq;
    }

    public List<PriceBean> getTotal_amount() {
        return total_amount;
    }

    public int getTotal_goods_num() {
        return total_goods_num;
    }

    public String getUser_note() {
        return user_note;
    }

    public boolean isCheckStatus() {
        return checkStatus;
    }

    public void setAdd_time(String add_time) {
        this.add_time = add_time;
    }

    public void setCheckStatus(boolean checkStatus) {
        this.checkStatus = checkStatus;
    }

    public void setConfirm_time(String confirm_time) {
        this.confirm_time = confirm_time;
    }

    public void setConfirmed_time(long confirmed_time) {
        this.confirmed_time = confirmed_time;
    }

    public void setFreight_fee(List<PriceBean> freight_fee) {
        this.freight_fee = freight_fee;
    }

    public void setGoods_list(List<CartGoodsBean> goods_list) {
        this.goods_list = goods_list;
    }

    public void setGoods_total(int goods_total) {
        this.goods_total = goods_total;
    }

    public void setInvoice_no(String invoice_no) {
        this.invoice_no = invoice_no;
    }

    public void setIs_comment(int is_comment) {
        this.is_comment = is_comment;
    }

    public void setOrder_amount(List<PriceBean> order_amount) {
        this.order_amount = order_amount;
    }

    public void setOrder_id(long order_id) {
        this.order_id = order_id;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public void setOrder_type(String order_type) {
        this.order_type = order_type;
    }

    public void setOrder_type_code(String order_type_code) {
        this.order_type_code = order_type_code;
    }

    public void setPay_time(String pay_time) {
        this.pay_time = pay_time;
    }

    public void setRemain_payment_time(long remain_payment_time) {
        this.remain_payment_time = remain_payment_time;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setReturn_sn(String return_sn) {
        this.return_sn = return_sn;
    }

    public void setService_status(int service_status) {
        this.service_status = service_status;
    }

    public void setShipping_code(String shipping_code) {
        this.shipping_code = shipping_code;
    }

    public void setShipping_name(String shipping_name) {
        this.shipping_name = shipping_name;
    }

    public void setShipping_time(String shipping_time) {
        this.shipping_time = shipping_time;
    }

    public void setStore_id(int store_id) {
        this.store_id = store_id;
    }

    public void setStore_logo(String store_logo) {
        this.store_logo = store_logo;
    }

    public void setStore_name(String store_name) {
        this.store_name = store_name;
    }

    public void setStore_order_sn(String store_order_sn) {
        this.store_order_sn = store_order_sn;
    }

    public void setStore_qq(String store_qq) {
        this.store_qq = store_qq;
    }

    public void setTotal_amount(List<PriceBean> total_amount) {
        this.total_amount = total_amount;
    }

    public void setTotal_goods_num(int total_goods_num) {
        this.total_goods_num = total_goods_num;
    }

    public void setUser_note(String user_note) {
        this.user_note = user_note;
    }

    /**
     * Prints only shipping_time, invoice_no and shipping_code; a fresh bean gives
     * CartGoodsItemBean{shipping_time='null', invoice_no='null', shipping_code='null'}, because
     * string concatenation writes a null reference as the text null.
     */
    @Override
    public String toString() {
        return "CartGoodsItemBean{" +
                "shipping_time='" + shipping_time + '\'' +
                ", invoice_no='" + invoice_no + '\'' +
                ", shipping_code='" + shipping_code + '\'' +
                '}';
    }
}
