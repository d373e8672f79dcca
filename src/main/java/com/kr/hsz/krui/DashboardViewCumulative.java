/*
 * Adds no drawing or state of its own; each constructor forwards to DashboardViewSingle, so all
 * behaviour comes from that parent class.
 */
package com.kr.hsz.krui;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 累计使用时长仪表盘，与单次使用时长的画法相同
 */
public class DashboardViewCumulative extends DashboardViewSingle {

    public DashboardViewCumulative(Context context) {
        super(context);
    }

    public DashboardViewCumulative(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public DashboardViewCumulative(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
