/*
 * Describes a user's summary: the id, nickname, head_pic string, two collection counts and a
 * nested OrderListsBean of per-state order counts. The outer bean and its nested class are plain
 * holders with a getter and setter for each field and no validation.
 */
package com.talleza.tong.mvp.model.store;

public class PersonBean {

   /**
    * Counts are ints that default to 0, so an unset count reads the same as a real zero.
    */
   private int goods_collects;
    private String head_pic;
    private String nickname;
    /**
     * The nested counts object is null until setOrderLists runs, so reading any count through
     * getOrderLists() needs a null check first.
     */
    private OrderListsBean orderLists;
   private int store_collects;   //关注店铺数
   /**
    * user_id is an int here, unlike ProfitListBean, where it is a String.
    */
   private int user_id;


    public int getGoods_collects() {
        return goods_collects;
    }

    public String getHead_pic() {
        return head_pic;
    }

    public String getNickname() {
        return nickname;
    }

    public OrderListsBean getOrderLists() {
        return orderLists;
    }

    public int getStore_collects() {
        return store_collects;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setGoods_collects(int goods_collects) {
        this.goods_collects = goods_collects;
    }

    public void setHead_pic(String head_pic) {
        this.head_pic = head_pic;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setOrderLists(OrderListsBean orderLists) {
        this.orderLists = orderLists;
    }

    public void setStore_collects(int store_collects) {
        this.store_collects = store_collects;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    /**
     * As a static nested class it can be created without a PersonBean instance. It holds five
     * independent order counts with no total, so callers add them up themselves if they need one.
     */
    public static class OrderListsBean {

       private int finish_num; //已完成数量
       private int refund_num; //退款售后数量
       private int wait_pay_num  ; //代付款数量
        private int wait_receive_num; //待收货数量
       private int wait_send_num; //待发货数量

        public int getFinish_num() {
            return finish_num;
        }

        public int getRefund_num() {
            return refund_num;
        }

        public int getWait_pay_num() {
            return wait_pay_num;
        }

        public int getWait_receive_num() {
            return wait_receive_num;
        }

        public int getWait_send_num() {
            return wait_send_num;
        }

        public void setFinish_num(int finish_num) {
            this.finish_num = finish_num;
        }

        public void setRefund_num(int refund_num) {
            this.refund_num = refund_num;
        }

        public void setWait_pay_num(int wait_pay_num) {
            this.wait_pay_num = wait_pay_num;
        }

        public void setWait_receive_num(int wait_receive_num) {
            this.wait_receive_num = wait_receive_num;
        }

        public void setWait_send_num(int wait_send_num) {
            this.wait_send_num = wait_send_num;
        }
    }
}
