/*
 * Exports the files currently selected in the space screen's view model on an IO job, or shows a
 * prompt when nothing is selected. The job's callback is a SpaceResultHandler with code 3, while
 * the delete action uses code 2.
 */
package com.galdador.wjlltaqbf.databinding

import action.ActionCallback
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.galdador.wjlltaqbf.module.base.launchOnIo
import com.galdador.storage.module.space.exportFilesLambda
import com.galdador.storage.module.space.SpaceFragment
import com.galdador.storage.module.space.SpaceResultHandler

class SpaceSelectionActionOne : ActionCallback {
    lateinit var spaceFragment: SpaceFragment
    override fun onAction() {
        spaceFragment.apply {
            viewModel.selectedList.value.let {
                // A null or empty selection starts no IO job; Toasts.show gets a prompt instead.
                if (it != null && it.isNotEmpty()) {
                    // The lambda captures this exact selection list instance.
                    viewModel.launchOnIo { exportFilesLambda(spaceFragment, it) }.apply {
                        callback = SpaceResultHandler(spaceFragment, 3)
                    }
                } else {
                    Toasts.show(spaceFragment, "请先选择文件")
                }
            }
        }
    }
}
