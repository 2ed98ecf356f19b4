/*
 * Holds a mutable device maker flag, -1 until other code sets it.
 */
package com.cymedor.qlsc.utils.statusBar;

public class Constant {
    /**
     * 设备厂商标识
     */
    public static int DEVICE_FIRM = -1;
}
