package systemmessage;

import app.chatmessage.GoodsMessage2;

/**
 * System commands 40001, 80001 and 80002: a goods broadcast (lucky draw result of luckType, fly
 * star); posted messages reach GoodsMessage2 subscribers.
 */
public class GoodsBroadcastMessage extends GoodsMessage2 {

    public GoodsBroadcastMessage(String jsonStr) {
        super(jsonStr);
    }
}
