/*
 * Acts as a callback that takes a permission list and a grant flag, and picks its action by the
 * mode fixed at construction. Mode 0 builds an intent for FragmentAttachActivity, names the
 * fragment class to host through a string extra, and launches it for a result that a
 * ResultCallback bound to the same fragment handles. Any other mode shows a toast instead.
 */
package com.galdador.wjlltaqbf.module.tools.words

import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.hftn.base.util.ResultCallback

class PermissionResultHandler(private val fragment: WordsFragment, private val mode: Int) :
	(List<String>, Boolean) -> Unit {
	override operator fun invoke(permissions: List<String>, granted: Boolean) {
		when (mode) {
			0 -> {
				// Opens the photo picker hosted in FragmentAttachActivity
				val contract = ActivityResultContracts.StartActivityForResult()
				val bundle = bundleOf("type" to 0, "single" to true)
				val context = ContextUtils.contextOf(fragment)
				val intent = Intent(context, FragmentAttachActivity::class.java)
				// The class name is stored as a String in the same bundle, so it goes into the
				// intent together with the type and single flags when the bundle is copied on the
				// next step.
				bundle.putSerializable(
					"fragmentClass",
					"com.galdador.app.module.tools.picture.PhotoSelectFragment"
				)
				intent.putExtras(bundle)
				// The result is passed to ResultCallback together with 2 and the fragment, and it
				// is handled there.
				ContextUtils.launchForResult(fragment, contract, intent, ResultCallback(2, fragment))
			}
			else -> Toasts.show(fragment, "相关功能不可用")
		}
	}
}
