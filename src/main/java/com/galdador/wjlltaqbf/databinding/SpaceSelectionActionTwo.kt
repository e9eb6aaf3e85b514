/*
 * Deletes the files currently selected in the space screen's view model on an IO job, or shows a
 * prompt when nothing is selected. The job's callback is a SpaceResultHandler with code 2, while
 * the export action uses code 3.
 */
package com.galdador.wjlltaqbf.databinding

import action.ActionCallback
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.galdador.wjlltaqbf.module.base.launchOnIo
import com.galdador.storage.module.space.deleteFilesLambda
import com.galdador.storage.module.space.SpaceFragment
import com.galdador.storage.module.space.SpaceResultHandler

class SpaceSelectionActionTwo : ActionCallback {
    lateinit var spaceFragment: SpaceFragment
    override fun onAction() {
        spaceFragment.apply {
            viewModel.selectedList.value.let {
                // A null or empty selection starts no IO job; Toasts.show gets a prompt instead.
                if (it != null && it.isNotEmpty()) {
                    // The lambda captures this exact selection list instance.
                    viewModel.launchOnIo { deleteFilesLambda(spaceFragment, it) }.apply {
                        callback = SpaceResultHandler(spaceFragment, 2)
                    }
                } else {
                    Toasts.show(spaceFragment, "请先选择文件")
                }
            }
        }
    }
}
