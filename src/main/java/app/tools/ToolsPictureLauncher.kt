/*
 * Opens a picture tool for one image path. Mode 3 opens the split page with the path under
 * "image", and mode 4 opens the watermark page with the path under "filePath". Both run inside
 * FragmentAttachActivity.
 */
package app.tools

import android.content.Intent
import androidx.core.os.bundleOf
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.module.tools.ToolsFragment

class ToolsPictureLauncher(
    private val mode: Int,
    private val fragment: ToolsFragment
) : (String) -> Unit {
    override fun invoke(imgPath: String) {
        // Any mode other than 3 or 4 does nothing, so the path is silently dropped.
        when (mode) {
            // 图片分割
            3 -> {
                val bundle = bundleOf(
                    "image" to imgPath
                )
                val intent = Intent(ContextUtils.contextOf(fragment), FragmentAttachActivity::class.java)
                bundle.putSerializable(
                    "fragmentClass",
                    "com.galdador.app.module.tools.picture.PictureSplitActivity"
                )
                intent.putExtras(bundle)
                fragment.startActivity(intent, null)
            }

            // 图片加水印
            4 -> {
                // This branch passes the path under "filePath", while the split branch uses
                // "image".
                val bundle = bundleOf(
                    "filePath" to imgPath
                )
                val intent = Intent(ContextUtils.contextOf(fragment), FragmentAttachActivity::class.java)
                bundle.putSerializable(
                    "fragmentClass",
                    "com.galdador.app.module.tools.picture.PictureWatermarkFragment"
                )
                intent.putExtras(bundle)
                fragment.startActivity(intent, null)
            }
        }
    }
}
