package com.hftn.base.base

/**
 * A one-argument callback of a page or view model; the id picks what it does with the value.
 */
class ErrorCallback(private val id: Int, private val target: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            // The space files could not be listed: the page shows none.
            8 -> (target as com.galdador.storage.module.space.SpaceViewModel).hasFiles.value = false
            11 -> (target as com.galdador.app.module.tools.picture.PictureWatermarkFragment).binding.watermarkView.run { watermarkText = value?.toString() ?: ""; invalidate() }
            12 -> (target as androidx.fragment.app.Fragment).startActivity(android.content.Intent(target.requireContext(), FragmentAttachActivity::class.java).putExtra("fragmentClass", "com.galdador.app.module.tools.picture.PictureStitchActivity").putStringArrayListExtra("list", ArrayList((value as List<*>).map { it.toString() })))
            else -> throw IllegalArgumentException("no callback $id")
        }
    }
}
