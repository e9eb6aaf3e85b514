/*
 * Turns a year and month into a Sunday-first calendar grid of day cells for a month view. The
 * fragment calls generateMonthData and stores the result in list; the year and month values start
 * from saved state and fall back to January 2026.
 */
package com.galdador.wjlltaqbf.module.tools.date

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import com.galdador.wjlltaqbf.data.bean.DatePlan
import dagger.hilt.android.lifecycle.HiltViewModel
import java.util.Calendar
import javax.inject.Inject

@HiltViewModel
class DateSelectViewModel @Inject constructor(savedStateHandle: SavedStateHandle) :ViewModel() {

    /**
     * A value saved under this key, such as a fragment argument, takes precedence over the
     * default.
     */
    val year = savedStateHandle.getLiveData("year", 2026)
    val month = savedStateHandle.getLiveData("month", 1)
    val list = MutableLiveData<List<DatePlan>>(emptyList())

    fun generateMonthData(year: Int, month: Int): List<DatePlan> {
        // Day is pinned to 1 so that today's date, say the 31st, cannot roll the month forward
        // when a shorter month is set.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.DAY_OF_MONTH, 1)
            set(Calendar.YEAR, year)
            set(Calendar.MONTH, month - 1)
        }
        val lastDay = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        // 1. 获取该月第一天是周几 (SUN=1, MON=2, ..., SAT=7)
        val firstDayCal = Calendar.getInstance().apply {
            set(year, month - 1, 1, 0, 0, 0)
            set(Calendar.MILLISECOND, 0)
        }
        val firstDayStart: Long = firstDayCal.timeInMillis
        val dayOfWeek = Calendar.getInstance().apply { timeInMillis = firstDayStart }[Calendar.DAY_OF_WEEK]

        val list = mutableListOf<DatePlan>()

        // 2. 填充空白位 (0 代表是上个月残留位)
        val emptySize = if (dayOfWeek == Calendar.SUNDAY) 0 else dayOfWeek - 1
        repeat(emptySize) {
            list.add(DatePlan(0, 0, 0))
        }

        // 3. 填充当前月份的天数数据
        for (day in 1..lastDay) {
            list.add(DatePlan(year, month, day))
        }

        // 4. 补齐下个月残留位，凑满 7 的倍数，保证整周对齐
        val remaining = list.size % 7
        if (remaining != 0) {
            repeat(7 - remaining) {
                list.add(DatePlan(0, 0, 0))
            }
        }

        return list
    }
}
