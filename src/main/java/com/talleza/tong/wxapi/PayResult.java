package com.talleza.tong.wxapi;

import java.util.Map;

/**
 * The answer of Alipay's PayTask.payV2: the "resultStatus" code ("9000" means paid) and the
 * "result" text.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
