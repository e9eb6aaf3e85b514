package com.hftn.base.base

/**
 * The initializer of a page's lazy value; the id picks which.
 */
class IndexedInitializer(private val id: Int, private val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            7 -> com.galdador.app.module.first.FileListAdapter(target as com.galdador.app.module.first.PhotoDetailFragment)
            else -> throw IllegalArgumentException("no initializer $id")
        }
    }
}
