/*
 * Rounds a double half up to two decimals and returns it as text, e.g. 1.0 gives "1.00".
 */
package com.cymedor.qlsc.utils;

import java.math.BigDecimal;

public class NumberUtils {
    public static String getRound(double num){
       return  getRound(num,2);
    }

    /**
     * 四舍五入保留小数
     */

    private static String getRound(double num, int retain){

        // Going through Double.toString makes 2.675 the decimal "2.675", which rounds to "2.68";
        // new BigDecimal(2.675) would hold 2.67499… and give "2.67".
        BigDecimal decimal = new BigDecimal(new Double(num).toString());

        return decimal.setScale(retain, BigDecimal.ROUND_HALF_UP).toString();

    }


}
