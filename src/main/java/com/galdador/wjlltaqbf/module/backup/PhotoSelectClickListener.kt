/*
 * Edits PhotoBackupFragment's selectList in response to clicks. Type 0 toggles one FileBackup. Any
 * other type treats the item as a FileList group and reacts only to clicks on the file_all view.
 * Each branch copies the list, changes the copy and assigns it back.
 */
package com.galdador.wjlltaqbf.module.backup

import android.view.View
import app.resource.ResourceIds
import com.hftn.base.base.OnItemClickListener
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList

class PhotoSelectClickListener(private val fragment: PhotoBackupFragment, private val type: Int) : OnItemClickListener {
    override fun onItemViewClick(root: View, v: View, item: Any?, position: Int) {
        when(type) {
            0 -> {
                val file = item as FileBackup
                val selected = fragment.viewModel.selectList.value!!.toMutableList()
                if (selected.contains(file)) selected.remove(file) else selected.add(file)
                fragment.viewModel.selectList.value = selected
            }
            else -> {
                val scan = item as FileList
                if (v.id == ResourceIds.file_all) {
                    val selected = fragment.viewModel.selectList.value!!.toMutableList()
                    // For example, with [a] selected and group [a,b], not all are contained, so b
                    // is added to give [a,b]. Clicking again removes both, leaving []. An empty
                    // group counts as fully contained, so nothing changes.
                    if (selected.containsAll(scan.files)) {
                        selected.removeAll(scan.files)
                    } else {
                        // Only files not already selected are added, so the same file never
                        // appears twice.
                        val addList = mutableListOf<FileBackup>()
                        for (file in scan.files) {
                            if (!selected.contains(file)) addList.add(file)
                        }
                        selected.addAll(addList)
                    }
                    fragment.viewModel.selectList.value = selected
                }
            }
        }
    }
}
