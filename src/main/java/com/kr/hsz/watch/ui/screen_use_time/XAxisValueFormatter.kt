/*
 * Turns a bar's x position into an index into list and labels the bar with TimeUtils.getYR of that
 * entry's create_time. A position outside list throws.
 */
package com.kr.hsz.watch.ui.screen_use_time

import com.github.mikephil.charting.charts.BarChart
import com.github.mikephil.charting.formatter.ValueFormatter
import com.kr.hsz.watch.db.ScreenTimeBean
import com.kr.hsz.watch.untils.TimeUtils

/**
 * 横坐标：每根柱子的日期 MM月dd日
 */
class XAxisValueFormatter(chart: BarChart, private val list: List<ScreenTimeBean>) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String {
        return TimeUtils.getYR(list[value.toInt()].create_time)
    }
}
