/*
 * Declares no fields or methods, so instances hold nothing.
 */
package com.cymedor.qlsc.core.bean.me;

public class ZiChanBean {
}
