/*
 * Click callback for the split screen, with kind choosing the action. Kind 0 shows the image whose
 * URI string is passed in. Kind 1 asks for storage permission. Any other kind starts the split
 * once the activity is resumed.
 */
package com.galdador.app.module.tools.picture

import android.net.Uri
import android.os.Build
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.hftn.base.base.ActionHandler
import com.galdador.wjlltaqbf.databinding.ActivityPictureSplitBinding

// kind=0 显示图片,kind=1 申请存储权限,其他 启动分割
class PictureSplitClickListener(private val kind: Int, private val activity: PictureSplitActivity) :
    (Any?) -> Unit {
    override fun invoke(input: Any?): Unit = when (kind) {
        // input must be a non-null String here; anything else throws at the cast.
        0 -> {
            (activity.binding as ActivityPictureSplitBinding).photoView.setImageURI(
                Uri.parse(input as String)
            )
            Unit
        }
        1 -> {
            val handler = ActionHandler(14, activity)
            // On API 30 and above the all-files permission is requested, and on older versions the
            // write permission is requested. The second argument to PermissionResultHandler (0 or
            // 1) tells the shared handler which branch made the request.
            if (Build.VERSION.SDK_INT >= 30) {
                Permissions.request(
                    activity.requireContext(),
                    "android.permission.MANAGE_EXTERNAL_STORAGE",
                    PermissionResultHandler(handler, 0)
                )
            } else {
                Permissions.request(
                    activity.requireContext(),
                    "android.permission.WRITE_EXTERNAL_STORAGE",
                    PermissionResultHandler(handler, 1)
                )
            }
            Unit
        }
        else -> {
            // launchWhenResumed suspends the block until the lifecycle reaches RESUMED; input must
            // be a Boolean.
            activity.lifecycleScope.launchWhenResumed {
                startSplit(activity, input as Boolean)
            }
            Unit
        }
    }
}
