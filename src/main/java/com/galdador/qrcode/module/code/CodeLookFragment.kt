/*
 * Displays one saved code record. The record comes from CodeLookViewModel. The observer turns it
 * into the text and image path that the layout reads, and both the fragment and the view model are
 * bound into the layout. Records of type 0 are picture codes, whose image comes from first or
 * path. Other types show their non-blank first and second fields. loadBitmap opens a content URI
 * through the ContentResolver, or a file URI or bare path through java.io.File. It then decodes
 * the stream, and any failure yields null.
 */
package com.galdador.qrcode.module.code

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.FragmentCodeLookBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class CodeLookFragment : Hilt_CodeLookFragment<FragmentCodeLookBinding>() {
    val viewModel by viewModels<CodeLookViewModel>()
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        // Copies each saved "code" record's text into pendingText (and a picture code's image into
        // imagePath), so later edits to pendingText never write back to the saved state.
        viewModel.codeData.observe(viewLifecycleOwner) { code ->
            viewModel.pendingText.value = if (code.type == 0) "" else listOf(code.first, code.second).filter { it.isNotBlank() }.joinToString("\n")
            // For type 0, a blank first falls back to path. Every other type sets an empty image
            // path.
            viewModel.imagePath.value = if (code.type == 0) code.first.ifBlank { code.path } else ""
        }
        binding.page = this
        binding.vm = viewModel
    }

    fun loadBitmap(uri: String): Bitmap? {
        // runCatching turns any exception from opening or decoding, such as a
        // FileNotFoundException from the resolver, into a null result.
        return runCatching {
            val inputStream = when {
                uri.startsWith("content://") || uri.startsWith("content:") -> {
                    val contentUri = Uri.parse(uri)
                    requireContext().contentResolver.openInputStream(contentUri)
                }

                uri.startsWith("file://") || uri.startsWith("file:") -> {
                    val contentUri = Uri.parse(uri)
                    contentUri.path?.let {
                        val file = File(it)
                        if (file.exists()) file.inputStream() else null
                    }
                }

                else -> {
                    // Any string without these prefixes is treated as a plain filesystem path. A
                    // missing file gives a null stream.
                    val file = File(uri)
                    if (file.exists()) file.inputStream() else null
                }
            }
            //入口判空
            inputStream?.use {
                // This return leaves loadBitmap directly from inside the inline lambdas, and use
                // still closes the stream. decodeStream returns null for data it cannot decode.
                return BitmapFactory.decodeStream(it)
            }
            return null
        }.getOrNull()
    }
}
