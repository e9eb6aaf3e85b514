/*
 * Binds each outer list row to a nested three-column grid that shows that row's codes.
 */
package com.galdador.qrcode.module.code

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.BaseViewHolder
import com.galdador.wjlltaqbf.R
import com.galdador.wjlltaqbf.data.bean.CodeList

class CodeListAdapter(val fragment: CodeListFragment) :
    BaseListAdapter() {
    override fun getLayoutId(): Int = R.layout.item_code_list

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        val recyclerViewCode: RecyclerView = holder.itemView.findViewById(R.id.recyclerView_code)
        val t = getItem(position) as CodeList


        // Every bind creates a new inner adapter and grid layout manager, so a recycled row keeps
        // no adapter from its earlier position. Clicks go to a CodeItemClickHandler tied to the
        // fragment.
        val adapter = CodeItemType(0)
        // Each inner adapter reads the fragment's viewModel toolbarStates when bound, so rows share
        // that value.
        adapter.itemClickListener = CodeItemClickHandler(fragment, 0)
        adapter.extra = fragment.viewModel.toolbarStates
        recyclerViewCode.run {
            this.adapter = adapter
            layoutManager = GridLayoutManager(fragment.requireContext(),3)

        }

        adapter.submitList(t.codes)
    }
}
