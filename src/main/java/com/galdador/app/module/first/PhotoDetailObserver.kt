package com.galdador.app.module.first

import androidx.appcompat.widget.Toolbar

class PhotoDetailObserver(private val fragment: PhotoDetailFragment, private val mode: Int) : (Any?) -> Unit {
    // mode 0 sets the title from the photo type, any other mode tracks the selection
    override fun invoke(value: Any?) {
        when (this.mode) {
            0 -> when (value as Int?) {
                1 -> (this.fragment.binding.actionBar as Toolbar).title = "屏幕截图"
                2 -> (this.fragment.binding.actionBar as Toolbar).title = "模糊图片"
                3 -> (this.fragment.binding.actionBar as Toolbar).title = "相似图片"
                4 -> (this.fragment.binding.actionBar as Toolbar).title = "回收站"
            }
            else -> {
                val selectList = value as List<*>
                this.fragment.viewModel.selectCount.value = selectList.size
                // All-selected needs a non-empty selection holding every group's files, in any
                // order (groups may be picked one by one).
                val allFiles = (this.fragment.viewModel.list.value ?: emptyList()).flatMap { it.files }
                this.fragment.viewModel.allSelected.value = selectList.isNotEmpty() && selectList.toSet() == allFiles.toSet()
            }
        }
    }
}
