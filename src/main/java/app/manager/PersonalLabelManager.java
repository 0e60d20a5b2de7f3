/*
 * Indexes the static personal-label tree from StaticResourceManager and answers lookups by label
 * id and by label type. The constructor flattens the tree so that labelMap holds only leaf items,
 * keyed by dataId in traversal order. Lookups by id and by comma-separated id strings resolve
 * through that map. Lookups by type instead walk the whole tree, parents included, and several
 * single-label getters cache their first non-null result in fields. Many methods catch every
 * Throwable and return null or an empty or partial list instead of throwing.
 */
package app.manager;

import android.text.TextUtils;

import com.lorvovex.voicefun.common.bean.PersonalLabelItemBean;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import app.config2.StaticResourceManager;

/**
 * 个人标签管理
 */
public class PersonalLabelManager {
    public static final int LABEL_TYPE_1 = 1;
    public static final int LABEL_TYPE_2 = 2;
    public static final int LABEL_TYPE_3 = 3;
    public static final int LABEL_TYPE_4 = 4;
    public static final int LABEL_TYPE_5 = 5;
    public static final int LABEL_TYPE_6 = 6;
    public static final int LABEL_TYPE_9 = 9;
    public static final int LABEL_TYPE_10 = 10;

    private static PersonalLabelManager instance;

    /**
     * Caches for the getTypeXLabel getters; null means not found yet, so the tree search repeats
     * on each call until a label turns up.
     */
    public PersonalLabelItemBean typeOneLabel;
    private PersonalLabelItemBean typeThreeLabel;
    public PersonalLabelItemBean typeTwoLabel;
    public PersonalLabelItemBean typeFiveLabel;
    public PersonalLabelItemBean typeSixLabel;
    private PersonalLabelItemBean typeTenLabel;

    /**
     * Insertion order is kept, and it fixes the order in which getLabelsByIds and the
     * type-filtered lists return labels.
     */
    private Map<Integer, PersonalLabelItemBean> labelMap = new LinkedHashMap<>();
    private List<PersonalLabelItemBean> labelList;

    /**
     * Builds the id index at construction, so the label resource must already be loaded when the
     * instance is first made.
     */
    public PersonalLabelManager() {
        if (labelMap.size() == 0) {
            addLabels(getLabelList());
        }
    }

    /**
     * Depth-first: an item with a non-empty childrenList is not stored itself, only its
     * descendants are; a later leaf with the same dataId replaces the earlier one but keeps the
     * earlier map position.
     */
    private void addLabels(List<PersonalLabelItemBean> items) {
        if (items == null) return;
        for (PersonalLabelItemBean item : items) {
            if (item.childrenList != null && item.childrenList.size() > 0) {
                addLabels(item.childrenList);
            } else {
                labelMap.put(item.dataId, item);
            }
        }
    }

    public static PersonalLabelManager getInstance() {
        if (instance == null) {
            instance = new PersonalLabelManager();
        }
        return instance;
    }

    private List<PersonalLabelItemBean> getLabelList() {
        // Cached only once the resource returns non-null, so a null result is fetched again on the
        // next call.
        if (labelList == null) {
            labelList = StaticResourceManager.getInstance().getPersonalLabelItems();
        }
        return labelList;
    }

    /**
     * 根据标签类型找标签
     */
    private synchronized PersonalLabelItemBean findLabelByType(int labelType) {
        return findLabelInList(getLabelList(), labelType);
    }

    /**
     * 从列表中找标签
     *
     * @param labelItemBeans 源列表
     * @param labelType      标签类型
     */
    private PersonalLabelItemBean findLabelInList(List<PersonalLabelItemBean> labelItemBeans, int labelType) {
        // Pre-order search returns the first match, so a parent whose labelType matches wins over
        // its children.
        for (PersonalLabelItemBean labelItemBean : labelItemBeans) {
            if (labelItemBean.labelType == labelType) {
                return labelItemBean;
            }
            if (labelItemBean.childrenList.size() > 0) {
                PersonalLabelItemBean item = findLabelInList(labelItemBean.childrenList, labelType);
                if (item != null) return item;
            }
        }
        return null;
    }


    public List<String> getLabelNames(String labelIds) {
        List<String> strings = new ArrayList<>();
        try {
            // Names come back in labelMap order; any exception stops the loop and returns the
            // names gathered so far.
            List<PersonalLabelItemBean> labels = getLabelsByIds(labelIds);
            for (PersonalLabelItemBean label : labels) {
                strings.add(label.labelName);
            }
        } catch (Throwable e) {

        }
        return strings;
    }

