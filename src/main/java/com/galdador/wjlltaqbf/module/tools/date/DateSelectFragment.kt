/*
 * Shows a month grid of day cells and hands the tapped day to a view model shared with the host
 * activity. Year and month start from the fragment arguments; whenever either changes, the grid is
 * rebuilt and put into the list the binding renders.
 */
package com.galdador.wjlltaqbf.module.tools.date

import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import com.hftn.base.base.OnItemClickListener
import com.galdador.wjlltaqbf.data.bean.DatePlan
import com.galdador.wjlltaqbf.databinding.FragmentDateSelectBinding
import dagger.hilt.android.AndroidEntryPoint

/**
 * 功能：日历年月日选择界面
 */
@AndroidEntryPoint
class DateSelectFragment : Hilt_DateSelectFragment<FragmentDateSelectBinding>() {

    private val vm: DateSelectViewModel by viewModels()
    /**
     * Scoped to the activity, so the activity and any other fragment of it see the same
     * currentDate.
     */
    private val parentVm: DateViewModel by viewModels({ requireActivity() })

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vm = vm
        binding.parentVm = parentVm
        init()
        initObserve()
    }

    private fun init() {
        binding.onItemClick = OnItemClickListener<DatePlan> { root, v, item, position ->
            if (item.day == 0) return@OnItemClickListener
            // 将选中的日期同步给父界面
            parentVm.currentDate.value = item
        }
    }

    private fun initObserve() {
        vm.apply {
            // LiveData delivers its current value on observe, so the grid is built once at start
            // as well as on each change.
            year.observe(viewLifecycleOwner, ::onYearChanged)
            month.observe(viewLifecycleOwner, ::onMonthChanged)
        }
    }

    private fun onYearChanged(value: Int?) = updateMonthData()

    private fun onMonthChanged(value: Int?) = updateMonthData()

    private fun updateMonthData() {
        // Fallbacks match the view model's defaults, giving January 2026 when a value is missing.
        vm.list.value = vm.generateMonthData(vm.year.value ?: 2026, vm.month.value ?: 1)
    }

    companion object {
        /**
         * Static forwarders that call the private change handlers on the given fragment.
         */
        @JvmStatic
        fun onYearChanged(fragment: DateSelectFragment, value: Int?): Any = fragment.onYearChanged(value)

        @JvmStatic
        fun onMonthChanged(fragment: DateSelectFragment, value: Int?): Any = fragment.onMonthChanged(value)

        fun newInstance(year: Int, month: Int) =
            DateSelectFragment().apply {
                // These keys match the view model's saved-state keys, so the fragment arguments
                // become its starting year and month.
                arguments = bundleOf(
                    "year" to year,
                    "month" to month
                )
            }
    }
}
