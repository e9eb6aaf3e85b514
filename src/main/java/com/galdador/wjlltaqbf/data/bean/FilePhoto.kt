/*
 * Parcelable entry holding a Long date, a path and a Long size.
 */
package com.galdador.wjlltaqbf.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilePhoto(val date: Long, val path: String, val size: Long) : Parcelable
