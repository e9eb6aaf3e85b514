package com.hftn.base.util

/**
 * A no-argument step (a refresh, or the initializer of a lazy value); the id picks which.
 */
class RefreshCallback(private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            // The mine page's user header: the loaded user reaches the page through userInfo.
            11 -> Unit
            else -> throw IllegalArgumentException("no step $id")
        }
    }
}