    public String joinLabelNames(List<PersonalLabelItemBean> labels) {
        // Example: labels named A, B and C give "A、B、C"; a null or empty list gives "".
        StringBuffer sb = new StringBuffer();
        if (labels != null && labels.size() > 0) {
            for (int i = 0; i < labels.size(); i++) {
                sb.append(labels.get(i).labelName);
                if (i < labels.size() - 1) {
                    sb.append("、");
                }
            }
        }
        return sb.toString();
    }

    public List<String> toLabelNames(List<PersonalLabelItemBean> labels) {
        List<String> strings = new ArrayList<>();
        // A null list throws inside the try and yields an empty list.
        try {
            for (PersonalLabelItemBean label : labels) {
                strings.add(label.labelName);
            }
        } catch (Throwable e) {

        }
        return strings;
    }

    /**
     * 过滤已选择的标签集合
     */
    public List<PersonalLabelItemBean> filterLabels(List<PersonalLabelItemBean> labelItemBeans, String ids) {
        List<PersonalLabelItemBean> selected = new ArrayList<>();

        try {
            // Output order follows the ids string and the items come from labelItemBeans rather
            // than labelMap, matched by dataId. For ids "7,3" the result is the given item for 7,
            // then the one for 3; the contains check drops repeats, and null ids give an empty
            // list.
            String[] split = ids.split(",");
            for (String str_id : split) {
                if (!TextUtils.isEmpty(str_id)) {
                    PersonalLabelItemBean labelItem = getLabelByStringId(str_id);
                    if (labelItem != null) {
                        for (PersonalLabelItemBean item : labelItemBeans) {
                            if (item.dataId == labelItem.dataId && !selected.contains(item)) {
                                selected.add(item);
                            }
                        }
                    }
                }
            }
        } catch (Throwable e) {

        }


        return selected;
    }

    public PersonalLabelItemBean getLabelById(int labelId) {
        try {
            // Ids absent from the leaf index return null.
            return labelMap.get(labelId);
        } catch (Throwable e) {
            return null;
        }

    }

    public PersonalLabelItemBean getLabelByStringId(String labelId) {
        try {
            // Text that is not a plain integer, such as " 3" or "null", fails parseInt and returns
            // null.
            return getLabelById(Integer.parseInt(labelId));
        } catch (Throwable e) {
            return null;
        }

    }

    public List<PersonalLabelItemBean> getLabelsByIds(String labelIds) {
        List<PersonalLabelItemBean> resultList = new ArrayList<>();

        try {
            // The outer loop runs over labelMap, so results follow map order, not the order of
            // labelIds. With map order 3, 7 and labelIds "7,3", the result is [3, 7]. An id
            // repeated in labelIds is added once per repeat, and ids not in the map are dropped.
            for (Map.Entry<Integer, PersonalLabelItemBean> entry : labelMap.entrySet()) {
                // A null labelIds becomes "null,", which parses to nothing, so it yields an empty
                // list; empty segments such as those from ",," are skipped below.
                String[] split = (labelIds + ",").split(",");
                for (String str_id : split) {
                    if (!TextUtils.isEmpty(str_id)) {
                        PersonalLabelItemBean labelItem = getLabelByStringId(str_id);
                        if (labelItem != null) {
                            if (labelItem.dataId == entry.getKey()) {
                                resultList.add(labelItem);
                            }
                        }
                    }

                }
            }
        } catch (Throwable e) {

        }


        return resultList;
    }

    public List<PersonalLabelItemBean> getLabelsByTypes(String labelIds, int... labelTypeArr) {
        List<PersonalLabelItemBean> result = new ArrayList<>();

        List<PersonalLabelItemBean> ids = getLabelsByIds(labelIds);
        // Keeps the order from getLabelsByIds; a type listed twice in labelTypeArr adds each
        // matching label twice.
        for (PersonalLabelItemBean labelItem : ids) {
            for (int labelType : labelTypeArr) {
                if (labelItem.labelType == labelType)
                    result.add(labelItem);
            }
        }


        return result;
    }

