package com.galdador.wjlltaqbf.module.backup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentBackupBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class BackupFragment : Hilt_BackupFragment<FragmentBackupBinding>() {

    val viewModel: BackupSelectionViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBars.darkIcons(requireActivity())
        StatusBars.transparent(requireActivity())

        binding.page = this
        // viewModels() scopes the view model to this fragment, so it outlives view recreation but
        // ends when the fragment is destroyed.
        binding.vm = viewModel
        binding.onItemClick = FileItemClickListener(this, 0)
    }

}
