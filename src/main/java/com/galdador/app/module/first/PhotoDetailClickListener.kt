/*
 * Applies taps on the detail screen to the view model's selectList. Mode 0 toggles one FileBackup;
 * any other mode treats the item as a FileList group and toggles all its files, but only when the
 * tapped view is file_all.
 */
package com.galdador.app.module.first

import android.view.View
import com.hftn.base.base.OnItemClickListener
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList
import app.resource.ResourceIds

class PhotoDetailClickListener(private val fragment: PhotoDetailFragment, private val mode: Int) : OnItemClickListener {
    override fun onItemViewClick(root: View, v: View, item: Any, position: Int) {
        when (this.mode) {
            0 -> {
                item as FileBackup
                // A copy is edited and assigned back, so selectList receives a new list and its
                // observers run.
                val selectList = this.fragment.viewModel.selectList.value!!.toMutableList()
                if (selectList.contains(item)) {
                    selectList.remove(item)
                } else {
                    selectList.add(item)
                }
                this.fragment.viewModel.selectList.value = selectList
            }
            else -> {
                item as FileList
                if (v.id == ResourceIds.file_all) {
                    val selectList = this.fragment.viewModel.selectList.value!!.toMutableList()
                    // Toggles the whole group: deselect if all are selected, otherwise add the missing ones
                    if (selectList.containsAll(item.files)) {
                        selectList.removeAll(item.files)
                    } else {
                        // Example: group [a, b, c] with selection [a, d] gives [a, d, b, c];
                        // tapping again removes a, b and c, leaving [d].
                        selectList.addAll(item.files.filter { !selectList.contains(it) })
                    }
                    this.fragment.viewModel.selectList.value = selectList
                }
            }
        }
    }
}
