/*
 * Generic holder for one page of results: setters fill it, and readers get back only the item list
 * and the total page count.
 */
package com.lorvovex.voicefun.friend.bean;

import java.util.List;

/**
 * A page-based query result: page and pageSize of the request and pageCount pages in all.
 */
public class QueryResult<T> {
    private int page;
    private int pageSize;
    private int pageCount;
    /**
     * Stays null until setList is called, so getList can return null.
     */
    private List<T> list;

    public int getPageCount() {
        return pageCount;
    }

    public List<T> getList() {
        return list;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPageSize(int pageSize) {
        this.pageSize = pageSize;
    }

    public void setPageCount(int pageCount) {
        this.pageCount = pageCount;
    }

    public void setList(List<T> list) {
        this.list = list;
    }
}
