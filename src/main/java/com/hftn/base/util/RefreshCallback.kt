package com.hftn.base.util

/**
 * A no-argument step (a refresh, or the initializer of a lazy value); the id picks which.
 */
class RefreshCallback(private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            4 -> Unit // an OSS upload settled: nothing more to do
            5 -> Unit // an OSS download settled: nothing more to do
            12 -> Unit // the space page's stored user is read: nothing more to do
            13 -> Unit // the space page's files are reloaded: nothing more to do
            else -> throw IllegalArgumentException("no step $id")
        }
    }
}
