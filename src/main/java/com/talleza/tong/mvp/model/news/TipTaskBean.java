/*
 * Holds a response made of a success flag, like, share and read counts and a nested TaskBeanDetail
 * with a task message and reward, alongside dt, fee, fee_asset and nickname strings. Every member
 * is a plain getter or setter with no checks.
 */
package com.talleza.tong.mvp.model.news;

public class TipTaskBean {

    /**
     * success : false
     * like_times : 0
     * task : {"msg":"当前任务次数不足，不能完成任务","amount":"5","asset_code":"U","code":2001,"total_task":3,"title":"今日星闻","lack_num":2}
     * share_times : 0
     * read_times : 0
     */

    public  boolean success;
    private int like_times;
    /**
     * task is null until setTask is called, so callers must check it before reading any of its
     * fields.
     */
    private TaskBeanDetail task;
    private int share_times;
    private int read_times;

    /**
     * fee : 0
     * fee_asset : USDT
     */

    public  String dt;
    /**
     * fee is a String, as with the sample value 0, so callers must parse it before any arithmetic
     * and handle null.
     */
    public  String fee;
    public  String fee_asset;
    public  String nickname;

    public String getDt() {
        return dt;
    }

    public void setDt(String dt) {
        this.dt = dt;
    }

    public String getFee() {
        return fee;
    }

    public void setFee(String fee) {
        this.fee = fee;
    }

    public String getFee_asset() {
        return fee_asset;
    }

    public void setFee_asset(String fee_asset) {
        this.fee_asset = fee_asset;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public int getLike_times() {
        return like_times;
    }

    public void setLike_times(int like_times) {
        this.like_times = like_times;
    }

    public TaskBeanDetail getTask() {
        return task;
    }

    public void setTask(TaskBeanDetail task) {
        this.task = task;
    }

    public int getShare_times() {
        return share_times;
    }

    public void setShare_times(int share_times) {
        this.share_times = share_times;
    }

    public int getRead_times() {
        return read_times;
    }

    public void setRead_times(int read_times) {
        this.read_times = read_times;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    /**
     * 领取任务数据实体
     */
    public static class TaskBeanDetail {

        /**
         * msg : 当前任务次数不足，不能完成任务
         * amount : 5
         * asset_code : U
         * code : 2001
         * total_task : 3
         * title : 今日星闻
         * lack_num : 2
         */

        private String msg;
        /**
         * TaskBeanDetail is a static nested class, so it is created without an outer TipTaskBean;
         * amount is a String even though its sample value is a number.
         */
        private String amount;
        private String asset_code;
        /**
         * code is an int and nothing in this class maps its values to meanings; callers decide
         * what each code means.
         */
        private int code;
        /**
         * total_task and lack_num are Strings although the sample gives them as bare numbers, so
         * callers comparing or adding them must parse them and handle non-numeric text.
         */
        private String total_task;
        private String title;
        private String lack_num;

        public String getAmount() {
            return amount;
        }

        public void setAmount(String amount) {
            this.amount = amount;
        }

        public String getAsset_code() {
            return asset_code;
        }

        public void setAsset_code(String asset_code) {
            this.asset_code = asset_code;
        }

        public int getCode() {
            return code;
        }

        public void setCode(int code) {
            this.code = code;
        }

        public String getLack_num() {
            return lack_num;
        }

        public void setLack_num(String lack_num) {
            this.lack_num = lack_num;
        }

        public String getMsg() {
            return msg;
        }

        public void setMsg(String msg) {
            this.msg = msg;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTotal_task() {
            return total_task;
        }

        public void setTotal_task(String total_task) {
            this.total_task = total_task;
        }
    }

}
