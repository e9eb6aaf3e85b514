/*
 * Hilt-injected result screen. It makes the status bar transparent with dark icons, then hands a
 * SavedMediaViewModel and itself to the data-binding layout.
 */
package com.galdador.wjlltaqbf.module.backup

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentResultBinding
import com.galdador.storage.module.space.CloudFileManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint
class ResultFragment : Hilt_ResultFragment<FragmentResultBinding>() {

    /**
     * Scoped to this fragment and created lazily on first access.
     */
    val viewModel: SavedMediaViewModel by viewModels()

    /**
     * Hilt fills this at attach. Reading it earlier throws UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var appSettings: CloudFileManager

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        // 绑定ViewModel
        binding.vm = viewModel
        // 绑定Page
        binding.page = this
    }

}
