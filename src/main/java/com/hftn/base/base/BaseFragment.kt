package com.hftn.base.base

import androidx.databinding.ViewDataBinding
import androidx.lifecycle.lifecycleScope
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * Page of the app's screens.
 */
abstract class BaseFragment<VB : ViewDataBinding> : BaseBindingFragment<VB>() {

    /**
     * Runs [block] in the page's view scope while a loading dialog shows [label].
     */
    fun launchWithLoading(label: String, block: suspend QMUITipDialog.() -> Unit): Job {
        val dialog = QMUITipDialog.Builder(requireActivity())
            .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
            .setTipWord(label)
            .create()
        dialog.show()
        return viewLifecycleOwner.lifecycleScope.launch {
            try {
                dialog.block()
            } finally {
                dialog.dismiss()
            }
        }
    }
}
