/*
 * One province entry for IndexListAdapter together with its cities, plus a comparator that orders
 * any Indexable items by their index string.
 */
package com.lorvovex.voicefun.userCenter.bean;

import media.IndexListAdapter;

import java.util.Comparator;
import java.util.List;

public class ProvinceItemBean implements IndexListAdapter.Indexable {
    public String name;
    public String index;
    public List<CityItemBean> cityList;

    @Override
    public String getName() {
        return name;
    }

    @Override
    public String getIndex() {
        return index;
    }

    public static class PinyinComparator implements Comparator<IndexListAdapter.Indexable> {
        @Override
        public int compare(IndexListAdapter.Indexable o1, IndexListAdapter.Indexable o2) {
         // The comparator puts "@" first and "#" last before falling back to the plain string
         // compare, so indexes B, #, A, @ sort to @, A, B, #.
         if (o1.getIndex().equals("@") || o2.getIndex().equals("#")) {
                return -1;
            } else if (o1.getIndex().equals("#") || o2.getIndex().equals("@")) {
                return 1;
            } else {
                return o1.getIndex().compareTo(o2.getIndex());
            }
     }
    }
}
