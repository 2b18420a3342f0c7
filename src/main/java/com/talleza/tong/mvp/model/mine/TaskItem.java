/*
 * Holds one task entry with display text, a completion status, a button label, a jump target and
 * finish, limit and authorized ints. Every member is a plain getter or setter with no checks, so
 * any value, null included, is stored as given.
 */
package com.talleza.tong.mvp.model.mine;

public class TaskItem {

    /**
     * id : 1
     * name : 购买手机送12UGAS
     * remark : 手机游戏
     * status : 0
     * btn_name : 开始购买
     * jump_type : wap
     */

    int id;
    /**
     * id, name, remark, status, btn_name, jump_type and jump_val have package access, so other
     * classes in this package can read or write them directly without going through the setters.
     */
    String name;
    String remark;
    int status; //是否完成任务，0：未完成 1：已完成
    String btn_name;
    String jump_type;
    String jump_val;
    /**
     * finish, limit and authorized are not in the sample above; as ints they read 0 until set, and
     * an unset status likewise reads 0, the not-completed value.
     */
    private int finish;
    private int limit;
    private int authorized;

    public int getAuthorized() {
        return authorized;
    }

    public void setAuthorized(int authorized) {
        this.authorized = authorized;
    }

    public String getBtn_name() {
        return btn_name;
    }

    public void setBtn_name(String btn_name) {
        this.btn_name = btn_name;
    }

    public int getFinish() {
        return finish;
    }

    public void setFinish(int finish) {
        this.finish = finish;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getJump_type() {
        return jump_type;
    }

    public void setJump_type(String jump_type) {
        this.jump_type = jump_type;
    }

    public String getJump_val() {
        return jump_val;
    }

    public void setJump_val(String jump_val) {
        this.jump_val = jump_val;
    }

    public int getLimit() {
        return limit;
    }

    public void setLimit(int limit) {
        this.limit = limit;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getRemark() {
        return remark;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
