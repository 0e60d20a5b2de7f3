/*
 * Response holder pairing one system time with a map of time values keyed by integer id.
 */
package com.lorvovex.voicefun.friend.bean.resp;

import java.util.HashMap;

public class FriendActiveTimeBean {
    public long time; // 系统时间
    public HashMap<Integer, Long> userTime;
}
