/*
 * Holds an image Int, a text label, and a count and size that can change; @Parcelize makes it
 * Parcelable so it can travel in Bundles.
 */
package com.galdador.wjlltaqbf.data.bean

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class PhotoManage(
    val image: Int,
    val first: String,
    var num: Int,
    var size: Double
): Parcelable
