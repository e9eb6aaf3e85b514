/*
 * Carries the four sorted photo lists from one scan; toString labels them list1 to list4 in
 * declaration order rather than by field name.
 */
package com.galdador.app.module.first

import com.galdador.wjlltaqbf.data.bean.FilePhoto

internal data class ScanResult(
    val albumPhotos: List<FilePhoto>,
    val sharpPhotos: List<FilePhoto>,
    val similarPhotos: List<FilePhoto>,
    val trashedPhotos: List<FilePhoto>
) {
    override fun toString(): String =
        "Result(list1=" + albumPhotos + ", list2=" + sharpPhotos + ", list3=" + similarPhotos +
            ", list4=" + trashedPhotos + ")"
}
