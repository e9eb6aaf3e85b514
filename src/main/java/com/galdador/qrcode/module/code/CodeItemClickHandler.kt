/*
 * Turns taps on items in a CodeListFragment list into changes to the view model's record selection
 * while edit mode is on. The kind fixed at construction decides how items are read. Kind 0 items
 * are single CodeRecords, and kind 1 items are CodeList groups. Every change copies
 * selectedRecords, edits the copy and assigns it back, so the observed value is replaced and never
 * changed in place.
 */
package com.galdador.qrcode.module.code

import android.view.View
import com.google.android.gms.internal.mlkit_vision_common.CodeResultPage
import com.hftn.base.base.OnItemClickListener
import com.galdador.wjlltaqbf.data.bean.CodeList
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import app.resource.ResourceIds

class CodeItemClickHandler(
    val fragment: CodeListFragment,
    val kind: Int
) : OnItemClickListener {
    override fun onItemViewClick(root: View, view: View, item: Any?, position: Int) {
        when (kind) {
            0 -> {
                val data = item as CodeRecord
                // A null edit-mode value counts as off, so the tap opens the result page instead.
                val mode = fragment.viewModel.editMode.value == true
                if (mode) {
                    val list = mutableListOf<CodeRecord>().apply {
                        addAll(
                            fragment.viewModel.selectedRecords.value!!
                        )
                    }
                    // Toggles a single record: tapping a selected record removes it, and tapping
                    // any other adds it.
                    if (list.contains(data)) list.remove(data) else list.add(data)
                    fragment.viewModel.selectedRecords.value = list
                } else {
                    CodeResultPage.open(fragment, data)
                }
            }

            else -> {
                val data = item as CodeList
                if (view.id == ResourceIds.code_all) {
                    val mode = fragment.viewModel.editMode.value == true
                    if (!mode) return
                    val list = mutableListOf<CodeRecord>().apply {
                        addAll(
                            fragment.viewModel.selectedRecords.value!!
                        )
                    }
                    // If every record of the group is already selected, the tap deselects all of
                    // them. Otherwise only the missing ones are added, so nothing is duplicated.
                    // For example, group {a,b} with selection {a} adds only b.
                    if (list.containsAll(data.codes)) list.removeAll(data.codes) else list.addAll(
                        data.codes.filterNot(list::contains)
                    )
                    fragment.viewModel.selectedRecords.value = list
                }
            }
        }
    }
}
