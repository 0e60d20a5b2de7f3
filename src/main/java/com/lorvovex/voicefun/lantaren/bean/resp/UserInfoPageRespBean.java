/*
 * Response holder whose only content is the user list, read through getList; nothing here sets it.
 */
package com.lorvovex.voicefun.lantaren.bean.resp;

import java.util.List;

/**
 * A page of the room's users.
 */
public class UserInfoPageRespBean {
    private List<UserInfoRespBean> list;

    public List<UserInfoRespBean> getList() {
        return list;
    }
}
