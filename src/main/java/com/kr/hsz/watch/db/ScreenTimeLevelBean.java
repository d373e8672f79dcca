package com.kr.hsz.watch.db;

/**
 * 每天使用各等级的时长
 */
public class ScreenTimeLevelBean {

    public long id;
    public long time;//等级达到的时间
    public long create_time;//创建时间
    public int level;//等级
}
