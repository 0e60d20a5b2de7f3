/*
 * Holds room luck ranking data: a single entry, held separately, plus a list of entries, all of
 * the same nested type, with room id, picture, name, score and room type. The nested type exposes
 * public fields and has no accessors.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import java.util.List;

public class RoomLuckRanksInfoBean {
    public RoomLuckRankInfoBean roomLuckRankInfoBean;
    public List<RoomLuckRankInfoBean> rankInfoBeanList;

    /**
     * This is an inner (non-static) class, so creating one with new needs an enclosing
     * RoomLuckRanksInfoBean instance.
     */
    public class RoomLuckRankInfoBean {
        public int roomId;
        public String roomPic;
        public String roomName;
        public int score;
        public int roomType;
    }

    public List<RoomLuckRankInfoBean> getRankInfoBeanList() {
        return rankInfoBeanList;
    }

    public RoomLuckRankInfoBean getRoomLuckRankInfoBean() {
        return roomLuckRankInfoBean;
    }

    public void setRankInfoBeanList(List<RoomLuckRankInfoBean> rankInfoBeanList) {
        this.rankInfoBeanList = rankInfoBeanList;
    }

    public void setRoomLuckRankInfoBean(RoomLuckRankInfoBean roomLuckRankInfoBean) {
        this.roomLuckRankInfoBean = roomLuckRankInfoBean;
    }
}
