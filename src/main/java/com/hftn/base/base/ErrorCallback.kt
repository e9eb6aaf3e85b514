package com.hftn.base.base

/**
 * A one-argument callback of a page or view model; the id picks what it does with the value.
 */
class ErrorCallback(private val id: Int, private val target: Any?) : (Any?) -> Unit {

    override fun invoke(value: Any?) {
        when (id) {
            // The space files could not be listed: the page shows none.
            8 -> (target as com.galdador.storage.module.space.SpaceViewModel).hasFiles.value = false
            else -> throw IllegalArgumentException("no callback $id")
        }
    }
}
