/*
 * Holds, for an event subscriber, who sent lucky-bag goods, who got them and which goods they
 * were.
 */
package gift;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import java.util.List;

/**
 * Goods won from a lucky bag, shown as a list from sender to receivers.
 */
public class GiftListEvent {
    /**
     * sender and receivers are each one UserInfo; receivers is not a list.
     */
    public UserInfo sender;
    public UserInfo receivers;
    public List<GoodsItemBean> gifts;

    /**
     * Stores the given references without copying, so later changes to the list show through.
     */
    public GiftListEvent(UserInfo sender, UserInfo receivers, List<GoodsItemBean> gifts) {
        this.sender = sender;
        this.receivers = receivers;
        this.gifts = gifts;
    }
}
