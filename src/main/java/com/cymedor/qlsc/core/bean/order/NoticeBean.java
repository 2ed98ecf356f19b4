/*
 * Declares no members, so instances carry no data whatsoever.
 */
package com.cymedor.qlsc.core.bean.order;

public class NoticeBean {
}
