/*
 * Marks the watermark fragment as processing, then runs WatermarkSaveLambda.execute on the IO
 * dispatcher and suspends until it returns; the dialog is not used.
 */
package com.galdador.app.module.tools.picture

import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

// 启动异步水印处理
class WatermarkStartLambda(private val fragment: PictureWatermarkFragment) :
    suspend (QMUITipDialog) -> Unit {
    override suspend operator fun invoke(dialog: QMUITipDialog) {
        // LiveData.setValue must be called on the main thread, so the flag is set before switching
        // to IO.
        fragment.viewModel.processing.value = true
        withContext(Dispatchers.IO) { WatermarkSaveLambda(fragment).execute() }
    }
}
