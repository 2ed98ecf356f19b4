/*
 * Parses the SDK's raw result map. resultStatus is copied, and the result string is split on &
 * into key=value pairs, of which result_code and user_id are kept with quotes removed. Fields that
 * are not parsed stay null.
 */
package com.cymedor.qlsc.alilogin;

import android.text.TextUtils;

import java.util.Map;

/**
 * The Alipay SDK's auth result map. Its "result" is "key=value&…" holding result_code, auth_code,
 * alipay_open_id and user_id; values may be wrapped in quotes.
 */
public class AuthResult {

    private String resultStatus;
    private String resultCode;
    private String userId;

    public AuthResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (TextUtils.isEmpty(result)) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            // Skips pairs with no = or an empty key; any later = inside a value stays part of that
            // value.
            if (eq <= 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            String value = removeQuotes(pair.substring(eq + 1));
            if ("result_code".equals(key)) {
                resultCode = value;
            } else if ("user_id".equals(key)) {
                userId = value;
            }
        }
    }

    private static String removeQuotes(String value) {
        // Strips one pair of enclosing quotes, so "200" becomes 200; a lone quote is kept as it
        // is.
        if (value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            return value.substring(1, value.length() - 1);
        }
        return value;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getUserId() {
        return userId;
    }
}
