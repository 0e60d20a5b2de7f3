/*
 * Records the details of one goods send, including combo data and the parties involved. The
 * receiver array and goods item are stored by reference.
 */
package app.event;

import com.lorvovex.voicefun.common.bean.GoodsItemBean;
import com.lorvovex.voicefun.login.bean.UserInfo;

public class GiftSendEvent {
    public UserInfo sender;
    public UserInfo[] receiver;
    public GoodsItemBean goodsInfo;
    public int goodsSendId;
    public int giftNum;
    public int goodsSendType;
    public int notice;
    public int allMic;
    public long comboId;
    public int comboTimes;
    public boolean isCast;
    /**
     * The constructor never sets nickname, so it stays null until assigned directly.
     */
    public String nickname;

    /**
     * The argument order differs from the field order: goodsSendId comes after comboTimes, and
     * allMic comes last, after isCast.
     */
    public GiftSendEvent(UserInfo sender, UserInfo[] receiver, GoodsItemBean goodsInfo, int giftNum, int goodsSendType, int notice, long comboId, int comboTimes, int goodsSendId, boolean isCast, int allMic) {
        this.sender = sender;
        this.receiver = receiver;
        this.goodsInfo = goodsInfo;
        this.goodsSendId = goodsSendId;
        this.giftNum = giftNum;
        this.goodsSendType = goodsSendType;
        this.comboId = comboId;
        this.comboTimes = comboTimes;
        this.notice = notice;
        this.isCast = isCast;
        this.allMic = allMic;
    }
}
