/*
 * Compresses one chosen picture. startCompress reads the image from PictureViewModel and shows a
 * toast when none is set; otherwise it launches SaveCompressedPictureTask in lifecycleScope.
 * compressPicture sets doCompressing around an IO-dispatcher run of CompressPreviewLambda and
 * publishes any resulting file to previewFile.
 */
package com.galdador.app.module.tools.picture

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.ActivityPictureCompressBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 *     图片压缩，请先选图片
 */
@AndroidEntryPoint
class PictureCompressActivity
    : Hilt_PictureCompressActivity<ActivityPictureCompressBinding>() {

    val viewModel: PictureViewModel by viewModels()

    // 压缩图片
    suspend fun compressPicture(uri: String): Boolean {
        viewModel.doCompressing.value = true
        // A null result makes compressPicture return false and leaves previewFile unchanged.
        val file: File? = withContext(Dispatchers.IO, CompressPreviewLambda(uri, this))
        // Reached only when the IO block returns normally; an exception thrown there propagates
        // out of compressPicture before this line runs.
        viewModel.doCompressing.value = false
        return if (file != null) {
            viewModel.previewFile.value = file
            true
        } else {
            false
        }
    }

    /**
     *
     * 开始压缩
     */
    fun startCompress() {
        val uri = viewModel.image.value
        // Both an unset value and an empty string count as no image chosen.
        if (uri.isNullOrEmpty()) {
            Toasts.show(this, "请先选择一张图片")
        } else {
            // Launched in the fragment's lifecycleScope, so compression is cancelled when the
            // fragment is destroyed; the task compresses, then saves to the gallery.
            lifecycleScope.launch { SaveCompressedPictureTask(this@PictureCompressActivity).run() }
        }
    }

    override fun onViewCreated(view: View, info: Bundle?) {
        super.onViewCreated(view, info)
        StatusBars.darkIcons(requireActivity())
        StatusBars.transparent(requireActivity())
        binding.vm = viewModel
        binding.page = this
    }
}
