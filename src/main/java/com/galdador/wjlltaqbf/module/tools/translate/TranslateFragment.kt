/*
 * Translation screen fragment: it makes the status bar transparent with dark icons, gives the data
 * binding both itself and its view model, and copies given text to the clipboard with a toast.
 */
package com.galdador.wjlltaqbf.module.tools.translate

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.hftn.base.base.BaseFragment
import com.galdador.wjlltaqbf.databinding.FragmentTranslateBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TranslateFragment : BaseFragment<FragmentTranslateBinding>() {
    val viewModel: TranslateViewModel by viewModels<TranslateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        // Passing the fragment in lets binding expressions reach its public members, such as
        // copyText.
        binding.setPage(this)
        binding.setVm(viewModel)
    }

    fun copyText(copyText: String?) {
        // Null or empty text returns here, so the clipboard is left as it was and no toast
        // appears.
        if (TextUtils.isEmpty(copyText)) {
            return
        }
        val cmb = context?.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The label is fixed; only copyText becomes the clip's content.
        val clip = ClipData.newPlainText("label", copyText)
        cmb.setPrimaryClip(clip)
        // The toast confirms the copy only after the clip has been set.
        Toasts.show(this, "已复制")
    }
}