    /**
     * 获取类型为10的标签
     */
    public List<PersonalLabelItemBean> getTypeTenLabels(String labelIds) {
        List<PersonalLabelItemBean> enumLabels = new ArrayList<>();
        // Unlike getTypeTenLabels2, this keeps the order of labelIds and keeps repeated ids as
        // repeated items.
        String[] split = (labelIds + ",").split(",");
        for (String str_id : split) {
            if (!TextUtils.isEmpty(str_id)) {
                PersonalLabelItemBean item = getLabelByStringId(str_id);
                if (item != null && item.labelType == LABEL_TYPE_10) {
                    enumLabels.add(item);
                }
            }
        }
        return enumLabels;
    }


    public PersonalLabelItemBean getTypeTenLabel() {

        // Filled on the first non-null search; getTypeNineLabel and getTypeFourLabel search the
        // tree on every call instead.
        if (typeTenLabel == null)
            typeTenLabel = findLabelByType(LABEL_TYPE_10);
        return typeTenLabel;
    }

    public PersonalLabelItemBean getTypeThreeLabel() {
        if (typeThreeLabel == null)
            typeThreeLabel = findLabelByType(LABEL_TYPE_3);
        return typeThreeLabel;
    }

    public List<PersonalLabelItemBean> getTypeThreeLabels(String labelIds) {
        return getLabelsByTypes(labelIds, LABEL_TYPE_3);
    }

    public PersonalLabelItemBean getFirstTypeTwoLabel(String labelIds) {
        try {
            // No type-two match makes get(0) throw, which is caught to return null; "first" means
            // first in labelMap order.
            return getLabelsByTypes(labelIds, LABEL_TYPE_2).get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    public PersonalLabelItemBean getTypeTwoLabel() {
        if (typeTwoLabel == null)
            typeTwoLabel = findLabelByType(LABEL_TYPE_2);
        return typeTwoLabel;
    }

    public PersonalLabelItemBean getFirstTypeSixLabel(String labelIds) {
        try {
            return getLabelsByTypes(labelIds, LABEL_TYPE_6).get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    public PersonalLabelItemBean getTypeSixLabel() {
        if (typeSixLabel == null)
            typeSixLabel = findLabelByType(LABEL_TYPE_6);
        return typeSixLabel;
    }

    /**
     * Not cached, so each call walks the label tree again.
     */
    public PersonalLabelItemBean getTypeNineLabel() {

        return findLabelByType(LABEL_TYPE_9);
    }

    public List<PersonalLabelItemBean> getTypeNineLabels(String labelIds) {
        List<PersonalLabelItemBean> enumLabels = new ArrayList<>();
        // Same scan as getTypeTenLabels, kept in labelIds order but filtered to type nine.
        String[] split = (labelIds + ",").split(",");
        for (String str_id : split) {
            if (!TextUtils.isEmpty(str_id)) {
                PersonalLabelItemBean item = getLabelByStringId(str_id);
                if (item != null && item.labelType == LABEL_TYPE_9) {
                    enumLabels.add(item);
                }
            }
        }
        return enumLabels;
    }

    public PersonalLabelItemBean getTypeFourLabel() {
        return findLabelByType(LABEL_TYPE_4);
    }

    public List<PersonalLabelItemBean> getTypeTenLabels2(String labelIds) {
        // Ordered by labelMap, whereas getTypeTenLabels keeps the order of labelIds.
        return getLabelsByTypes(labelIds, LABEL_TYPE_10);
    }

    public List<PersonalLabelItemBean> getTypeTwoLabels(String labelIds) {
        return getLabelsByTypes(labelIds, LABEL_TYPE_2);
    }

    public PersonalLabelItemBean getFirstTypeFiveLabel(String labelIds) {
        try {
            return getLabelsByTypes(labelIds, LABEL_TYPE_5).get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    public PersonalLabelItemBean getTypeFiveLabel() {
        if (typeFiveLabel == null)
            typeFiveLabel = findLabelByType(LABEL_TYPE_5);
        return typeFiveLabel;
    }


    public PersonalLabelItemBean getFirstTypeOneLabel(String labelIds) {
        try {
            // Returns null when no type-one label matches, because the empty list's get(0) throws
            // and is caught.
            return getLabelsByTypes(labelIds, LABEL_TYPE_1).get(0);
        } catch (Throwable e) {
            return null;
        }
    }

    public PersonalLabelItemBean getTypeOneLabel() {
        if (typeOneLabel == null)
            typeOneLabel = findLabelByType(LABEL_TYPE_1);
        return typeOneLabel;
    }
}
