/*
 * Builds the pager and tabs from the activity's shared view model and copies files into the system
 * media store. Pages and tab titles come from the same vm.mediaTypes list, so page i gets title i.
 * saveToMediaStore inserts a row first, then streams the file into it. getMimeType supplies the
 * file's type from its extension.
 */
package com.galdador.wjlltaqbf.module.backup

import android.content.ContentValues
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.View
import android.webkit.MimeTypeMap
import androidx.fragment.app.activityViewModels
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.google.android.material.tabs.TabLayoutMediator
import com.galdador.wjlltaqbf.databinding.FragmentMyBackupBinding
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * My backups: tabs 图片 / 视频 / 音频 / 消息 over the files backed up into the app's folders, with
 * an edit mode to delete or export the selected ones.
 */
@AndroidEntryPoint
class MyBackupFragment : Hilt_MyBackupFragment<FragmentMyBackupBinding>() {

    // 与各标签页共用（属于宿主 Activity）
    val vm: BackupViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.darkIcons(requireActivity())
        StatusBars.transparent(requireActivity())
        binding.page = this
        binding.vm = vm
        binding.viewPager.adapter = BackupPagerAdapter(this, vm.mediaTypes)
        binding.viewPager.registerOnPageChangeCallback(TabPageChangeCallback(this))
        // attach must follow setting the pager's adapter, which happens two lines up.
        TabLayoutMediator(binding.tabLayout, binding.viewPager) { tab, i -> tab.text = vm.mediaTypes[i].second }.attach()
    }

    // 把文件复制到系统媒体库的 relativePath 目录下，返回新条目，失败为 null
    fun saveToMediaStore(file: File, mimeType: String?, collection: Uri, relativePath: String, displayName: String): Uri? {
        val resolver = requireContext().contentResolver
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, mimeType)
            put(MediaStore.MediaColumns.RELATIVE_PATH, relativePath)
        }
        // Null comes only from a failed insert; an I/O error while copying is thrown to the
        // caller.
        val uri = resolver.insert(collection, values) ?: return null
        resolver.openOutputStream(uri)?.use { output -> file.inputStream().use { it.copyTo(output) } }
        return uri
    }

    companion object {
        /**
         * Lowercases first, as the lookup is case-sensitive: photo.JPG gives jpg and hence
         * image/jpeg, while an unknown extension gives null.
         */
        fun getMimeType(file: File): String? =
            MimeTypeMap.getSingleton().getMimeTypeFromExtension(file.extension.lowercase())
    }
}
