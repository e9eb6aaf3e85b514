/*
 * Tests of the date tool, opened from the 工具 tab. A start day is picked in a month dialog whose
 * ViewPager2 pages months around a middle position. A day count is typed, and 之后 or 之前 shows the
 * date that many days later or earlier. Helpers reach the date row, the count EditText and the
 * result TextView by their child index in the page root. One test also reads the month page's view
 * model through its delegate and checks that Hilt's factory built it. The other test checks that
 * cancel, a missing date, a blank count or a bad count leave the result empty.
 */
package com.galdador.wjlltaqbf.module.tools.date

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.lifecycle.ViewModel
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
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
import org.robolectric.shadows.ShadowDialog
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DateToolTest {

    /**
     * The cast fails the test if the hosted page is not a DateFragment.
     */
    private val FragmentAttachActivity.binding get() = (page() as DateFragment).binding

    /** Taps the date row and pages the month dialog to [year]-[month]; returns that month's page. */
    private fun FragmentAttachActivity.openMonth(year: Int, month: Int): DateSelectFragment {
        // The date row is the first child of the page root.
        binding.root.let { (it as ViewGroup).getChildAt(0) }.performClick()
        idle()
        val dialog = ShadowDialog.getLatestDialog()
        val pager = dialog.findViewById<ViewPager2>(ResourceIds.view_pager)
        val now = Calendar.getInstance()
        // The current month sits at 50000. Calendar.MONTH counts from 0, hence the extra -1. When
        // the target is the current month, year*12+month minus year*12 minus (month-1) minus 1 is
        // 0, giving 50000; each month earlier subtracts 1.
        val position = 50000 + year * 12 + month - now[Calendar.YEAR] * 12 - now[Calendar.MONTH] - 1
        pager.setCurrentItem(position, false)
        idle()
        // ViewPager2's FragmentStateAdapter tags each page fragment "f" plus its item id, here the
        // position.
        return supportFragmentManager.findFragmentByTag("f$position") as DateSelectFragment
    }

    /**
     * The grid is the first child of the month page's root; only its laid-out children are listed,
     * in order.
     */
    private fun DateSelectFragment.cells(): List<View> =
        (binding.root as ViewGroup).getChildAt(0).let { it as RecyclerView }
            .let { grid -> (0 until grid.childCount).map(grid::getChildAt) }

    private fun DateSelectFragment.tapDay(day: String) {
        cells().first { it.findViewByText(day) != null }.performClick()
        idle()
    }

    private fun dialogButton(text: String) {
        ShadowDialog.getLatestDialog().window!!.decorView.findViewByText(text)!!.performClick()
        idle()
    }

    private fun FragmentAttachActivity.count(days: String) {
        (binding.root as ViewGroup).getChildAt(1).let { it as EditText }.setText(days)
        idle()
    }

    /**
     * The result is the root's last child.
     */
    private val FragmentAttachActivity.result get() =
        ((binding.root as ViewGroup).let { it.getChildAt(it.childCount - 1) } as TextView).text.toString()

    @Test
    fun pickedDayPlusDaysAfterOrBeforeGivesTheDate() {
        // The tile's icon, beside its name, takes the tap.
        (AppRobot.tab("工具").requireActivity().findViewByText("日期计算").parent as ViewGroup).getChildAt(0).performClick()
        val page = AppRobot.follow<FragmentAttachActivity>()
        assertTrue(page.page() is DateFragment)

        val march = page.openMonth(2024, 3)
        assertTrue(ShadowDialog.getLatestDialog().window!!.decorView.findViewByText("2024年3月") != null)
        // Sunday first: 2024-03-01 is a Friday, so five blank cells, then day 1 with its lunar day.
        val cells = march.cells()
        assertTrue(cells.take(5).all { it.findViewByText("1") == null })
        assertTrue(cells[5].findViewByText("1") != null && cells[5].findViewByText("廿一") != null)
        // The month page's view model is built by the Hilt graph (HiltViewModelFactory's
        // ViewModelComponent), which hands it the page's year and month.
        val vm = march.javaClass.getDeclaredField("vm\$delegate").apply { isAccessible = true }
            .get(march).let { (it as Lazy<*>).value as DateSelectViewModel }
        assertEquals(2024 to 3, vm.year.value to vm.month.value)
        // A closeable whose class name contains HiltViewModelFactory shows that the view model
        // came from Hilt's factory.
        assertTrue(viewModelCloseables(vm).any { it!!.javaClass.name.contains("HiltViewModelFactory") })

        march.tapDay("1")
        dialogButton("确定")
        assertFalse(ShadowDialog.getLatestDialog().isShowing)
        assertTrue(page.findViewByText("2024-03-01").isShown)

        // 2024-03-01 plus 30 days is 2024-03-31. Minus 30 days is 2024-01-31, because February
        // 2024 has 29 days. The result has no zero padding.
        page.count("30")
        page.click("之后")
        assertEquals("2024-3-31", page.result)
        page.click("之前")
        assertEquals("2024-1-31", page.result)
    }

    @Test
    fun cancelNoDateBlankOrBadCountGiveNoResult() {
        // Opens the date page directly by fragment class name; a count with no date picked gives
        // no result.
        val page = AppRobot.page(DateFragment::class.java.name)
        page.count("30")
        assertEquals("", page.result)

        page.openMonth(2024, 3).tapDay("2")
        // Cancel leaves no date, so the count typed earlier still gives nothing.
        dialogButton("取消")
        assertEquals("", page.result)

        page.openMonth(2024, 3).tapDay("2")
        dialogButton("确定")
        // 2024-2-1 is 30 days before 2024-03-02, so on this fresh page the count is applied
        // backwards without a direction tap.
        assertEquals("2024-2-1", page.result)
        page.count("")
        assertEquals("", page.result)
        // A count that is not a whole number clears the result.
        page.count("3x")
        assertEquals("", page.result)
    }


    /** What the view model closes when cleared: HiltViewModelFactory adds its component's lifecycle. */
    private fun viewModelCloseables(vm: ViewModel): Set<*> =
        ViewModel::class.java.getDeclaredField("mCloseables").apply { isAccessible = true }.get(vm) as Set<*>
}
