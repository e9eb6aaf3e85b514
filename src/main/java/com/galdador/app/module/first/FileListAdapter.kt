/*
 * Shows the detail screen's files as groups, where each FileList row holds a nested four-column
 * grid of its files. Group rows use PhotoDetailClickListener mode 1, which reacts only to the
 * file_all view, and grid cells use mode 0 to toggle single files; both write the view model's
 * selectList.
 */
package com.galdador.app.module.first

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.resource.LayoutIds
import app.resource.ResourceIds
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.BaseViewHolder
import com.galdador.qrcode.module.code.CodeItemType
import com.galdador.wjlltaqbf.data.bean.FileList

class FileListAdapter(private val fragment: PhotoDetailFragment) : BaseListAdapter() {
    init {
        // Group rows see the selection and edit state; their select-all box toggles the group.
        states = fragment.viewModel.menuStates
        itemClickListener = PhotoDetailClickListener(fragment, 1)
        clickIds = listOf(ResourceIds.file_all)
    }

    override fun getLayoutRes(): Int {
        return LayoutIds.item_file_list
    }

    override fun onBindItem(holder: BaseViewHolder, position: Int) {
        super.onBindItem(holder, position)
        val item = getItem(position) as FileList
        val recyclerView = holder.itemView.findViewById<RecyclerView>(ResourceIds.recyclerView_file)
        // A new inner adapter and grid are built on every bind, replacing whatever a recycled row
        // held; it reads toolbarStates rather than the group rows' menuStates.
        val adapter = CodeItemType(1)
        adapter.states = this.fragment.viewModel.toolbarStates
        adapter.itemClickListener = PhotoDetailClickListener(this.fragment, 0)
        recyclerView.adapter = adapter
        recyclerView.layoutManager = GridLayoutManager(this.fragment.requireContext(), 4)
        adapter.submitList(item.files)
    }
}
