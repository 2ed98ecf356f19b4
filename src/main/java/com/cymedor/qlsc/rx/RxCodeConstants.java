/*
 * Holds integer codes 1, 2 and 14 to 21, all distinct. LOGO_NUM and LOGIN_TIME_OUT are not final,
 * so they can be reassigned and cannot serve as switch case labels.
 */
package com.cymedor.qlsc.rx;

public class RxCodeConstants {

    public static int LOGO_NUM=1;
    public static int LOGIN_TIME_OUT=2;
    public static final int DOWN_IMG=15;
    public static final int CLOSE_SET=16;
    public static final int CLOSE_HECHENGHUODONG=17;
    public static final int CLOSE_ZHUANZENG=18;
    public static final int CLOSE_JISHOU=19;
    public static final int TIXIAN_CLOSE=20;
    public static final int HUICHAO_CLOSE=21;
    public static final int is_code=14;
}
