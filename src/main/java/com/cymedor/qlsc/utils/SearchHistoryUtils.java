/*
 * Keeps search history in LitePal, keyed by the search text and the fully qualified name of a
 * caller-supplied class, so each class gets its own history. Saves and deletes run asynchronously
 * with callbacks that do nothing. searchs queries synchronously on the calling thread.
 */
package com.cymedor.qlsc.utils;

import com.cymedor.qlsc.core.bean.SearchHistoryBean;
import com.vondear.rxtool.RxTimeTool;

import java.util.List;

import org.litepal.LitePal;
import org.litepal.crud.callback.SaveCallback;
import org.litepal.crud.callback.UpdateOrDeleteCallback;

public class SearchHistoryUtils {

    /**
     * Returns a new instance on every call; the class holds no state, so any instance works the
     * same.
     */
    public static SearchHistoryUtils getInstance() {
        return new SearchHistoryUtils();
    }

    private SearchHistoryUtils(){
    }

    public void saveSearch(Class type, String searchStr) {
        SearchHistoryBean searchBean = new SearchHistoryBean();
        searchBean.setSearchStr(searchStr);
        searchBean.setSearchTime(RxTimeTool.getCurTimeMills());
        searchBean.setSearchType(type.getName());
        // With this condition, saveOrUpdate updates an existing row for the same text and type and
        // refreshes its time. It saves a new row only when none matches, so there is one entry per
        // text and type pair.
        searchBean.saveOrUpdateAsync("searchStr = ? and searchType = ?", searchStr, type.getName()).listen(new SaveCallback() {
            @Override
            public void onFinish(boolean success) {
            }
        });

    }

    public List<SearchHistoryBean> searchs(Class type) {
        return searchList(type.getName());
    }

    public void clearHistory(Class type) {
        clearSearchHistory(type.getName());
    }

    private List<SearchHistoryBean> searchList(String type) {
        // Returns at most 10 rows of this type, ordered by searchtime with no direction given,
        // which SQL treats as ascending.
        return LitePal.where("searchType = ?", type).order("searchtime").limit(10)
                .find(SearchHistoryBean.class);

    }

    private void clearSearchHistory(String type) {
        LitePal.deleteAllAsync(SearchHistoryBean.class, "searchType = ?", type).listen(new UpdateOrDeleteCallback() {
            @Override
            public void onFinish(int rowsAffected) {
            }
        });
    }

    /**
     * Removes only rows matching both the text and the type, leaving the type's other entries in
     * place.
     */
    private void deleteSameStrHistory(String searchStr, String type) {
        LitePal.deleteAllAsync(SearchHistoryBean.class, "searchStr = ? and searchType = ?", searchStr, type)
                .listen(new UpdateOrDeleteCallback() {
                    @Override
                    public void onFinish(int rowsAffected) {
                    }
                });
    }


}
