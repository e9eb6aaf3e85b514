package com.hftn.base.util

/**
 * A no-argument step (a refresh, or the initializer of a lazy value); the id picks which.
 */
class RefreshCallback(private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            else -> throw IllegalArgumentException("no step $id")
        }
    }
}
