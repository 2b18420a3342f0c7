/*
 * Holds one banner entry: an image address, an int jump type and a nested ParamBean with a goods
 * id, store id and url. No code here links jumpType to the ParamBean fields; callers read both.
 */
package com.talleza.tong.mvp.model.store;

public class StoreBannerBean {

    private String img_url;
    private int jumpType;
    /**
     * Null until setParam is called, so code reading getParam must handle a missing param.
     */
    private ParamBean param;

    public String getImg_url() {
        return img_url;
    }

    public int getJumpType() {
        return jumpType;
    }

    public ParamBean getParam() {
        return param;
    }

    public void setImg_url(String img_url) {
        this.img_url = img_url;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    public void setParam(ParamBean param) {
        this.param = param;
    }

    /**
     * Static nested, so it can be built without a StoreBannerBean instance; goods_id is text while
     * store_id is an int that reads 0 when unset.
     */
    public static class ParamBean {
        private String goods_id;
        private int store_id;
        private String url;

        public String getGoods_id() {
            return goods_id;
        }

        public int getStore_id() {
            return store_id;
        }

        public String getUrl() {
            return url;
        }

        public void setGoods_id(String goods_id) {
            this.goods_id = goods_id;
        }

        public void setStore_id(int store_id) {
            this.store_id = store_id;
        }

        public void setUrl(String url) {
            this.url = url;
        }
    }
}
