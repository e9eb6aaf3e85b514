/*
 * Runs a photo screen whose data-bound layout is fed by PhotoCleanViewModel. Each of its four
 * lists (screenshot, blurry, similar and trash) gets an observer on the view's lifecycle. When all
 * four are empty on resume, a scan progress dialog opens, and a coroutine on the fragment's
 * lifecycle scope closes it later. Changes that other fragments report arrive through the
 * "photo_changed" fragment result key.
 */
package com.galdador.app.module.first

import android.os.Bundle
import android.view.View
import androidx.constraintlayout.core.state.PageResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.ProgressDialogs
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.data.bean.FilePhoto
import com.galdador.wjlltaqbf.databinding.FragmentPhotoBinding
import com.galdador.wjlltaqbf.module.backup.FunctionObserver
import kotlinx.coroutines.launch
import java.util.Locale

class PhotoFragment : Hilt_PhotoFragment<FragmentPhotoBinding>() {

    companion object {
        // Item count and total size in MB; negative sizes count as zero.
        @JvmStatic
        fun formatSummary(list: List<FilePhoto>): String {
            // For sizes 1048576, 524288 and -10, the total is 1572864 bytes, which divides to 1.50
            // MB with a count of 3.
            val total = list.sumOf { it.size.coerceAtLeast(0) }
            val mb = total.toDouble() / (1024 * 1024)

            // Passing Locale.CHINA fixes how the numbers are formatted, so the decimal separator
            // is a period whatever the device's locale is.
            return String.format(
                Locale.CHINA,
                "%d项，共%.2fMB",
                list.size,
                mb
            )
        }
    }

    private val viewModelLazy by viewModels<PhotoCleanViewModel>()

    val viewModel: PhotoCleanViewModel
        get() = viewModelLazy

    fun showLoadingDialog() {
        val dialog = ProgressDialogs.showScan(requireActivity(), viewLifecycleOwner, 0)
        lifecycleScope.launch {
            // Closes the dialog once the scan is done and at least 4 s have passed.
            WaitAndDismissDialog(this@PhotoFragment, dialog)()
        }
    }

    override fun onResume() {
        super.onResume()
        // The dialog appears only when all four lists are null or empty. It therefore opens again
        // on every resume until at least one list holds items.
        if (viewModel.screenshotList.value.isNullOrEmpty()
            && viewModel.blurryList.value.isNullOrEmpty()
            && viewModel.similarList.value.isNullOrEmpty()
            && viewModel.trashList.value.isNullOrEmpty()) {
            showLoadingDialog()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        binding.page = this
        binding.vm = viewModel
        viewModel.screenshotList.observe(
            viewLifecycleOwner,
            FunctionObserver(
                2,
                PhotoListObserver(this, 0)
            )
        )
        viewModel.blurryList.observe(
            viewLifecycleOwner,
            FunctionObserver(
                2,
                PhotoListObserver(this, 1)
            )
        )
        viewModel.similarList.observe(
            viewLifecycleOwner,
            FunctionObserver(
                2,
                PhotoListObserver(this, 2)
            )
        )
        viewModel.trashList.observe(
            viewLifecycleOwner,
            FunctionObserver(
                2,
                PhotoListObserver(this, 3)
            )
        )
        // Results posted under this key to the parent fragment manager reach the listener only
        // while this view's lifecycle is at least STARTED. The listener is removed when the view
        // is destroyed.
        parentFragmentManager.setFragmentResultListener(
            "photo_changed",
            viewLifecycleOwner,
            PageResultListener(9, this)
        )
    }
}
