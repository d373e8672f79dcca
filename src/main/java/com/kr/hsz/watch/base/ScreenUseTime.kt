/*
 * Wraps a screen use time kept as text, empty by default.
 */
package com.kr.hsz.watch.base

data class ScreenUseTime(
    var time: String = "",
) {
    override fun toString(): String {
        return "ScreenUseTime(time=$time)"
    }
}
