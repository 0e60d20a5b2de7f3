/*
 * Colors text with a fixed green and carries the id and nickname of the mentioned user, read back
 * through the getters. When rebuilt from a Parcel it restores only the color, so the id and
 * nickname stay null.
 */
package com.lorvovex.voicefun.utils;

import android.os.Parcel;
import android.text.style.ForegroundColorSpan;

import androidx.annotation.NonNull;

public class ActiveAtSpan extends ForegroundColorSpan {
    private String userId;
    private String userNick;

    public ActiveAtSpan(String atUserId, String atUserNick) {
        super(0xff00b51c); // 绿色
        this.userId = atUserId;
        this.userNick = atUserNick;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserNick() {
        return userNick;
    }

    public ActiveAtSpan(@NonNull Parcel src) {
        super(src);
    }
}
