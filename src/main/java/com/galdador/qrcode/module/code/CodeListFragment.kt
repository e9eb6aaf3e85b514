/*
 * Sets up a list of codes: the layout binding gets this fragment and a CodeListViewModel, and a
 * CodeListAdapter, built on first use, shares the view model's menuStates. Each change to
 * selectedRecords makes the adapter redraw every row.
 */
package com.galdador.qrcode.module.code

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentCodeListBinding
import dagger.hilt.android.AndroidEntryPoint
import app.resource.ResourceIds

@AndroidEntryPoint
class CodeListFragment : Hilt_CodeListFragment<FragmentCodeListBinding>() {

    val viewModel: CodeListViewModel by viewModels<CodeListViewModel>()

    /**
     * Lazy because the view model can't be had before the fragment is attached.
     */
    val itemAdapterLazy = lazy {
        CodeListAdapter(this).apply {
            extra = viewModel.menuStates
            clickIds = listOf(ResourceIds.code_all)
            itemClickListener = CodeItemClickHandler(this@CodeListFragment, 1)
        }
    }
    private val itemAdapter by itemAdapterLazy

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        binding.page = this
        binding.vm = viewModel
        // Tying the observer to viewLifecycleOwner removes it when the view is destroyed, so a
        // recreated view does not stack extra observers.
        viewModel.selectedRecords.observe(viewLifecycleOwner) {
            itemAdapter.notifyDataSetChanged()
        }
    }
}
