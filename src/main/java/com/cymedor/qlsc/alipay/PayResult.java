/*
 * Wraps the two strings of a payment result map and parses the result JSON with Gson only when
 * getResultData is called. Nested holders are created with defaults, so getResultData never
 * returns null and a reply lacking the response key still yields an empty response object.
 */
package com.cymedor.qlsc.alipay;

import com.google.gson.Gson;

import java.util.Map;

/**
 * The Alipay SDK's result map: resultStatus and result (the signed JSON answer).
 */
public class PayResult {

    private String resultStatus;
    private String result;

    /**
     * A null map leaves both fields null, so getResultStatus returns null and getResultData yields
     * an empty ResultData.
     */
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

    /**
     * The "result" JSON, e.g. {"alipay_trade_app_pay_response":{"out_trade_no":"…","total_amount":"9.00",…}}.
     */
    public ResultData getResultData() {
        // Parses again on every call; a null result skips Gson, and a null from Gson itself is
        // replaced by an empty ResultData on the next line, while malformed JSON throws.
        ResultData data = result == null ? null : new Gson().fromJson(result, ResultData.class);
        return data == null ? new ResultData() : data;
    }

    public static class ResultData {
        /**
         * Initialised here so that, when the key is absent from the JSON, the getter still returns
         * an object whose fields are null.
         */
        private TradeAppPayResponse alipay_trade_app_pay_response = new TradeAppPayResponse();

        public TradeAppPayResponse getAlipay_trade_app_pay_response() {
            return alipay_trade_app_pay_response;
        }
    }

    public static class TradeAppPayResponse {
        private String out_trade_no;
        private String total_amount;

        public String getOut_trade_no() {
            return out_trade_no;
        }

        public String getTotal_amount() {
            return total_amount;
        }
    }
}
