/*
 * Routes taps on the tools screen to their destinations by category number. Categories 1, 5, 6 and
 * 8 open FragmentAttachActivity with a class name passed in the "fragmentClass" extra. Category 7
 * hands off to DateFragment.start, and 2 to 4 first ask for the image-reading permission before
 * launching a photo-selection flow. Any other number does nothing, because the when has no else
 * branch.
 */
package com.galdador.wjlltaqbf.module.tools

import android.Manifest
import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.galdador.wjlltaqbf.databinding.FragmentToolsBinding
import com.galdador.wjlltaqbf.module.tools.date.DateFragment
import com.galdador.wjlltaqbf.module.tools.number.NumberFragment
import com.galdador.app.module.tools.picture.PictureCompressActivity
import com.galdador.wjlltaqbf.module.tools.translate.TranslateFragment
import com.galdador.wjlltaqbf.module.tools.words.WordsFragment
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ToolsFragment : Hilt_ToolsFragment<FragmentToolsBinding>() {

    fun onCategoryClick(category: Int) {
        when (category) {
            1 -> {
                val intent = Intent(ContextUtils.getContext(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                // The class name goes in as a plain String, which putSerializable accepts because
                // String is Serializable; the host activity reads it back under the same key.
                bundle.putSerializable("fragmentClass", PictureCompressActivity::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }

            2, 3, 4 -> {
                // Each lambda builds a fresh PhotoSelectLauncher at the moment it runs, passing
                // the category so the launcher and ToolsPictureLauncher know which of the three
                // tools started it.
                val callPhoto: () -> Unit = { app.tools.PhotoSelectLauncher(this, category, com.hftn.base.base.ErrorCallback(12, this), app.tools.ToolsPictureLauncher(category, this))(emptyList(), true) }
                val callList: () -> Unit = { app.tools.PhotoSelectLauncher(this, category, com.hftn.base.base.ErrorCallback(12, this), app.tools.ToolsPictureLauncher(category, this))(emptyList(), true) }
                // The granted callback ignores both of its arguments and picks callPhoto for
                // category 2 and callList for 3 or 4. The launcher is therefore only built after
                // the permission request resolves through this callback.
                Permissions.requestWithReason(
                    requireContext(),
                    "为了实现图片拼接，请授予图片权限",
                    listOf(Manifest.permission.READ_MEDIA_IMAGES),
                    { _, _ -> if (category == 2) callPhoto() else callList() },
                    app.backup.PermissionResultHandler(2, this)
                )
            }

            5 -> {
                val intent = Intent(ContextUtils.getContext(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", TranslateFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }

            6 -> {
                val intent = Intent(ContextUtils.getContext(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", WordsFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }

            7 -> {
                // Unlike the other branches, the intent is built inside DateFragment.start, which
                // accepts this fragment as a LifecycleOwner.
                DateFragment.start(this)
            }

            8 -> {
                val intent = Intent(ContextUtils.getContext(this), FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", NumberFragment::class.java.name)
                intent.putExtras(bundle)
                startActivity(intent, null)
            }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Gives the layout a reference to this fragment under the page variable, so bound views
        // can reach onCategoryClick.
        binding.page = this
    }
}
