/*
 * Shows a selectable file list for backup and copies chosen sources into the app's external files
 * directory. onViewCreated binds the page and view model, observes the type and selection
 * LiveData, and starts loading the list behind a scan dialog. The copy helpers turn source paths
 * or URIs into local Files with unique names. moveToHiddenSpace hands such Files to the
 * hidden-space manager, either uploading them or copying them under the user's id.
 */
package com.galdador.wjlltaqbf.module.backup

import android.os.Bundle
import android.view.View
import androidx.core.net.toUri
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import app.resource.ResourceIds
import com.google.android.gms.internal.mlkit_vision_common.ProgressDialogs
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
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

    val viewModel: PhotoBackupViewModel by viewModels()
    /**
     * Built on first access; it shares viewModel.selectionState, so the adapter and the view model
     * read and change one selection.
     */
    val lazyHelper = lazy {
        FileListAdapter(this).apply {
            itemClickListener = PhotoSelectClickListener(this@PhotoBackupFragment, 1)
            selectionState = viewModel.selectionState
            clickIds = listOf(ResourceIds.file_all)
        }
    }
    @Inject
    lateinit var hiddenSpaceManager: CloudFileManager
    val selectedAllCLickListener: ActionHandler by lazy {
        ActionHandler {
            viewModel.setSelectAll()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        binding.page = this
        binding.vm = viewModel
        // The dialog is passed to the loading lambda below, which controls it while the list
        // loads.
        val loadingDialog = ProgressDialogs.showScan(requireActivity(), viewLifecycleOwner, 0)
        viewModel.type.observe(viewLifecycleOwner, FunctionObserver(0, BackupUiUpdater(this, 0)))
        viewModel.selectList.observe(viewLifecycleOwner, FunctionObserver(1, BackupUiUpdater(this, 1)))
        lifecycleScope.launch { LoadFileListLambda(this@PhotoBackupFragment, loadingDialog).invoke() }
    }

    // Copies each backup into the app's external files dir; entries that fail to copy are skipped.
    fun createBackupFiles(backups: List<FileBackup>, dirType: String?, defaultExtension: String): List<File> {
        // A null directory, such as when external storage is unavailable, ends the call with
        // nothing copied.
        val dir = requireContext().getExternalFilesDir(dirType) ?: return emptyList()
        if (!dir.exists()) {
            dir.mkdirs()
        }
        // One timestamp serves the whole batch, so names differ only by their 1-based index. For
        // example, with timestamp 1000 the third backup "a/IMG.JPG" becomes "1000_3.jpg".
        val timestamp = System.currentTimeMillis()
        val copied = ArrayList<File>()
        backups.forEachIndexed { index, backup ->
            runCatching {
                // A segment without a dot yields "", which falls back to defaultExtension below.
                val extension = backup.path.toUri().lastPathSegment?.substringAfterLast('.', "")
                val suffix = if (extension.isNullOrBlank()) defaultExtension else extension.lowercase(Locale.ROOT)
                val target = uniqueFile(dir, "${timestamp}_${index + 1}", suffix)
                copyUriToFile(target, backup.path)
                // Reached only when the copy did not throw, because runCatching drops the entry on
                // any exception.
                copied.add(target)
            }
        }
        return copied
    }

    // Returns the number of files added to the hidden space, or null when there is no user or the call failed.
    suspend fun moveToHiddenSpace(files: List<File>): Int? {
        // The stored user is first read (and loaded) on the main thread.
        val userInfo: MemberUserInfo = withContext(Dispatchers.Main) { UserInfoStore.userInfo.value } ?: return null
        val userId = userInfo.user_id
        // An empty list also yields null, not 0.
        if (userId == null || files.isEmpty()) {
            return null
        }
        // Any exception from the manager becomes null.
        return runCatching {
            val manager = hiddenSpaceManager
            if (files.isEmpty()) {
                0
            } else if (UserInfoStore.useCloudStorage()) {
                manager.uploadFiles(files)
            } else {
                manager.copyFilesToUserDir(files, userId)
            }
        }.getOrNull()
    }

    // Appends _1, _2, ... to the base name until no file with that name exists.
    fun uniqueFile(dir: File, baseName: String, extension: String): File {
        var file = File(dir, "$baseName.$extension")
        var index = 1
        // If "x.jpg" and "x_1.jpg" exist, the loop returns "x_2.jpg". The extension stays last.
        while (file.exists()) {
            file = File(dir, "${baseName}_$index.$extension")
            index++
        }
        return file
    }

    fun copyUriToFile(targetFile: File, source: String) {
        val uri = source.toUri()
        val input = when {
            // A string without a scheme is read as a plain filesystem path.
            uri.scheme.isNullOrEmpty() -> FileInputStream(File(source))
            uri.scheme.equals("file", ignoreCase = true) -> FileInputStream(File(uri.path ?: source))
            else -> requireContext().contentResolver.openInputStream(uri)
        }
        // openInputStream can return null; then no bytes are written and no exception is raised.
        input?.use { inputStream ->
            targetFile.outputStream().use { outputStream ->
                inputStream.copyTo(outputStream)
            }
        }
    }
}
