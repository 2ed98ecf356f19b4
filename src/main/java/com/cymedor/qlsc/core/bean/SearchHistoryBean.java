/*
 * Search history row persisted through LitePal, where extending LitePalSupport supplies save and
 * delete and the three fields become columns. Only searchStr can be read back through a getter;
 * searchTime and searchType have setters only, so they can still be used in queries by column
 * name.
 */
package com.cymedor.qlsc.core.bean;

import org.litepal.crud.LitePalSupport;

public class SearchHistoryBean extends LitePalSupport {

    private String searchStr;
    private long searchTime;
    private String searchType;

    public String getSearchStr() {
        return searchStr;
    }

    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }

    public void setSearchType(String searchType) {
        this.searchType = searchType;
    }
}
