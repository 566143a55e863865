/*
 * One stored search keyword with its search time; extending LitePalSupport lets LitePal map these
 * fields to a table and save instances as rows.
 */
package com.evravex.atongmu.commonlibrary.bean;

import org.litepal.crud.LitePalSupport;

/**
 * 历史搜索关键词 表
 */

public class HisSearchData extends LitePalSupport {
    private String searchData;           //搜索关键词
    private long searchTime;             //搜索时间

    public String getSearchData() {
        return searchData;
    }

    public void setSearchData(String searchData) {
        this.searchData = searchData;
    }

    public long getSearchTime() {
        return searchTime;
    }

    public void setSearchTime(long searchTime) {
        this.searchTime = searchTime;
    }
}
