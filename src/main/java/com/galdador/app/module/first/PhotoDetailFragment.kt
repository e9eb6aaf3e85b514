/*
 * Binds this fragment and a fragment-scoped PhotoDetailViewModel to a data-bound layout of
 * date-grouped file lists, and observes the view model's type and selection on the view's
 * lifecycle. The companion helper rebuilds the grouped list after files are removed. deleteFiles
 * and restoreFiles pass a file list to action objects, and the adapter is built lazily on first
 * access.
 */
package com.galdador.app.module.first

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.hftn.base.base.IndexedInitializer
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList
import com.galdador.wjlltaqbf.databinding.FragmentPhotoDetailBinding
import com.galdador.wjlltaqbf.module.backup.FunctionObserver

class PhotoDetailFragment : Hilt_PhotoDetailFragment<FragmentPhotoDetailBinding>() {

    companion object {
        // Drops the given files from every date group; groups left empty are removed.
        @JvmStatic
        fun removeSelectedFiles(fragment: PhotoDetailFragment, selected: List<FileBackup>) {
            if (selected.isEmpty()) return

            // A set gives constant-time membership checks and matches files by FileBackup
            // equality, so duplicates in the selection change nothing. For example, groups A[f1,
            // f2] and B[f3] with f2 and f3 selected leave only A[f1].
            val selectedSet = selected.toSet()
            val current = fragment.viewModel.list.value.orEmpty()

            val newList = current.mapNotNull { group ->
                val keep = group.files.filter { it !in selectedSet }
                if (keep.isEmpty()) null
                else FileList(date = group.date, files = keep)
            }

            fragment.viewModel.list.value = newList
            // The selection is cleared only after the list is replaced, so anything watching
            // selectList sees it empty once the removed files are already gone.
            fragment.viewModel.selectList.value = emptyList()
        }
    }

    val argsLazy = lazy(
        IndexedInitializer(7, this)
    )

    /** The date groups' list, built on first use. */
    val adapterPhoto: FileListAdapter
        get() = argsLazy.value as FileListAdapter

    private val viewModelLazy by viewModels<PhotoDetailViewModel>()

    val viewModel: PhotoDetailViewModel
        get() = viewModelLazy

    suspend fun deleteFiles(list: List<FileBackup>) = TrashFilesAction(this, list)

    suspend fun restoreFiles(list: List<FileBackup>) = RestoreFilesAction(this, list)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        // The layout variables are set before the observers are added. The observers are tied to
        // viewLifecycleOwner, so they are added again for each new view and dropped when that view
        // is destroyed.
        binding.page = this
        binding.vm = viewModel
        viewModel.type.observe(
            viewLifecycleOwner,
            FunctionObserver(
                1,
                PhotoDetailObserver(this, 0)
            )
        )
        viewModel.selectList.observe(
            viewLifecycleOwner,
            FunctionObserver(
                1,
                PhotoDetailObserver(this, 1)
            )
        )
    }
}
