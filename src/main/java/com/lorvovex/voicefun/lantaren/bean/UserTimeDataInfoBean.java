package com.lorvovex.voicefun.lantaren.bean;

public class UserTimeDataInfoBean {
    public long startTime; //开始时间
    public long updateTime; //更新时间
    public String currentRuleNo; //当前任务id
    /**
     * 1 means not started, 2 means started.
     */
    public int currentTaskState; //当前任务是否自动 1 没开启 2 开开启
    public int userId; //用户id
    public int availableNum; //限时玩法次数
    public int maxTaskNum; //可做任务最大数量
    public long createTime;
}
