/*
 * Screen that makes the status bar transparent with dark icons, then gives the layout binding its
 * NumberViewModel, the fragment itself and a click listener built from this fragment.
 */
package com.galdador.wjlltaqbf.module.tools.number

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.google.android.material.datepicker.PageClickListener
import com.galdador.wjlltaqbf.databinding.FragmentNumberBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NumberFragment : Hilt_NumberFragment<FragmentNumberBinding>() {
    /**
     * Scoped to this fragment, so it survives configuration changes but not the fragment.
     */
    val viewModel by viewModels<NumberViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        binding.vm = viewModel
        binding.page = this
        binding.onClickAll = PageClickListener(5, this)
    }
}
