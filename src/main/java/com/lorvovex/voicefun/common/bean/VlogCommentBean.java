/*
 * Binds the static resource type key "vlog_comment" to a plain String payload and returns null as
 * its DAO.
 */
package com.lorvovex.voicefun.common.bean;

import org.greenrobot.greendao.AbstractDao;

/**
 * vlog 评论 资源bean
 */
public class VlogCommentBean extends StaticResourceBean.StaticResourceItem<String> {

    @Override
    public String getStaticResourceType() {
        return "vlog_comment";
    }

    @Override
    public AbstractDao getDbDao() {
        return null;
    }
}
