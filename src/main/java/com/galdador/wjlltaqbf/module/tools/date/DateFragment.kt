/*
 * Shows a date screen and a full-screen month-picker dialog, keeping the chosen date in a
 * DateViewModel scoped to the activity. The dialog pages through months with a ViewPager2 whose
 * centre position, 50000, maps to the year and month in effect when the dialog opened.
 * calculateYearMonth converts any page index into a year and month, both to build each page and to
 * update the dialog's year and month values on every swipe. While the dialog is open,
 * vm.currentDate holds the working date. Only the sure button copies it into vm.selectDate, whose
 * observer then rewrites vm.begin as text. The companion start method opens this screen inside
 * FragmentAttachActivity.
 */
package com.galdador.wjlltaqbf.module.tools.date

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.mlkit_vision_common.Months
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.data.bean.DatePlan
import com.galdador.wjlltaqbf.databinding.DialogDateSelectBinding
import com.galdador.wjlltaqbf.databinding.FragmentDateBinding
import dagger.hilt.android.AndroidEntryPoint
import java.util.Calendar

@AndroidEntryPoint
class DateFragment : Hilt_DateFragment<FragmentDateBinding>() {

    /**
     * Because the owner is the activity, any fragment of that activity that obtains DateViewModel
     * the same way shares selectDate, currentDate and begin with this screen.
     */
    private val vm: DateViewModel by viewModels(ownerProducer = { requireActivity() })

    private fun initObserve() {
        // Null selections are skipped. Month and day are zero-padded to two digits, so month 3 and
        // day 7 become 03 and 07 in begin.
        vm.selectDate.observe(viewLifecycleOwner) {
            it?.let {
                vm.begin.value =
                    "${it.year}-${"%02d".format(it.month)}-${"%02d".format(it.day)}"
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())

        binding.vm = vm
        binding.page = this

        initObserve()
    }

    fun selectDate() {
        val dialogBinding = DialogDateSelectBinding.inflate(layoutInflater)
        // Lets the year and month LiveData bound in the dialog layout update while the fragment's
        // view is alive.
        dialogBinding.lifecycleOwner = viewLifecycleOwner

        Dialog(requireContext()).apply {
            setContentView(dialogBinding.root)
            // Outside touches cannot close the dialog, so the cancel and sure buttons are the
            // on-screen ways to dismiss it.
            setCanceledOnTouchOutside(false)
            window?.apply {
                setBackgroundDrawableResource(android.R.color.transparent)
                val lp = WindowManager.LayoutParams().apply {
                    copyFrom(attributes)
                    width = WindowManager.LayoutParams.MATCH_PARENT
                    height = WindowManager.LayoutParams.MATCH_PARENT
                    gravity = Gravity.CENTER
                }
                attributes = lp
            }

            // Starts from the committed selection if one exists, otherwise from the current
            // calendar year and Months.current().
            val selectYear = vm.selectDate.value?.year
                ?: Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
                    .get(Calendar.YEAR)
            val year = MutableLiveData(selectYear)
            val selectMonth = vm.selectDate.value?.month ?: Months.current()
            val month = MutableLiveData(selectMonth)
            dialogBinding.year = year
            dialogBinding.month = month

            // Reset every time the dialog opens, so a working date left by a cancelled dialog is
            // discarded.
            vm.currentDate.value =
                vm.selectDate.value
                    ?: DatePlan(
                        Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
                            .get(Calendar.YEAR),
                        Months.current(),
                        Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
                            .get(Calendar.DAY_OF_MONTH)
                    )

            // year.value was just set to a non-null value, so this fallback does not trigger.
            // Capturing the value once keeps the page-to-month mapping fixed while swipes keep
            // changing year and month.
            val initialYear = year.value
                ?: Calendar.getInstance().apply { timeInMillis = System.currentTimeMillis() }
                    .get(Calendar.YEAR)
            val initialMonth = month.value ?: Months.current()

            dialogBinding.viewPager.adapter = object : FragmentStateAdapter(requireActivity()) {

                // With the start at 50000, this gives 50000 pages before and 49999 after it,
                // roughly 4166 years each way.
                override fun getItemCount(): Int = 99999

                override fun createFragment(position: Int): Fragment {
                    val yearMonth = calculateYearMonth(position, initialYear, initialMonth)
                    return DateSelectFragment.newInstance(yearMonth.first, yearMonth.second)
                }
            }

            // Page 50000 is offset zero in calculateYearMonth. The callback is registered after
            // this jump, so the header keeps its start values until the first swipe.
            dialogBinding.viewPager.setCurrentItem(50000, false)
            dialogBinding.viewPager.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {

                override fun onPageSelected(position: Int) {
                    val yearMonth = calculateYearMonth(position, initialYear, initialMonth)
                    year.value = yearMonth.first
                    month.value = yearMonth.second
                }
            })

            dialogBinding.cancel.setOnClickListener {
                dismiss()
            }
            dialogBinding.sure.setOnClickListener {
                // Committing triggers the observer in initObserve, which refreshes begin from the
                // new selection.
                vm.selectDate.value = vm.currentDate.value
                dismiss()
            }

            create()
            show()
        }
    }

    /**
     * 计算滑动页面对应的年月
     */
    private fun calculateYearMonth(position: Int, year: Int, month: Int): Pair<Int, Int> {
        // Adds the page's distance from 50000 to the month, then carries whole years. From year 10
        // month 11, position 50003 gives 14, which becomes year 11 month 2. Position 49989 gives
        // 0, which becomes year 9 month 12.
        var newYear = year
        var newMonth = month + (position - 50000)
        while (newMonth > 12) {
            newMonth -= 12
            newYear++
        }
        while (newMonth < 1) {
            newMonth += 12
            newYear--
        }
        return Pair(newYear, newMonth)
    }

    companion object {
        /**
         * Fragments and activities start the intent themselves; any other LifecycleOwner is handed
         * to ContextUtils.startActivity.
         */
        fun start(lifecycleOwner: LifecycleOwner) {
            val intent = Intent(ContextUtils.getContext(lifecycleOwner), FragmentAttachActivity::class.java)
            val bundle = Bundle()
            // This uses the same "fragmentClass" key as ToolsFragment, so FragmentAttachActivity
            // hosts this fragment.
            bundle.putSerializable("fragmentClass", DateFragment::class.java.name)
            intent.putExtras(bundle)
            when (lifecycleOwner) {
                is Fragment -> lifecycleOwner.startActivity(intent, null)
                is Activity -> lifecycleOwner.startActivity(intent, null)
                else -> ContextUtils.startActivity(lifecycleOwner, intent, null)
            }
        }
    }
}
