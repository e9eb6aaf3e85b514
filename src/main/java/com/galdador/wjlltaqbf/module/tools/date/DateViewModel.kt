/*
 * Shifts a chosen date forward or backward by a typed number of days and publishes the result as a
 * year-month-day string in last. Because last is a mediator over selectDate, num and status, any
 * change to one of them reruns calculateResult, as do the companion helpers. Incomplete or invalid
 * input yields an empty string.
 */
package com.galdador.wjlltaqbf.module.tools.date

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.galdador.wjlltaqbf.data.bean.DatePlan
import java.util.Calendar

class DateViewModel : ViewModel() {
    val begin = MutableLiveData<String>()
    val num = MutableLiveData("")
    val status = MutableLiveData(false)

    val selectDate = MutableLiveData<DatePlan?>()
    val currentDate = MutableLiveData<DatePlan?>()
    val last = MediatorLiveData<String?>()

    // Extra binding variables, keyed by variable id
    val moreData = mapOf<Int, Any>(18 to currentDate)

    init {
        last.addSource(selectDate) { calculateResult() }
        last.addSource(num) { calculateResult() }
        last.addSource(status) { calculateResult() }
    }

    private fun calculateResult() {
        val dateInput = selectDate.value
        val daysInput = num.value
        val isFuture = status.value ?: false

        // A missing date or a blank day count clears the result instead of computing one.
        if (dateInput == null || daysInput.isNullOrBlank()) {
            last.value = ""
            return
        }

        // Text that is not a number or is out of Int range, such as "5a", also clears it.
        val daysToAdd = daysInput.toIntOrNull() ?: run {
            last.value = ""
            return
        }

        // When status is false the shift goes backward, so num "3" becomes -3 days.
        val effectiveDays = if (isFuture) daysToAdd else -daysToAdd
        // Zero days echoes the input fields without passing them through Calendar.
        if (effectiveDays == 0) {
            last.value = "${dateInput.year}-${dateInput.month}-${dateInput.day}"
            return
        }

        // DatePlan months are 1-based while Calendar months are 0-based, and adding 3 days to day
        // 30 of a 31-day month rolls over to day 2 of the next month.
        val calendar = Calendar.getInstance().apply {
            set(Calendar.YEAR, dateInput.year)
            set(Calendar.MONTH, dateInput.month - 1)
            set(Calendar.DAY_OF_MONTH, dateInput.day)
            set(Calendar.HOUR_OF_DAY, 0)
            set(Calendar.MINUTE, 0)
            set(Calendar.SECOND, 0)
            set(Calendar.MILLISECOND, 0)
        }
        calendar.add(Calendar.DATE, effectiveDays)
        val resultDate = DateEntity.target(
            calendar.get(Calendar.YEAR),
            calendar.get(Calendar.MONTH) + 1,
            calendar.get(Calendar.DAY_OF_MONTH)
        )
        // Parts are not zero-padded, so month 2 prints as "2".
        last.value = "${resultDate.year}-${resultDate.month}-${resultDate.day}"
    }

    /**
     * Skipping an equal value keeps the mediator from recomputing and observers from firing.
     */
    fun changeStatus(value: Boolean) {
        if (status.value == value) return
        status.value = value
    }

    /**
     * These helpers ignore their value argument, recompute from the LiveData fields and return
     * Unit as Any.
     */
    companion object {
        @JvmStatic
        fun onSelectDateChanged(vm: DateViewModel, value: DatePlan?): Any = vm.calculateResult()

        @JvmStatic
        fun onNumChanged(vm: DateViewModel, value: String?): Any = vm.calculateResult()

        @JvmStatic
        fun onStatusChanged(vm: DateViewModel, value: Boolean?): Any = vm.calculateResult()
    }
}
