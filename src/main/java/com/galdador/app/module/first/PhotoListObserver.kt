/*
 * Observes a photo list and stores its PhotoFragment.formatSummary text in one of four summaries:
 * modes 0, 1 and 2 pick screenshot, blurry and similar, and every other mode picks trash.
 */
package com.galdador.app.module.first

import com.galdador.wjlltaqbf.data.bean.FilePhoto

class PhotoListObserver(private val fragment: PhotoFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        value as List<FilePhoto>
        when (this.mode) {
            0 -> this.fragment.viewModel.screenshotSummary.value = PhotoFragment.formatSummary(value)
            1 -> this.fragment.viewModel.blurrySummary.value = PhotoFragment.formatSummary(value)
            2 -> this.fragment.viewModel.similarSummary.value = PhotoFragment.formatSummary(value)
            else -> this.fragment.viewModel.trashSummary.value = PhotoFragment.formatSummary(value)
        }
    }
}
