/*
 * Serializable class with no fields, so parsing into it keeps nothing.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class ShopBean implements Serializable {
}
