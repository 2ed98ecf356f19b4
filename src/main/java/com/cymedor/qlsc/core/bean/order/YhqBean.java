/*
 * Serializable but empty, so a serialized instance carries no data.
 */
package com.cymedor.qlsc.core.bean.order;

import java.io.Serializable;

public class YhqBean implements Serializable {
}
