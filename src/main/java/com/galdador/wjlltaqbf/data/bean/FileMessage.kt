/*
 * Parcelable pair holding an image string and a text string.
 */
package com.galdador.wjlltaqbf.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileMessage(val image: String, val text: String) : Parcelable
