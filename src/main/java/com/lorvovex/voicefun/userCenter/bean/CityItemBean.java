/*
 * One city entry for IndexListAdapter, exposing its name and index string through the Indexable
 * getters, so ProvinceItemBean.PinyinComparator can sort it.
 */
package com.lorvovex.voicefun.userCenter.bean;

import media.IndexListAdapter;

public class CityItemBean implements IndexListAdapter.Indexable {
    public String name;
    public String index;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIndex() {
        return index;
    }
}
