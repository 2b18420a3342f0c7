/*
 * Describes one after-sale request in detail: its identifiers, reason, application time, images,
 * the store and AddressBean, the goods being returned, exchange entries, refund totals and a
 * nested ReturnResult. Each field is a plain getter and setter pair with no checks, and
 * ReturnResult is a static nested class with its own title and content list.
 */
package com.talleza.tong.mvp.model.store;

import java.util.ArrayList;
import java.util.List;

/**
 * 售后服务详情
 */

public class ServiceDetailBean {

    private String status_msg;
    private String store_link_id;
    /**
     * type_msg and status_msg are separate strings beside the int type and status fields; nothing
     * in this class keeps the text in step with the numbers.
     */
    private String type_msg;
    private String platform_id;
    private String return_sn;
    private String return_reason;
    private StoreBean store;
    private AddressBean address;
    private String application_time;
    /**
     * type and status default to 0 when never set, so a 0 read back may mean the value was never
     * set.
     */
    private int type;
    private int status;
    private ReturnResult return_result;   //客服操作结果
    /**
     * imgs is a list of strings that stays null until setImgs runs.
     */
    private List<String> imgs;
    private List<CartGoodsBean> return_list;             //售后商品信息
    /**
     * Each exchange entry is itself a list of strings, so callers index twice. For example,
     * getChange_goods().get(0).get(1) reads the second string of the first entry.
     */
    private List<List<String>> change_goods;         //换货信息
    /**
     * The totals are a list of TotalPriceBean items, not one summed value, and this class does no
     * summing.
     */
    private List<TotalPriceBean> refund_total; //总计


    public AddressBean getAddress() {
        return address;
    }

    public String getApplication_time() {
        return application_time;
    }

    public List<List<String>> getChange_goods() {
        return change_goods;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public String getPlatform_id() {
        return platform_id;
    }

    public List<TotalPriceBean> getRefund_total() {
        return refund_total;
    }

    public List<CartGoodsBean> getReturn_list() {
        return return_list;
    }

    public String getReturn_reason() {
        return return_reason;
    }

    public ReturnResult getReturn_result() {
        return return_result;
    }

    public String getReturn_sn() {
        return return_sn;
    }

    public int getStatus() {
        return status;
    }

    public String getStatus_msg() {
        return status_msg;
    }

    public StoreBean getStore() {
        return store;
    }

    public String getStore_link_id() {
        return store_link_id;
    }

    public int getType() {
        return type;
    }

    public String getType_msg() {
        return type_msg;
    }

    public void setAddress(AddressBean address) {
        this.address = address;
    }

    public void setApplication_time(String application_time) {
        this.application_time = application_time;
    }

    public void setChange_goods(List<List<String>> change_goods) {
        this.change_goods = change_goods;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setPlatform_id(String platform_id) {
        this.platform_id = platform_id;
    }

    public void setRefund_total(List<TotalPriceBean> refund_total) {
        this.refund_total = refund_total;
    }

    public void setReturn_list(List<CartGoodsBean> return_list) {
        this.return_list = return_list;
    }

    public void setReturn_reason(String return_reason) {
        this.return_reason = return_reason;
    }

    public void setReturn_result(ReturnResult return_result) {
        this.return_result = return_result;
    }

    public void setReturn_sn(String return_sn) {
        this.return_sn = return_sn;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setStatus_msg(String status_msg) {
        this.status_msg = status_msg;
    }

    public void setStore(StoreBean store) {
        this.store = store;
    }

    public void setStore_link_id(String store_link_id) {
        this.store_link_id = store_link_id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setType_msg(String type_msg) {
        this.type_msg = type_msg;
    }

    /**
     * As a static class it can be created on its own. Its content is an ArrayList of strings
     * paired with a single title, and both stay null until set.
     */
    public static class ReturnResult {
        private ArrayList<String> content;
        private String title;

        public ArrayList<String> getContent() {
            return content;
        }

        public String getTitle() {
            return title;
        }

        public void setContent(ArrayList<String> content) {
            this.content = content;
        }

        public void setTitle(String title) {
            this.title = title;
        }
    }
}
