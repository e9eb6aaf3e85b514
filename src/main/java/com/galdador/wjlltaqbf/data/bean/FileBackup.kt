/*
 * Parcelable file record keyed by path; display name, duration and modified time default to empty
 * or zero.
 */
package com.galdador.wjlltaqbf.data.bean

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FileBackup(val path: String, val displayName: String = "", val durationMs: Long = 0, val dateModifiedMs: Long = 0) : Parcelable
