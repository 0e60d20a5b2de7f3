/*
 * Wraps a GraffitiBean list, keeping the caller's list object, so later changes to it appear here.
 */
package app.event;

import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

public class GraffitiListEvent {
    
    public List<GraffitiBean> graffitiList;

    public GraffitiListEvent(List<GraffitiBean> dataList){
        this.graffitiList = dataList;
    }
}
