/*
 * Routes one untyped argument by the type given at construction: 0 casts it to a tab position for
 * the activity title, 1 to the selected files for the view model's count and select-all flags,
 * anything else to a list for lazyHelper.
 */
package com.galdador.wjlltaqbf.module.backup

class BackupUiUpdater(private val fragment: PhotoBackupFragment, private val type: Int) :
    (Any?) -> Unit {

    override fun invoke(e: Any?) {
        when (type) {
            0 -> {
                // Positions 2 and 3 give the video and audio titles; null, 0, 1 or any other
                // number fall back to the image title.
                val position = e as Int?
                when (position) {
                    2 -> fragment.requireActivity().setTitle("视频备份")
                    3 -> fragment.requireActivity().setTitle("音频备份")
                    else -> fragment.requireActivity().setTitle("图片备份")
                }
            }

            1 -> {
                val bs = e as List<*>
                fragment.viewModel.num.value = bs.size
                val allFiles =
                    fragment.viewModel.list.value.orEmpty().flatMap { dateGroup ->
                        dateGroup.files
                    }
                // 判断是否全选：已选列表非空且与全部文件列表相同
                fragment.viewModel.isAll.value = bs.isNotEmpty() && bs == allFiles }

            else -> {
                val items = e as List<Any?>
                fragment.lazyHelper.value.submitList(items) } }
    }

}
