/*
 * Adds no fields or behaviour: the JSON string goes straight to GoodsAnnouncementMessage's
 * constructor, which decides how it is parsed.
 */
package systemmessage;

import app.chatmessage.GoodsAnnouncementMessage;

/**
 * System commands 40001, 80001 and 80002: a goods broadcast (lucky draw result of luckType, fly
 * star); posted messages reach GoodsAnnouncementMessage subscribers.
 */
public class GoodsBroadcastMessage extends GoodsAnnouncementMessage {

    public GoodsBroadcastMessage(String jsonStr) {
        super(jsonStr);
    }
}
