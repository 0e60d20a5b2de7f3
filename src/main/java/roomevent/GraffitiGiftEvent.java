/*
 * Plain event holder: the constructor stores its four arguments unchanged in public mutable
 * fields, so a subscriber reads the gift, the recipients and both flags directly.
 */
package roomevent;

import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

/**
 * The gift panel chose a gift to be sent as graffiti to users; sendToAll and noticeChecked are
 * 1 or 0.
 */
public class GraffitiGiftEvent {
    public BaseGiftPanelBean gift;
    public UserInfo[] users;
    public int sendToAll;
    public int noticeChecked;

    public GraffitiGiftEvent(BaseGiftPanelBean gift, UserInfo[] users, int sendToAll, int noticeChecked) {
        this.gift = gift;
        this.users = users;
        this.sendToAll = sendToAll;
        this.noticeChecked = noticeChecked;
    }
}
