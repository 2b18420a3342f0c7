/*
 * Order result holding one payment string in pay_str. This class does not parse pay_str. The inner
 * WxOrderInfo is a mutable holder filled through its setters; as a non-static inner class it needs
 * an enclosing OrderBean, as in order.new WxOrderInfo().
 */
package com.talleza.walletlib.mvp.model;

/**
 * 充值/激活下单结果：pay_str 为支付宝订单串或微信支付参数（XML）
 */
public class OrderBean {

    private String pay_str;

    public String getPay_str() {
        return pay_str;
    }

    /**
     * 从 pay_str 的 XML 解析出的微信支付参数
     */
    public class WxOrderInfo {

        /**
         * Every WxOrderInfo field is a plain string, stored and returned as given, with no checks.
         */
        private String appId;
        private String partnerId;
        private String prepayId;
        /**
         * Named payPackage because package is a Java keyword; it holds the package value of the
         * payment request.
         */
        private String payPackage;
        private String nonceStr;
        /**
         * Kept as a string, so no conversion to a number happens here.
         */
        private String timeStamp;
        /**
         * Stores the signature as received; the setter does not verify it.
         */
        private String sign;

        public String getAppId() {
            return appId;
        }

        public void setAppId(String appId) {
            this.appId = appId;
        }

        public String getPartnerId() {
            return partnerId;
        }

        public void setPartnerId(String partnerId) {
            this.partnerId = partnerId;
        }

        public String getPrepayId() {
            return prepayId;
        }

        public void setPrepayId(String prepayId) {
            this.prepayId = prepayId;
        }

        public String getPayPackage() {
            return payPackage;
        }

        public void setPayPackage(String payPackage) {
            this.payPackage = payPackage;
        }

        public String getNonceStr() {
            return nonceStr;
        }

        public void setNonceStr(String nonceStr) {
            this.nonceStr = nonceStr;
        }

        public String getTimeStamp() {
            return timeStamp;
        }

        public void setTimeStamp(String timeStamp) {
            this.timeStamp = timeStamp;
        }

        public String getSign() {
            return sign;
        }

        public void setSign(String sign) {
            this.sign = sign;
        }
    }
}
