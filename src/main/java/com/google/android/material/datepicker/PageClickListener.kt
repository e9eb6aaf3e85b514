package com.google.android.material.datepicker

import android.view.View
import android.widget.TextView
import app.resource.ResourceIds
import com.galdador.wjlltaqbf.module.tools.number.NumberFragment

/**
 * The app's own merged click listener, which R8 moved into this package. Each id is the listener
 * of one page, picked in onClick.
 */
class PageClickListener(private val id: Int, private val target: Any?) : View.OnClickListener {

    override fun onClick(view: View) {
        when (id) {
            // The keypad of NumberFragment: spin hides it, clear and delete edit the input, the
            // point adds a decimal point, and every other key (digits and 00) types its digits.
            5 -> {
                val vm = (target as NumberFragment).viewModel
                val text = vm.input.value.orEmpty()
                when (view.id) {
                    ResourceIds.spin -> vm.show.value = false
                    ResourceIds.clear -> vm.input.value = ""
                    ResourceIds.delete -> vm.input.value = text.dropLast(1)
                    ResourceIds.point -> if ('.' !in text) vm.input.value = "$text."
                    else -> (view as TextView).text.forEach(vm::appendDigit)
                }
            }
            else -> throw IllegalArgumentException("no listener $id")
        }
    }
}
