/*
 * Lazily fetches face groups from StaticResourceManager, strips null and showType 1 entries from
 * each group, and indexes the rest by code so getFaceResourceInfo can answer lookups; preload only
 * triggers that first fetch.
 */
package app.manager;

import com.lorvovex.voicefun.common.bean.FacetemBean;
import com.lorvovex.voicefun.common.bean.FacetemBean.FaceResourceInfo;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import app.config2.StaticResourceManager;

public class FaceManager {
    /**
     * Filled only inside getFaceList, so it stays empty and lookups return null until that or
     * preload has run.
     */
    private Map<Integer,FaceResourceInfo> faceMap=new HashMap<>();
    private FaceManager(){

    }

    private static FaceManager instance;
    public static  FaceManager getInstance(){
        if (instance==null){
            instance=new FaceManager();
        }
        return instance;
    }


    private List<FacetemBean>faceList;
    public List<FacetemBean> getFaceList(){

        if (faceList==null){
            faceList= StaticResourceManager.getInstance().getFacetemItems();
            // With no data yet faceList stays null, so the next call tries the fetch again.
            if (faceList==null){
                return null;
            }
            //去除为空的和showType为1的item
            for (FacetemBean b:faceList){
                if (b.getFaceResourceInfoList()!=null){
                    Iterator<FaceResourceInfo> it = b.getFaceResourceInfoList().iterator();
                    while (it.hasNext()) {
                        FaceResourceInfo x = it.next();
                        if (x==null){
                            it.remove();
                        }
                        // The separate null check keeps showType from being read on an entry
                        // already removed as null.
                        if (x!=null){
                            if (x.showType==1){
                                it.remove();
                            }
                        }
                    }
                }
            }

            //把所有的face添加到map
            for (FacetemBean b:faceList) {
                if (b.getFaceResourceInfoList()!=null){
                    for (FaceResourceInfo i:b.getFaceResourceInfoList()) {
                        // A code repeated across groups keeps the last entry seen.
                        faceMap.put(i.code,i);
                    }
                }
            }
        }
        return faceList;
    }

    public FaceResourceInfo getFaceResourceInfo(int code){
       return faceMap.get(code);
    }

    /**
     * 预加载一下
     */
    public void preload(){
        getFaceList();
    }
}
