/*
 * Binds each FileList group row to a nested RecyclerView that shows that group's files.
 */
package com.galdador.wjlltaqbf.module.backup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.LayoutIds
import app.resource.ResourceIds
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.BaseViewHolder
import com.galdador.wjlltaqbf.data.bean.FileList

class FileListAdapter(private val fragment: PhotoBackupFragment) : BaseListAdapter() {

    override fun getLayoutId() = LayoutIds.item_file_list

    override fun onBindViewHolder(holder: BaseViewHolder, i: Int) {
        super.onBindViewHolder(holder, i)
        val item = getItem(i) as FileList
        // A new FileBackupAdapter is built on every bind. It is wired to PhotoSelectClickListener
        // type 0, so a tap toggles one file in selectList, and it shares the view model's
        // selectionState.
        val adapter = FileBackupAdapter(fragment).apply {
            itemClickListener = PhotoSelectClickListener(fragment, 0)
            selectionState = fragment.viewModel.selectionState
        }
        holder.itemView.findViewById<RecyclerView>(ResourceIds.recyclerView_file).apply {
            this.adapter = adapter
            // The grid has 4 columns for type 1 and 2 columns for type 2. Any other type uses a
            // vertical list.
            layoutManager = when (fragment.viewModel.type.value) {
                1 -> GridLayoutManager(fragment.requireContext(), 4)
                2 -> GridLayoutManager(fragment.requireContext(), 2)
                else -> LinearLayoutManager(fragment.requireContext())
            }
        }
        // The list is submitted only after the adapter and layout manager are attached.
        adapter.submitList(item.files)
    }
}
