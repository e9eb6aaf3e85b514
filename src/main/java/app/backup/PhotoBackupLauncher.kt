/*
 * Opens a backup page from a HomeFragment by starting FragmentAttachActivity with an extras bundle
 * that holds the backup type and the name of the fragment class to show.
 */
package app.backup

import android.content.Intent
import androidx.core.os.bundleOf
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.module.HomeFragment

/**
 * 打开 PhotoBackupFragment 的回调。
 *
 * @param fragment 作为跳转起点宿主的 [HomeFragment]。
 * @param type 备份类型，随 bundle 传给目标页面。
 */
class PhotoBackupLauncher(
    private val fragment: HomeFragment,
    private val type: Int,
) : () -> Unit {
    override fun invoke() {
        val bundle = bundleOf("type" to type)
        val intent = Intent(ContextUtils.contextOf(fragment), FragmentAttachActivity::class.java)
        // The class name is added to the same bundle as the type, so both reach the activity as
        // one set of extras.
        bundle.putSerializable("fragmentClass", "com.galdador.wjlltaqbf.module.backup.PhotoBackupFragment")
        intent.putExtras(bundle)
        // Passing null options starts the activity with default launch behaviour.
        fragment.startActivity(intent, null)
    }
}
