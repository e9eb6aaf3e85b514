/*
 * Displays a code result held by CodeViewModel. It makes the status bar transparent with dark
 * icons, then binds the view model and itself into the layout. loadBitmap resolves a content URI
 * through the ContentResolver, or a file URI or bare path through java.io.File. It decodes the
 * stream with BitmapFactory and returns null when the file is missing, the data cannot be decoded
 * or any exception occurs.
 */
package com.galdador.qrcode.module.code

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentCodeResultBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class CodeResultFragment : Hilt_CodeResultFragment<FragmentCodeResultBinding>() {
    /**
     * This public Lazy and the private viewModel delegate both resolve to the same fragment-scoped
     * CodeViewModel instance.
     */
    val viewModelLazy = viewModels<CodeViewModel>()
    private val viewModel by viewModelLazy
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        binding.vm = viewModel
        binding.page = this
    }

    fun loadBitmap(uri: String): Bitmap? {
        return runCatching {
            val inputStream = when {
                uri.startsWith("content://") || uri.startsWith("content:") -> {
                    val contentUri = Uri.parse(uri)
                    requireContext().contentResolver.openInputStream(contentUri)
                }

                uri.startsWith("file://") || uri.startsWith("file:") -> {
                    // Example: "file:/data/x.png" parses to path "/data/x.png", which opens only
                    // if that file exists.
                    val contentUri = Uri.parse(uri)
                    contentUri.path?.let {
                        val file = File(it)
                        if (file.exists()) file.inputStream() else null
                    }
                }

                else -> {
                    val file = File(uri)
                    if (file.exists()) file.inputStream() else null
                }
            }
            //入口判空
            inputStream?.use {
                // This return exits loadBitmap from inside the lambdas, and use still closes the
                // stream. An exception thrown while decoding is still caught by runCatching.
                return BitmapFactory.decodeStream(it)
            }
            return null
        }.getOrNull()
    }
}
