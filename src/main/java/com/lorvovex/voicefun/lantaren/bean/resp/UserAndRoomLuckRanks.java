/*
 * Combines the room luck ranking and the user luck ranking into one object, exposing both as
 * public fields that also have getters and setters.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

public class UserAndRoomLuckRanks {
    public RoomLuckRanksInfoBean roomLuckRanksInfoBean;
    /**
     * The fully qualified name points to the UserLuckRanksInfoBean in this same package, so it
     * resolves to the same type as the plain name used in the accessors.
     */
    public com.lorvovex.voicefun.lantaren.bean.resp.UserLuckRanksInfoBean userLuckRanksInfoBean;

    public RoomLuckRanksInfoBean getRoomLuckRanksInfoBean() {
        return roomLuckRanksInfoBean;
    }

    public UserLuckRanksInfoBean getUserLuckRanksInfoBean() {
        return userLuckRanksInfoBean;
    }

    public void setRoomLuckRanksInfoBean(RoomLuckRanksInfoBean roomLuckRanksInfoBean) {
        this.roomLuckRanksInfoBean = roomLuckRanksInfoBean;
    }

    public void setUserLuckRanksInfoBean(UserLuckRanksInfoBean userLuckRanksInfoBean) {
        this.userLuckRanksInfoBean = userLuckRanksInfoBean;
    }
}
