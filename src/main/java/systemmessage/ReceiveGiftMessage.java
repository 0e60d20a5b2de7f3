/*
 * A GoodsMessage subtype with no additions; parsing the JSON string is left entirely to
 * GoodsMessage.
 */
package systemmessage;

import app.chatmessage.GoodsMessage;

/**
 * System command 30001 as stored in the chat history: goods (goodsType, goodsId, goodsNum) sent
 * by userInfo.
 */
public class ReceiveGiftMessage extends GoodsMessage {

    public ReceiveGiftMessage(String jsonStr) {
        super(jsonStr);
    }
}
