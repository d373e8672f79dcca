/*
 * Holds one screen-time usage record as public mutable fields with defaults.
 */
package com.kr.hsz.watch.db;

/**
 * 每次启动计算的使用时长
 */
public class ScreenTimeBean {
    public long id;
    public long use_time;//屏幕等级使用的时长
    public int level = 1;//屏幕所处等级
    public int canUseTime = 1;
    /**
     * Starts disabled until a caller sets it true.
     */
    public boolean isEnable = false;
    public String create_time;//创建时间
}
