package com.galdador.wjlltaqbf.module.backup

import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.j6_2
import com.google.android.gms.internal.mlkit_vision_common.y8_2
import com.hftn.base.base.ActionHandler
import com.hftn.base.util.UserInfoStore
import com.hftn.commonbase.bean.MemberUserInfo
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.databinding.FragmentPhotoBackupBinding
import com.galdador.storage.module.space.CloudFileManager
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.FileInputStream
import java.util.Locale
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class PhotoBackupFragment : Hilt_PhotoBackupFragment<FragmentPhotoBackupBinding>() {

    val viewModel: BackupViewModel2 by viewModels()
    @Inject
    lateinit var hiddenSpaceManager: CloudFileManager
    val selectedAllCLickListener: ActionHandler by lazy {
        ActionHandler {
            viewModel.setSelectAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        y8_2.e(requireActivity())
        y8_2.d(requireActivity())
        binding.page = this
        binding.vm = viewModel
        val loadingDialog = j6_2.b(requireActivity(), viewLifecycleOwner, 0)
        lifecycleScope.launch {
            loadingDialog.show()
            val list = viewModel.loadData(BackupWorker.Companion.FILE_TYPE.IMAGE.type)
            // Photos with a null album share one group with any album of the same key, so none are
            // dropped.
            val albums = list.groupBy { it.album?:"" }
            // The list and the dialog are updated on the main thread.
            withContext(Dispatchers.Main){
                viewModel.setList1(albums.toList())
                loadingDialog.dismiss()
            }
        }
        viewModel.type.observe(viewLifecycleOwner) {
            // Type 0 fills tv2 with the accent colour and leaves tv1 white; any other value swaps
            // them.
            if (it == 0) {
                binding.tv1.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                binding.tv1.setTextColor(0xFF4791DB.toInt())
                binding.tv2.backgroundTintList = ColorStateList.valueOf(0xFF4791DB.toInt())
                binding.tv2.setTextColor(Color.WHITE)
            } else {
                binding.tv1.backgroundTintList = ColorStateList.valueOf(0xFF4791DB.toInt())
                binding.tv1.setTextColor(Color.WHITE)
                binding.tv2.backgroundTintList = ColorStateList.valueOf(Color.WHITE)
                binding.tv2.setTextColor(0xFF4791DB.toInt())
            }
        }
        viewModel.list1.observe(viewLifecycleOwner, Observer {
            // A null or empty album list hides selection and disables the backup button.
            if (it.isNullOrEmpty()) {
                binding.organizationListView.visibility = View.INVISIBLE
                binding.tvTip.visibility = View.VISIBLE
                binding.tv6.visibility = View.INVISIBLE
                binding.llSelect.visibility = View.GONE
                binding.tvDoBackup.isEnabled = false
            } else {
                binding.tvTip.visibility = View.GONE
                binding.tv6.visibility = View.VISIBLE
                binding.organizationListView.visibility = View.VISIBLE
                binding.llSelect.visibility = View.VISIBLE
                binding.tvDoBackup.isEnabled = true
            }
        })
    }

    // Copies each backup into the app's external files dir; entries that fail to copy are skipped.
    fun copyBackupsToAppDir(backups: List<FileBackup>, dirType: String?, defaultExtension: String): List<File> {
        // A null directory means the external files dir is unavailable, so nothing is copied.
        val dir = requireContext().getExternalFilesDir(dirType) ?: return emptyList()
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // One timestamp is shared by the whole batch, giving names like <millis>_1.jpg,
        // <millis>_2.png.
        val timestamp = System.currentTimeMillis()
        val copied = ArrayList<File>()
        backups.forEachIndexed { index, backup ->
            runCatching {
                val extension = backup.path.toUri().lastPathSegment?.substringAfterLast('.')
                val suffix = if (extension.isNullOrBlank()) defaultExtension else extension.lowercase(Locale.ROOT)
                // The index is 1-based so the first name ends in _1.
                val target = uniqueFile(dir, "${timestamp}_${index + 1}", suffix)
                copyUriToFile(target, backup.path)
                copied.add(target)
            }
        }
        return copied
    }

    // Returns the number of files added to the hidden space, or null when there is no user or the call failed.
    suspend fun moveToHiddenSpace(files: List<File>): Int? {
        val userInfo: MemberUserInfo = UserInfoStore.userInfo.value ?: return null
        val userId = userInfo.user_id
        // An empty file list returns null, not 0.
        if (userId == null || files.isEmpty()) {
            return null
        }
        return runCatching {
            val manager = hiddenSpaceManager
            if (files.isEmpty()) {
                0
            } else if (UserInfoStore.isGuestMode()) {
                manager.addLocalFiles(files)
            } else {
                manager.addUserFiles(files, userId)
            }
        }.getOrNull()
    }

    // Appends _1, _2, ... to the base name until no file with that name exists.
    fun uniqueFile(dir: File, baseName: String, extension: String): File {
        var file = File(dir, "$baseName.$extension")
        var index = 1
        // If a.jpg exists, a_1.jpg is tried, then a_2.jpg, and so on.
        while (file.exists()) {
            file = File(dir, "${baseName}_$index.$extension")
            index++
        }
        return file
    }

    fun copyUriToFile(targetFile: File, source: String) {
        val uri = source.toUri()
        val input = when {
            // A string with no scheme is treated as a plain filesystem path.
            uri.scheme.isNullOrEmpty() -> FileInputStream(File(source))
            uri.scheme.equals("file", ignoreCase = true) -> FileInputStream(File(uri.path ?: source))
            else -> requireContext().contentResolver.openInputStream(uri)
        }
        // If the resolver returns no stream, nothing is written.
        input?.use { inputStream ->
            targetFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }
}
