/*
 * Hosts the words screen. It binds its view model and itself into the data-binding layout and sets
 * a transparent status bar with dark icons. On view destruction it cancels any tracked job and
 * clears progress, so no recognition is left running or showing progress without a view.
 */
package com.galdador.wjlltaqbf.module.tools.words

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentWordsBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class WordsFragment : Hilt_WordsFragment<FragmentWordsBinding>() {

	/**
	 * viewModels scopes the model to this fragment, so it survives view recreation.
	 */
	val viewModel by viewModels<WordsViewModel>()

	override fun onDestroyView() {
		viewModel.apply {
			job?.cancel()
			job = null
			progressLiveData.value = false
		}
		super.onDestroyView()
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
		super.onViewCreated(view, savedInstanceState)

		StatusBars.transparent(requireActivity())
		StatusBars.darkIcons(requireActivity())

		binding.vm = viewModel
		binding.page = this
	}
}
