/*
 * Holds the sign-in state: the amount and asset a sign-in gives and whether it has been done,
 * through plain getters and setters only.
 */
package com.talleza.tong.mvp.model.mine;

public class TaskSign {

    /**
     * amount : 1
     * asset_code : HC
     * status : 0
     */

    int amount; //签到获得币数量
    String asset_code; //签到获得币种
    /**
     * An unset status reads 0, the same as not signed in.
     */
    int status; //今天是否签到，0：未签到 1：已签到

    public int getAmount() {
        return amount;
    }

    public void setAmount(int amount) {
        this.amount = amount;
    }

    public String getAsset_code() {
        return asset_code;
    }

    public void setAsset_code(String asset_code) {
        this.asset_code = asset_code;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
