/*
 * Launches a photo selection page in FragmentAttachActivity for a result once the permission step
 * finishes. PhotoSelectResultCallback then routes the returned paths, either to the ErrorCallback
 * as a list or to the ToolsPictureLauncher as one path.
 */
package app.tools

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.hftn.base.base.ErrorCallback
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.module.tools.ToolsFragment

class PhotoSelectLauncher(
    private val fragment: ToolsFragment,
    private val type: Int,
    private val launcher: ErrorCallback,
    private val callback: ToolsPictureLauncher
) : (List<String>, Boolean) -> Unit {
    /**
     * The permission arguments are ignored, so the page opens on every call.
     */
    override fun invoke(grantedList: List<String>, canAsk: Boolean) {
        // The StartActivityForResult contract hands the finished activity's ActivityResult to
        // PhotoSelectResultCallback.
        ContextUtils.launchForResult(
            fragment,
            ActivityResultContracts.StartActivityForResult(),
            ContextUtils.contextOf(fragment).run {
                // The intent is built from the fragment's context. Its extras carry the type, the
                // single flag and the fragment class name. For example, type 2 sets single to
                // false, while type 3 or 4 sets it to true.
                Intent(
                    this,
                    FragmentAttachActivity::class.java
                ).also {
                    // type 为 2 时允许多选
                    it.putExtras(bundleOf(
                        "type" to type,
                        "single" to !(type == 2)
                    ).also { bundle ->
                        bundle.putSerializable(
                            "fragmentClass",
                            "com.galdador.app.module.tools.picture.PhotoSelectFragment"
                        )
                    })
                }
            },
            PhotoSelectResultCallback(launcher, callback)
        )
    }
}
