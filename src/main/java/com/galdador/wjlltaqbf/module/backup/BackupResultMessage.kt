/*
 * Picks the backup message from the shared cloud result: -1 gives the "local backup succeeded,
 * cloud space insufficient" text, and any other value, null included, gives plain success.
 */
package com.galdador.wjlltaqbf.module.backup

import com.google.android.gms.internal.mlkit_vision_common.Toasts
import kotlin.jvm.internal.Ref

class BackupResultMessage(private val cloudResult: Ref.ObjectRef<Int?>, private val fragment: PhotoBackupFragment) {
    fun message() {
        when(cloudResult.element) {
            -1 -> {
                Toasts.show(fragment, "本地备份成功，云空间不足")
            }
            else -> {
                Toasts.show(fragment, "备份成功")
            }
        }
    }
}
