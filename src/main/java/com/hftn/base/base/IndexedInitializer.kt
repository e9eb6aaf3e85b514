package com.hftn.base.base

/**
 * The initializer of a page's lazy value; the id picks which.
 */
class IndexedInitializer(private val id: Int, private val target: Any?) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            else -> throw IllegalArgumentException("no initializer $id")
        }
    }
}
