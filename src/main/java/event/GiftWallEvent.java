/*
 * Wraps a single GiftWallInfo in a public field set by the constructor.
 */
package event;

import com.lorvovex.voicefun.userCenter.bean.GiftWallInfo;

public class GiftWallEvent {

    public GiftWallEvent(GiftWallInfo giftInfo) {
        this.giftInfo = giftInfo;
    }

    public GiftWallInfo giftInfo;
}
