/*
 * Tests of the 数字大写 tool. Keypad buttons are tapped by resource id, and the test checks both the
 * input text and the Chinese reading beside it. Keypad visibility, multi-digit keys, decimals and
 * large units are covered. A second test covers the input rules: a leading zero is dropped, only
 * one point is kept, and delete and clear edit the input.
 */
package com.galdador.wjlltaqbf.module.tools.number

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.resource.ResourceIds
import com.galdador.wjlltaqbf.AppRobot
import com.galdador.wjlltaqbf.AppRobot.click
import com.galdador.wjlltaqbf.AppRobot.findViewByText
import com.galdador.wjlltaqbf.AppRobot.idle
import com.galdador.wjlltaqbf.AppRobot.page
import com.hftn.base.base.FragmentAttachActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NumberToolTest {

    /**
     * Taps each id in turn and idles after each, so later taps see earlier updates.
     */
    private fun FragmentAttachActivity.tap(vararg ids: Int) = ids.forEach { findViewById<View>(it).performClick(); idle() }

    private val FragmentAttachActivity.input get() = findViewById<TextView>(ResourceIds.input).text.toString()

    @Test
    fun keyedNumbersShowTheirChineseReading() {
        // The tile's icon, beside its name, takes the tap.
        (AppRobot.tab("工具").requireActivity().findViewByText("数字大写").parent as ViewGroup).getChildAt(0).performClick()
        val page = AppRobot.follow<FragmentAttachActivity>()
        val keypad = page.findViewById<View>(ResourceIds.include_layout)
        // Tapping spin hides the keypad and tapping the input shows it again.
        page.tap(ResourceIds.spin)
        assertFalse(keypad.isShown)
        page.tap(ResourceIds.input)
        assertTrue(keypad.isShown)
        // The reading is the second child of the parent of horizontal2.
        val reading = (page.findViewById<View>(ResourceIds.horizontal2).parent as ViewGroup).getChildAt(1) as TextView

        page.tap(ResourceIds.nine, ResourceIds.zero, ResourceIds.five)
        assertEquals("905", page.input)
        assertEquals("九百零五", reading.text.toString())
        page.tap(ResourceIds.clear)
        assertEquals("", reading.text.toString())
        // zero_two enters two zeros, so the input is 2026.0800; its reading spells the digits
        // after the point one by one.
        page.tap(ResourceIds.two, ResourceIds.zero, ResourceIds.two, ResourceIds.six, ResourceIds.point, ResourceIds.zero, ResourceIds.eight, ResourceIds.zero_two)
        assertEquals("二千零二十六点零八零零", reading.text.toString())
        // 1, three zero_two and 0 give six zeros plus one, then 1: nine digits, 100000001, read
        // 一亿零一.
        page.tap(ResourceIds.clear, ResourceIds.one, ResourceIds.zero_two, ResourceIds.zero_two, ResourceIds.zero_two, ResourceIds.zero, ResourceIds.one)
        assertEquals("100000001", page.input)
        assertEquals("一亿零一", reading.text.toString())
        // 1, 1, 00 and 0 give 11000, read 一万一千.
        page.tap(ResourceIds.clear, ResourceIds.one, ResourceIds.one, ResourceIds.zero_two, ResourceIds.zero)
        assertEquals("一万一千", reading.text.toString())
        // 1 and eight zero_two give 1 followed by 16 zeros, read 一亿亿.
        page.tap(ResourceIds.clear, ResourceIds.one, *IntArray(8) { ResourceIds.zero_two })
        assertEquals("一亿亿", reading.text.toString())
    }

    @Test
    fun zeroPointDeleteAndClearKeysEditTheInput() {
        val page = AppRobot.page(NumberFragment::class.java.name)
        // A zero typed into empty input is dropped, so 0 then 7 gives 7.
        page.tap(ResourceIds.zero, ResourceIds.seven)
        assertEquals("7", page.input)
        page.tap(ResourceIds.zero_two, ResourceIds.point, ResourceIds.five)
        assertEquals("700.5", page.input)
        page.tap(ResourceIds.delete)
        assertEquals("700.", page.input)
        // A second point is ignored while the input already has one.
        page.tap(ResourceIds.point)
        assertEquals("700.", page.input)
        page.tap(ResourceIds.clear)
        assertEquals("", page.input)
    }
}
