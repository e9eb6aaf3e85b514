package com.galdador.wjlltaqbf.module

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import app.backup.PermissionResultHandler
import app.backup.PhotoBackupLauncher
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.databinding.FragmentHomeBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class HomeFragment : Hilt_HomeFragment<FragmentHomeBinding>() {

    fun openPage(id: Int) {
        when (id) {
            0 -> {
                // Hosts the backup page inside FragmentAttachActivity
                val intent = Intent(ContextUtils.getContext(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // The class is named by a string, so moving or renaming BackupFragment fails only
                // at runtime, not at compile time.
                bundle.putSerializable("fragmentClass", "com.galdador.wjlltaqbf.module.backup.BackupFragment")
                intent.putExtras(bundle)
                startActivity(intent, null)
            }

            // All three ids share the permission request and the id is passed on to
            // PhotoBackupLauncher; any other id does nothing.
            1, 2, 3 -> {
                requestStoragePermission(PhotoBackupLauncher(this, id))
            }
        }
    }

    fun requestStoragePermission(onGranted: () -> Unit) {
        // onGranted runs once granted; a refusal says the feature is unavailable.
        Permissions.requestWithReason(
            requireContext(),
            "为了实现备份功能，请授予读取存储权限",
            listOf(
                Manifest.permission.READ_MEDIA_IMAGES,
                Manifest.permission.READ_MEDIA_VIDEO,
                Manifest.permission.READ_MEDIA_AUDIO,
            ),
            PermissionResultHandler(0, onGranted),
            PermissionResultHandler(1, this)
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.page = this
    }

}
