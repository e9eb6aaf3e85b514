/*
 * Shows the files of one file type in a list, backed by the SpaceViewModel shared with the host
 * activity. onViewCreated reads the type from the "FILE_TYPE" argument, sets up the adapter and
 * observes that type's list. updateAllSelected checks each item's selected flag to keep
 * allSelected in step.
 */
package com.galdador.storage.module.space

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import factory.ComponentFactory
import com.galdador.wjlltaqbf.R
import com.galdador.wjlltaqbf.data.bean.FileInfo
import com.galdador.wjlltaqbf.data.bean.FileType
import com.galdador.wjlltaqbf.databinding.FragmentSpaceListBinding
import com.galdador.wjlltaqbf.module.backup.FileItemClickListener
import com.galdador.qrcode.module.code.FunctionObserver
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpaceItemDecoration

@AndroidEntryPoint
class SpaceListFragment : Hilt_SpaceListFragment<FragmentSpaceListBinding, SpaceViewModel>() {

    /**
     * Scoped to the host activity, so lists and selection are shared with other fragments of that
     * activity and outlive this page.
     */
    val viewModelDelegate = viewModels<SpaceViewModel>({ requireActivity() })
    val spaceViewModel: SpaceViewModel get() = viewModelDelegate.value

    override val viewModel: SpaceViewModel
        get() = spaceViewModel

    /**
     * Stays null if the argument is missing or is not a FileType.
     */
    var fileType: FileType? = null
    var allSelected = false

    fun updateAllSelected() = updateAllSelected(this)

    companion object {
        // Updates the "all selected" state from the current list of this fragment's file type
        @JvmStatic
        fun updateAllSelected(fragment: SpaceListFragment) {
            val spaceViewModel = fragment.spaceViewModel
            // Nothing happens when the type has no list yet or its value is null.
            spaceViewModel.typeLiveDataMap[fragment.fileType]?.value?.let {
                // An empty list leaves allSelected as it was instead of setting it to true.
                if (it.isEmpty()) return
                // True only when every item is selected; three items with two selected gives
                // false.
                val selectAll = it.all { item -> item.selected.get() }
                if (fragment.allSelected == selectAll) return
                fragment.allSelected = selectAll
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = spaceViewModel
        // Must be set before liveDataFor below, which picks the list by this type.
        fileType = arguments?.getSerializable("FILE_TYPE") as? FileType

        binding.rvFile.addItemDecoration(SpaceItemDecoration())

        val itemAdapter = SpaceFileAdapter().apply {
            itemsByType = mapOf(
                21 to spaceViewModel.selectAll,
            )

            items = mutableListOf(
                R.id.iv_select,
            )
            backupHolder = FileItemClickListener(this@SpaceListFragment, 1)
            headerBinder = ComponentFactory(15, this@SpaceListFragment)
        }
        binding.rvFile.adapter = itemAdapter
        // The list of this type is made on first request, so a page created before the first load
        // still gets the files once they arrive.
        val liveData = spaceViewModel.liveDataFor(fileType)
        // Shows the list with its count, or the empty view.
        liveData.observe(viewLifecycleOwner, FunctionObserver(SpaceLambda(0, this, itemAdapter)))
    }
}
