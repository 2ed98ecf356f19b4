/*
 * Holds comment data for one goods item: two counts and a list of entries, each set on its own
 * with nothing tying either count to the list size.
 */
package com.cymedor.qlsc.core.bean.goods;

import java.io.Serializable;
import java.util.List;

public class GoodsCommentBean implements Serializable {
    /**
     * Primitive ints default to 0, so an unset count looks the same as a real zero.
     */
    private int total;
    private int last_total;
    private List<GoodsCommentListBean> last;

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getLast_total() {
        return last_total;
    }

    public void setLast_total(int last_total) {
        this.last_total = last_total;
    }

    public List<GoodsCommentListBean> getLast() {
        return last;
    }

    public void setLast(List<GoodsCommentListBean> last) {
        this.last = last;
    }
}
