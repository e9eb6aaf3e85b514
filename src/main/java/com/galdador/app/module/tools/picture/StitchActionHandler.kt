/*
 * Dispatches on mode. Mode 0 shows a received bitmap in the photo view. Mode 1 requests storage
 * permission and then runs ActionHandler 15. Any other mode treats the data as a save flag and
 * starts StitchSaveLambda. The data must have the type that its mode expects, or the cast throws
 * ClassCastException.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.hftn.base.base.ActionHandler

class StitchActionHandler(private val mode: Int, private val activity: PictureStitchActivity) : (Any?) -> Unit {
    override fun invoke(data: Any?) {
        when (mode) {
            0 -> {
                val bitmap = data as Bitmap
                activity.binding.photoView.setImageBitmap(bitmap)
            }

            1 -> {
                // Storage permission differs between Android 11+ and older releases
                val callback = ActionHandler(15, activity)
                if (Build.VERSION.SDK_INT >= 30) {
                    Permissions.request(activity.requireContext(), "android.permission.MANAGE_EXTERNAL_STORAGE",
                        PermissionResultHandler(callback, 0)
                    )
                } else {
                    Permissions.request(activity.requireContext(), "android.permission.WRITE_EXTERNAL_STORAGE",
                        PermissionResultHandler(callback, 1)
                    )
                }
            }

            else -> {
                val saveed = data as Boolean
                // launchWhenResumed holds the save until the activity is resumed, so a save
                // requested while paused waits.
                activity.lifecycleScope.launchWhenResumed { StitchSaveLambda(saveed, activity).execute() }
            }
        }
    }
}
