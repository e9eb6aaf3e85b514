package com.galdador.storage.module.space

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.MutableLiveData
import callback.ComponentFactory
import com.galdador.wjlltaqbf.R
import com.galdador.wjlltaqbf.data.bean.FileInfo
import com.galdador.wjlltaqbf.data.bean.FileType
import com.galdador.wjlltaqbf.databinding.FragmentSpaceListBinding
import com.galdador.wjlltaqbf.module.backup.FileItemClickListener
import com.galdador.qrcode.module.code.LambdaObserver
import dagger.hilt.android.AndroidEntryPoint
import decoration.SpaceItemDecoration

@AndroidEntryPoint
class SpaceListFragment : Hilt_SpaceListFragment<FragmentSpaceListBinding, SpaceViewModel>() {

    /**
     * Scoped to the activity, so every list fragment in that activity shares one view model and
     * its per-type lists.
     */
    val viewModelDelegate = viewModels<SpaceViewModel>({ requireActivity() })
    val spaceViewModel: SpaceViewModel get() = viewModelDelegate.value

    override val viewModel: SpaceViewModel
        get() = spaceViewModel

    var fileType: FileType? = null
    var allSelected = false

    companion object {
        // Updates the "all selected" state from the current list of this fragment's file type
        @JvmStatic
        fun updateAllSelected(fragment: SpaceListFragment) {
            val spaceViewModel = fragment.spaceViewModel
            spaceViewModel.typeLiveDataMap[fragment.fileType]?.value?.let {
                // An empty list leaves allSelected unchanged; otherwise all() on an empty list
                // would set it to true.
                if (it.isEmpty()) return
                val selectAll = it.all { item -> item.selected.get() }
                // Assigns only when the value actually changes.
                if (fragment.allSelected == selectAll) return
                fragment.allSelected = selectAll
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = spaceViewModel
        // Missing arguments or a non-FileType value leave fileType null.
        fileType = arguments?.getSerializable("FILE_TYPE") as? FileType

        binding.rvFile.addItemDecoration(SpaceItemDecoration())

        val itemAdapter = SpaceFileAdapter().apply {
            itemsByType = mapOf(
                21 to spaceViewModel.loading2,
            )

            items = mutableListOf(
                R.id.iv_select,
            )
            backupHolder = FileItemClickListener(this@SpaceListFragment, 1)
            headerBinder = ComponentFactory(15, this@SpaceListFragment)
        }
        binding.rvFile.adapter = itemAdapter
        // With no list for this type, the fallback LiveData never gets a value, so the adapter
        // receives no list.
        val liveData: MutableLiveData<List<FileInfo>> = spaceViewModel.typeLiveDataMap[fileType] ?: MutableLiveData()
        // A null list is shown as empty.
        liveData.observe(viewLifecycleOwner, LambdaObserver { list: List<FileInfo>? ->
            itemAdapter.submitList(list ?: mutableListOf())
        })
    }
}
