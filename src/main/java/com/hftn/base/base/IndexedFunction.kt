package com.hftn.base.base

/**
 * A mapping step of a view model (for map/switchMap); the id picks which.
 */
class IndexedFunction(private val id: Int, private val target: Any?) : (Any?) -> Any? {

    override fun invoke(value: Any?): Any? {
        return when (id) {
            4 -> with(target as com.galdador.wjlltaqbf.module.backup.BackupViewModel) { listOf(imageItems, videoItems, audioItems, messageItems)[value as Int] }
            else -> throw IllegalArgumentException("no function $id")
        }
    }
}
