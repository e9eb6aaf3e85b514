/*
 * Handles taps on rows of the backup detail list according to the kind given at construction. In
 * every kind, while the fragment's viewModel2 is in edit mode, a tap toggles the FileBackup in
 * viewModel2.selectList and assigns the new list back. Outside edit mode only kind 0 acts. It
 * reads a text.txt beside the file into the fragment's textCache, then opens
 * FragmentAttachActivity with the text, the path and a fragment class name.
 */
package com.galdador.wjlltaqbf.module.backup

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.base.OnItemClickListener
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.data.bean.FileBackup
import java.io.File

/**
 * 包名: com.galdador.wjlltaqbf.module.backup.BackupItemClickListener
 * 说明: 备份列表点击监听（按类型区分行为）
 */
internal class BackupItemClickListener(private val fragment: MyBackupDetailFragment, private val kind: Int) :
    OnItemClickListener {
    /** 项: 点击行为 */
    override fun onItemViewClick(root: View, v: View, item: Any?, position: Int) {
        // Any kind other than 0, 1 or 2 falls to else, which behaves like 1 and 2.
        when (kind) {
            0 -> {
                val fileBackup = item as FileBackup
                // A null editMode counts as not editing, so for kind 0 it opens the detail screen.
                if (fragment.viewModel2.editMode.value == true) {
                    // selectList must be non-null whenever multi-select is on, or !! throws.
                    // The copy lets a new list instance be assigned below.
                    val selectList = fragment
                        .viewModel2
                        .selectList
                        .value!!
                        .toMutableList()
                    // contains and remove rely on FileBackup equality, and remove drops only the
                    // first equal entry, so tapping the same item twice restores the earlier
                    // selection.
                    if (selectList.contains(fileBackup)) {
                        selectList.remove(fileBackup)
                    } else {
                        selectList.add(fileBackup)
                    }
                    fragment.viewModel2.selectList.value = selectList
                } else {
                    // 尝试读取可能存在的文本缓存：text.txt（位于同目录），只缓存读取成功的内容
                    var text = ""
                    // The cache key is the raw path with any file: prefix still on it, so repeated
                    // taps on one item reach the same entry.
                    val cached = fragment.textCache[fileBackup.path]
                    if (cached == null) {
                        try {
                            val clean = if (fileBackup.path.startsWith("file://") || fileBackup.path.startsWith("file:")) {
                                Uri.parse(fileBackup.path).path ?: fileBackup.path
                            } else fileBackup.path
                            val src = File(clean)
                            val parent = src.parentFile
                            if (parent != null) {
                                val candidate1 = File(parent, "text.txt")
                                // A missing text.txt caches nothing, so the next tap on this item
                                // checks the disk again.
                                if (candidate1.exists()) {
                                    // A read error is swallowed by the catch below, which leaves
                                    // text empty and the cache unchanged.
                                    val content = candidate1.readText()
                                    fragment.textCache[fileBackup.path] = content
                                    text = content
                                }
                            }
                        } catch (_: Throwable) {
                        }
                    } else {
                        text = cached
                    }

                    // 将 text 与 image 一并传递给详情页
                    val bundle = bundleOf("text" to text, "image" to fileBackup.path)
                    val intent = Intent(ContextUtils.getContext(fragment), FragmentAttachActivity::class.java)
                    // The class name travels as a String under fragmentClass in the same bundle as
                    // text and image, and all three become the Intent's extras.
                    bundle.putSerializable(
                        "fragmentClass",
                        "com.galdador.wjlltaqbf.module.backup.MessageFragment"
                    )
                    intent.putExtras(bundle)
                    fragment.startActivity(intent, null)
                }
            }

            // Outside edit mode a tap here does nothing.
            1 -> {
                val fileBackup = item as FileBackup
                if (fragment.viewModel2.editMode.value == true) {
                    val selectList = fragment
                        .viewModel2
                        .selectList
                        .value!!
                        .toMutableList()
                    if (selectList.contains(fileBackup)) {
                        selectList.remove(fileBackup)
                    } else {
                        selectList.add(fileBackup)
                    }
                    fragment.viewModel2.selectList.value = selectList
                }
            }

            2 -> {
                val fileBackup = item as FileBackup
                if (fragment.viewModel2.editMode.value == true) {
                    val selectList = fragment
                        .viewModel2
                        .selectList
                        .value!!
                        .toMutableList()
                    if (selectList.contains(fileBackup)) {
                        selectList.remove(fileBackup)
                    } else {
                        selectList.add(fileBackup)
                    }
                    fragment.viewModel2.selectList.value = selectList
                }
            }

            else -> {
                val fileBackup = item as FileBackup
                if (fragment.viewModel2.editMode.value == true) {
                    val selectList = fragment
                        .viewModel2
                        .selectList
                        .value!!
                        .toMutableList()
                    if (selectList.contains(fileBackup)) {
                        selectList.remove(fileBackup)
                    } else {
                        selectList.add(fileBackup)
                    }
                    fragment.viewModel2.selectList.value = selectList
                }
            }
        }
    }
}
