/*
 * Parcelable grouping of FileBackup entries under a single date string.
 */
package com.galdador.wjlltaqbf.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
class FileList(val date: String, val files: List<FileBackup>) : Parcelable
