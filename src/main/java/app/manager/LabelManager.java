/*
 * Caches label items from StaticResourceManager in a map keyed by label id. getLabel loads the map
 * on first use and returns null while it is empty; loadLabels can be called again to rebuild it
 * from the current resource list.
 */
package app.manager;

import com.lorvovex.voicefun.common.bean.LabelItemBean;

import java.util.HashMap;
import java.util.List;

import app.config2.StaticResourceManager;

public class LabelManager {

    private final static LabelManager INSTANCE = new LabelManager();
    private HashMap<String, LabelItemBean> labelMap;

    private LabelManager() {
    }

    public static LabelManager getInstance() {
        return INSTANCE;
    }

    public LabelItemBean getLabel(String id) {
        if (labelMap == null) {
            loadLabels();
        }
        // An empty map after loading means no labels exist, so every lookup gives null.
        if (labelMap.size() == 0) {
            return null;
        }
        return labelMap.get(id);
    }

    public void loadLabels() {
        if (labelMap == null) {
            labelMap = new HashMap<>();
        }


        // Clearing before refilling means a reload with no items leaves the map empty rather than
        // keeping old labels; duplicate ids keep the last item.
        labelMap.clear();
        List<LabelItemBean> labelItemBeans = StaticResourceManager.getInstance().getLabelItems();
        if (labelItemBeans == null || labelItemBeans.size() == 0) {

        } else {
            for (LabelItemBean labelItemBean : labelItemBeans) {
                labelMap.put(labelItemBean.id, labelItemBean);
            }
        }
    }

}
