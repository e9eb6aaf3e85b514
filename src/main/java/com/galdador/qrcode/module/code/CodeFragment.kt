/*
 * Sets up the code-generation screen: once the view exists, it calls StatusBars.darkIcons and
 * transparent on the host activity, then gives the layout binding this fragment and its
 * CodeGenerateViewModel.
 */
package com.galdador.qrcode.module.code

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentCodeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CodeFragment : Hilt_CodeFragment<FragmentCodeBinding>() {

    /**
     * The viewModels delegate scopes the view model to this fragment and creates it on first
     * access.
     */
    val viewModel by viewModels<CodeGenerateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.darkIcons(requireActivity())
        StatusBars.transparent(requireActivity())
        binding.page = this
        binding.vm = viewModel
    }
}
