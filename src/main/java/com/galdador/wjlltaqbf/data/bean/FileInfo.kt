/*
 * Describes one file by type, name, suffix and size text, with coverUri falling back to the path
 * itself.
 */
package com.galdador.wjlltaqbf.data.bean

import androidx.databinding.ObservableBoolean

data class FileInfo(
    val path: String,
    val type: FileType,
    val name: String,
    val suffix: String,
    var size: String = "",
    val length: Long = 0,
    val coverUri: String = path
) {
    /**
     * Declared in the body, so equals, hashCode and copy ignore it; observable for data binding
     * and starts false.
     */
    val selected = ObservableBoolean(false)
}
