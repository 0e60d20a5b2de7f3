/*
 * A plain holder with no checks of its own: nothing ties total to the list size, and list stays
 * null until set.
 */
package com.lorvovex.voicefun.bussinessModel.api.bean;

import java.util.List;

/**
 * A page of a list: index is the offset of the first item, total the count over all pages.
 */
public class PageBean<T> {
    private int index;
    private int total;
    private List<T> list;

    public int getIndex() {
        return index;
    }

    public int getTotal() {
        return total;
    }

    public List<T> getList() {
        return list;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Stores the given list reference itself, with no copy.
     */
    public void setList(List<T> list) {
        this.list = list;
    }
}
