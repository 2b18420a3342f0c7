/*
 * Bus event that carries either a user-assets result or an error. The bean constructor turns a
 * null bean into an error, so receivers can check getE() alone.
 */
package com.talleza.tong.util.helpers.rxbus;

import com.talleza.tong.mvp.model.AllUserAssetsBean;

public class RxAssetQueryMessage {
    private AllUserAssetsBean allUserAssetsBean;
    private Throwable e;
    public RxAssetQueryMessage(AllUserAssetsBean allUserAssetsBean) {
        this.allUserAssetsBean = allUserAssetsBean;
        // Example: new RxAssetQueryMessage(null) yields a null bean and an error reading "empty
        // data".
        if(allUserAssetsBean==null)
        e=new Throwable("empty data");
    }

    /**
     * The error-only form leaves the bean null.
     */
    public RxAssetQueryMessage(Throwable e) {
        this.e = e;
    }

    public AllUserAssetsBean getAllUserAssetsBean() {
        return allUserAssetsBean;
    }

    public Throwable getE() {
        return e;
    }

    /**
     * The setters change one field without touching the other, so the constructor's
     * null-bean-to-error link does not apply after a set.
     */
    public void setAllUserAssetsBean(AllUserAssetsBean allUserAssetsBean) {
        this.allUserAssetsBean = allUserAssetsBean;
    }

    public void setE(Throwable e) {
        this.e = e;
    }
}
