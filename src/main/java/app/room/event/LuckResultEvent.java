package app.room.event;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;
import gift.GiftListEvent;

import java.util.List;

/**
 * Goods a receiver won from a lucky bag; delivered to GiftListEvent subscribers, which show them.
 */
public class LuckResultEvent extends GiftListEvent {

    public LuckResultEvent(UserInfo sender, UserInfo receiver, List<GoodsItemBean> goodsInfos) {
        super(sender, receiver, goodsInfos);
    }
}
