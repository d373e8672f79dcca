/*
 * Labels y values as hours with at most one decimal place: 2.0 becomes "2小时" and 1.5 becomes
 * "1.5小时".
 */
package com.kr.hsz.watch.ui.screen_use_time

import com.github.mikephil.charting.formatter.ValueFormatter
import java.text.DecimalFormat

/**
 * 纵坐标：使用时长（小时）
 */
class YAxisValueFormatter : ValueFormatter() {
    private val mFormat = DecimalFormat("0.#")

    override fun getFormattedValue(value: Float): String {
        return "${mFormat.format(value)}小时"
    }
}
