// Stands in for Umeng share's QueuedWork (com.umeng.socialize.common), a sharing service.
package com.umeng.socialize.common;

public class QueuedWork {
    public static boolean isUseThreadPool = true;
}
