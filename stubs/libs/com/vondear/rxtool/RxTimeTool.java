// Stands in for RxTool's RxTimeTool (com.vondear.rxtool), which no registry serves.
package com.vondear.rxtool;

public class RxTimeTool {

    public static long getCurTimeMills() {
        return System.currentTimeMillis();
    }
}
