/*
 * Carries a sender, a receiver array and a GraffitiBean list along with the isAllMic flag. The
 * array and the list are stored by reference, not copied.
 */
package app.event;

import com.lorvovex.voicefun.login.bean.UserInfo;
import com.lorvovex.voicefun.lantaren.view.graffiti.GraffitiBean;

import java.util.List;

public class GraffitiEvent {
    public UserInfo sender;
    public UserInfo[] receiver;
    public List<GraffitiBean> graffitiList;
    public boolean isAllMic;

    public GraffitiEvent(UserInfo sender, UserInfo[] receiver, List<GraffitiBean> graffitiList, boolean isAllMic) {
        this.sender = sender;
        this.receiver = receiver;
        this.graffitiList = graffitiList;
        this.isAllMic = isAllMic;
    }
}
