/*
 * Drives the watermark screen by binding itself and a StitchViewModel to the layout. Changes to
 * filter, column count, quality and tiling all go through one shared refresh action, and input
 * text is watched separately. While the view exists, the window pans on keyboard display and the
 * previous mode is restored afterwards. The companion helpers decode images from a URI or file
 * path and save bitmaps off the main thread.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.hftn.base.base.ErrorCallback
import com.galdador.storage.module.space.SpaceLambda
import com.galdador.wjlltaqbf.databinding.FragmentPictureWatermarkBinding
import com.galdador.wjlltaqbf.module.backup.FileItemClickListener
import com.galdador.wjlltaqbf.module.backup.FunctionObserver
import app.dispatch.TaskRunnable
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PictureWatermarkFragment :
    Hilt_PictureWatermarkFragment<FragmentPictureWatermarkBinding>() {

    private val viewModelLazy = viewModels<StitchViewModel>()
    val viewModel: StitchViewModel by viewModelLazy

    private var savedSoftInputMode: Int? = null


    companion object {
        // 辅助函数：解码图片
        fun decodeBitmap(fragment: PictureWatermarkFragment, path: String): Bitmap? {
            val options = BitmapFactory.Options()
            // A mutable result lets callers draw directly onto the decoded bitmap.
            options.inMutable = true

            // 策略1: 假设是 Content URI，解析失败或解码不出时转入策略2
            val bitmap = runCatching {
                // runCatching turns any exception from parsing or opening the stream into null,
                // and a null stream also yields null, so both cases fall through to decodeFile.
                val uri = Uri.parse(path)
                val inputStream = fragment.requireContext().contentResolver.openInputStream(uri)
                inputStream?.use { stream ->
                    BitmapFactory.decodeStream(stream, null, options)
                }
            }.getOrNull()

            // 策略2: 假设是 File Path
            return bitmap ?: BitmapFactory.decodeFile(path, options)
        }

        // 在 IO 线程保存图片，再回到主线程处理结果
        suspend fun saveBitmap(fragment: PictureWatermarkFragment, bitmap: Bitmap) {
            val filename = "${System.currentTimeMillis()}" + ".jpg"
            // The file is named by a millisecond timestamp. The save runs on the IO dispatcher,
            // and its success flag is then passed to the result handler on the main thread, so
            // this must be called from a coroutine.
            val success = withContext(Dispatchers.IO, SaveBitmapToGalleryLambda(fragment, filename, bitmap))
            withContext(Dispatchers.Main, SaveResultLambda(success, fragment))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())

        // The current soft input mode is recorded before switching to adjust-pan so that
        // onDestroyView can restore it.
        val window = requireActivity().window
        // 记录旧模式
        savedSoftInputMode = window.attributes.softInputMode
        // 设置：键盘弹出时平移内容 (adjustPan)
        window.setSoftInputMode(android.view.WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)

        // DataBinding 绑定
        binding.page = this  // 绑定当前 Fragment
        binding.vm = viewModel

        // 多个数据变化时共用的回调
        val refreshWatermark = WatermarkFragmentAction(this, 1)
        // Posting queues the task on the view's message queue, so it runs after this method
        // returns rather than immediately.
        binding.photoView.post(TaskRunnable(7, this))

        with(viewModel) {
            // All four settings observers wrap the same refresh action, so a change to any one of
            // them triggers it.
            selectedFilter.observe(viewLifecycleOwner, FunctionObserver(4, WatermarkFragmentCallback(refreshWatermark, 0)::invoke))
            columnCount.observe(viewLifecycleOwner, FunctionObserver(4, SpaceLambda(3, refreshWatermark, this@PictureWatermarkFragment)::invoke))
            quality.observe(viewLifecycleOwner, FunctionObserver(4, WatermarkFragmentCallback(refreshWatermark, 1)::invoke))
            tiled.observe(viewLifecycleOwner, FunctionObserver(4, WatermarkFragmentCallback(refreshWatermark, 2)::invoke))
            inputText.observe(viewLifecycleOwner, FunctionObserver(4, ErrorCallback(11, this@PictureWatermarkFragment)))
        }
        binding.etStickerInput.addTextChangedListener(WatermarkTextWatcher(this@PictureWatermarkFragment))
        binding.onItemClick = FileItemClickListener(this@PictureWatermarkFragment, 3)
    }

    override fun onDestroyView() {
        savedSoftInputMode?.let {
            requireActivity().window.setSoftInputMode(it)
        }
        // Clearing the field keeps a later destroy from reapplying an old mode.
        savedSoftInputMode = null
        super.onDestroyView()
    }
}
