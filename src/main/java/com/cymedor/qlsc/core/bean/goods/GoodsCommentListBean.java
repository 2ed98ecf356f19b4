/*
 * Serializable class with no fields, so it holds no comment data.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;

public class GoodsCommentListBean implements Serializable {
}
