/*
 * Exposes thirteen view ids from R.id as constants for the list row layouts, with each field equal
 * to the R.id entry of the same name.
 */
package com.talleza.walletlib;

/**
 * ID辅助类：外部资产地址/记录列表行的控件 id
 */
public final class ViewIds {
    public static final int cl_failed_btns = R.id.cl_failed_btns;
    public static final int ly_btn_row_reapply = R.id.ly_btn_row_reapply;
    public static final int ly_row_top = R.id.ly_row_top;
    public static final int tv_btn_row_check = R.id.tv_btn_row_check;
    public static final int tv_btn_row_delete = R.id.tv_btn_row_delete;
    public static final int tv_btn_row_reapply = R.id.tv_btn_row_reapply;
    public static final int tv_row_address = R.id.tv_row_address;
    public static final int tv_row_count = R.id.tv_row_count;
    public static final int tv_row_createat = R.id.tv_row_createat;
    /**
     * Distinct from tv_row_createat: the two names differ only by a "d" and refer to separate ids.
     */
    public static final int tv_row_createdat = R.id.tv_row_createdat;
    public static final int tv_row_hashcode = R.id.tv_row_hashcode;
    public static final int tv_row_remark = R.id.tv_row_remark;
    public static final int tv_row_trans_status = R.id.tv_row_trans_status;
}
