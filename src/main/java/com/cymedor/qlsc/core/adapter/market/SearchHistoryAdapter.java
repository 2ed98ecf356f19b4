/*
 * Shows each SearchHistoryBean's stored search string as the only text in an
 * item_list_search_history row.
 */
package com.cymedor.qlsc.core.adapter.market;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.cymedor.qlsc.R;
import com.cymedor.qlsc.core.bean.SearchHistoryBean;

/*
 * 搜索箱记录
 * */
public class SearchHistoryAdapter extends BaseQuickAdapter<SearchHistoryBean, BaseViewHolder> {

    public SearchHistoryAdapter() {
        super(R.layout.item_list_search_history);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchHistoryBean item) {
        // Only tv_item is set, and the stored query text is shown as is.
        helper.setText(R.id.tv_item, item.getSearchStr());
    }
}
