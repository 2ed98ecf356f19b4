// Stands in for RxTool's RxRegTool (com.vondear.rxtool), which no registry serves: input checks by regular expression.
package com.vondear.rxtool;

import java.util.regex.Pattern;

public class RxRegTool {

    private static final String REGEX_MOBILE_SIMPLE = "^1\\d{10}$";
    private static final String REGEX_IDCARD = "(^\\d{15}$)|(^\\d{17}[0-9Xx]$)";
    private static final String REGEX_CHZ = "^[\\u4e00-\\u9fa5]+$";

    public static boolean isMobileSimple(String string) {
        return isMatch(REGEX_MOBILE_SIMPLE, string);
    }

    public static boolean isIDCard(String string) {
        return isMatch(REGEX_IDCARD, string);
    }

    public static boolean isChz(String string) {
        return isMatch(REGEX_CHZ, string);
    }

    private static boolean isMatch(String regex, String string) {
        return string != null && !string.isEmpty() && Pattern.matches(regex, string);
    }
}
