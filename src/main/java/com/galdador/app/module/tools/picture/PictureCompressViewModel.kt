/*
 * Holds the compose screen's state. In init it reads the saved "list" of image sources and, if the
 * list is not empty, decodes them on IO through BitmapDecodeTask. startCompression then composes
 * the decoded resultBitmaps on IO according to the current mode. It publishes the single result to
 * resultBitmap and sets processing true while the work runs and false when it finishes. onCleared
 * recycles every bitmap still held.
 */
package com.galdador.app.module.tools.picture

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import collage.BitmapComposer
import collage.ComposeOptions
import collage.SimpleComposer
import grid.GridComposer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PictureCompressViewModel(savedStateHandle: SavedStateHandle, private val context: Context) :
    ViewModel() {
    /**
     * It is read once when startCompression begins, so changing it mid-run does not affect that
     * run.
     */
    var mode: ModuleBase = EmptyModule.INSTANCE
    val processing = savedStateHandle.getLiveData<Boolean>("processing")
    val resultBitmaps = MutableLiveData<List<Bitmap>>()
    /**
     * Same-module code writes this field; outside observers use getResult.
     */
    internal val resultBitmap = MutableLiveData<Bitmap?>()
    fun getResult(): LiveData<Bitmap?> {
        return resultBitmap
    }

    init {
        val imageList = savedStateHandle.getLiveData<List<String>>("list").value
        // With no sources, both outputs are set at once so observers do not wait; processing is
        // left untouched.
        if (imageList.isNullOrEmpty()) {
            this.resultBitmaps.value = emptyList()
            resultBitmap.value = null
        } else {
            processing.value = true
            viewModelScope.launch(Dispatchers.IO) {
                BitmapDecodeTask(this@PictureCompressViewModel, imageList).run()
            }
        }
    }

    /**
     * The string is first tried as a content URI. If opening it throws or yields null, the string
     * is decoded as a file path instead. A null result means neither way worked.
     */
    internal fun decodeBitmap(source: String, options: BitmapFactory.Options?): Bitmap? {
        return runCatching {
            context.contentResolver.openInputStream(Uri.parse(source))?.use { inputStream ->
                BitmapFactory.decodeStream(inputStream, null, options)
            }
        }.getOrNull() ?: BitmapFactory.decodeFile(source, options)
    }

    private fun composeBitmaps(bitmaps: List<Bitmap>, mode: ModuleBase): Bitmap? {
        // Recycled bitmaps are dropped first, so the 3x3 fill cycles only over usable ones.
        val valid = bitmaps.filter { !it.isRecycled }
        if (valid.isEmpty()) return null

        var mapped = valid
        // 3x3 宫格固定使用 9 张图，不足时循环补齐
        if (mode is GridSpec && mode.columns == 3 && mode.rows == 3) {
            val need = 9
            mapped = if (valid.isEmpty()) {
                emptyList()
            } else {
                // Example: 4 bitmaps fill the slots as 0,1,2,3,0,1,2,3,0, and 12 bitmaps are cut
                // to the first 9.
                val selectedBitmaps = if (valid.size > need) valid.take(need) else valid
                if (selectedBitmaps.size == need) selectedBitmaps else List(need) { index -> selectedBitmaps[index % selectedBitmaps.size] }
            }
        }

        val options = ComposeOptions()
        val composer: BitmapComposer = when (mode) {
            is GridSpec -> GridComposer(9)
            else -> SimpleComposer()
        }
        return composer.compose(mapped, mode, options)
    }

    fun startCompression() {
        // Input and mode are captured before launching, so the background work sees a stable list
        // and mode.
        val input = resultBitmaps.value
        val currentMode = mode
        if (input.isNullOrEmpty()) {
            resultBitmap.value = null
            processing.value = false
            return
        }
        processing.value = true
        viewModelScope.launch(Dispatchers.IO) {
            // The previous result is recycled once a new one has replaced it on screen.
            val previous = resultBitmap.value
            // 合成出错或内存不足时结果为空
            val composed = try {
                composeBitmaps(input, currentMode)
            } catch (e: Exception) {
                null
            } catch (e: OutOfMemoryError) {
                null
            }

            withContext(Dispatchers.Main) {
                resultBitmap.value = composed
                processing.value = false
                // The old bitmap is recycled only after a successful new one is posted, so a
                // failed run keeps showing the previous result.
                if (composed != null && previous != null && !previous.isRecycled) previous.recycle()
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Recycling here frees the bitmaps' pixel memory as soon as the ViewModel is cleared.
        resultBitmaps.value?.forEach { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
        resultBitmap.value?.let { bitmap ->
            if (!bitmap.isRecycled) {
                bitmap.recycle()
            }
        }
    }
}
