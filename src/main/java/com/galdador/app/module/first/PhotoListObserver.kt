package com.galdador.app.module.first

class PhotoListObserver(private val fragment: PhotoFragment, private val mode: Int) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        // Mode picks the summary that gets the formatted list: 0 screenshots, 1 blurry, 2 similar,
        // anything else trash.
        value as List<ImageFeature>
        when (this.mode) {
            0 -> this.fragment.viewModel.screenshots.value = PhotoFragment.formatSummary(value)
            1 -> this.fragment.viewModel.blurry.value = PhotoFragment.formatSummary(value)
            2 -> this.fragment.viewModel.similar.value = PhotoFragment.formatSummary(value)
            else -> this.fragment.viewModel.trash.value = PhotoFragment.formatSummary(value)
        }
    }
}
