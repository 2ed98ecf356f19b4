/*
 * A JPushMessageReceiver subclass with no overrides, so every callback keeps the base behavior.
 */
package com.cymedor.qlsc.jpush;

import cn.jpush.android.service.JPushMessageReceiver;

public class  MyReceivers extends JPushMessageReceiver{
}
