package com.galdador.wjlltaqbf.module.backup

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentMessageBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class MessageFragment : Hilt_MessageFragment<FragmentMessageBinding>() {

    val viewModel: TextImageViewModel by viewModels()


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        StatusBars.darkIcons(requireActivity())
        StatusBars.transparent(requireActivity())

        binding.page = this
        binding.vm = viewModel
    }

    companion object {

        // Content URIs have no direct file path and give null
        fun String.toFile(): File? = runCatching {
            when {
                startsWith("file://") || startsWith("file:") -> {
                    val uri = Uri.parse(this)
                    File(uri.path ?: return null)
                }

                startsWith("content://") || startsWith("content:") -> {
                    null
                }

                else -> {
                    // Strings without a file or content prefix are used as paths unchanged.
                    File(this)
                }
            }
        }.getOrNull()

    }

}
