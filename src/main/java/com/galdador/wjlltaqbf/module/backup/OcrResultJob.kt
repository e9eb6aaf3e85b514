/*
 * Finishes a recognition run on the backup screen. Unless the shared cancel flag is set, it closes
 * the progress dialog. It then either opens ResultFragment inside FragmentAttachActivity, passing
 * the image path and text, or shows a failure toast.
 */
package com.galdador.wjlltaqbf.module.backup

import android.app.Dialog
import android.content.Intent
import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.data.bean.FileBackup
import kotlin.jvm.internal.Ref

class OcrResultJob(
    private val isCanceled: Ref.BooleanRef,
    private val dialog: Dialog,
    private val resultText: String?,
    private val fragment: BackupFragment,
    private val selected: FileBackup
) {

    fun run() {
        // Checked first, so a cancelled run neither touches the dialog nor navigates.
        if (isCanceled.element) return
        dialog.dismiss()
        if (resultText != null) {
            val extras = bundleOf(
                "image" to selected.path, "text" to resultText
            )
            val intent: Intent = Intent(ContextUtils.contextOf(fragment), FragmentAttachActivity::class.java)
            // The target fragment is named by its class string in the same bundle as the image and
            // text.
            extras.putSerializable("fragmentClass", "com.galdador.wjlltaqbf.module.backup.ResultFragment")
            intent.putExtras(extras)
            fragment.startActivity(intent, null)
            // activity is nullable, so a detached fragment skips the finish. Otherwise the current
            // screen closes once the result screen starts.
            fragment.activity?.finish()
        } else Toasts.show(fragment, "识别失败")
    }

}
