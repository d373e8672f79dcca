/*
 * Checks that TimeUtils.manageModeBean splits a mode answer into fields a, b, m, d, r and t in
 * order, keeps values of several digits, and leaves the fields a short answer lacks null.
 */
package com.kr.hsz.watch.ui.setting

import com.kr.hsz.watch.untils.TimeUtils
import org.junit.Assert.assertEquals
import org.junit.Test

/** The band's mode=? answer, as the settings page reads it. */
class ModeAnswerTest {

    @Test
    fun fieldsInOrderWithSeveralDigits() {
        val bean = TimeUtils.manageModeBean("a=1b=2m=10d=3r=0t=45")
        assertEquals(listOf("1", "2", "10", "3", "0", "45"), listOf(bean.a, bean.b, bean.m, bean.d, bean.r, bean.t))
    }

    @Test
    fun shortAnswerLeavesTheRestUnset() {
        val bean = TimeUtils.manageModeBean("a=0b=1")
        assertEquals(listOf("0", "1", null), listOf(bean.a, bean.b, bean.m))
    }
}
