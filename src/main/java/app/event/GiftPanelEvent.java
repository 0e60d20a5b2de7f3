/*
 * Bundles a gift panel bean, receiver array, index and isNotice value. The constructor stores the
 * array reference itself, so later edits to that array show through here.
 */
package app.event;

import com.lorvovex.voicefun.gift.bean.BaseGiftPanelBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

public class GiftPanelEvent {
    public BaseGiftPanelBean giftPanelBean;
    public UserInfo[] receivers;
    public int index;
    public int isNotice;

    public GiftPanelEvent(BaseGiftPanelBean baseGiftPanelBean, UserInfo[] receivers, int index, int isNotice) {
        this.giftPanelBean = baseGiftPanelBean;
        this.receivers = receivers;
        this.index = index;
        this.isNotice = isNotice;
    }
}
