/*
 * Empty class with no fields, so parsing into it keeps nothing.
 */
package com.cymedor.qlsc.core.bean.goods;

public class OrderDetailBean {
}
