/*
 * Turns a content URI string into a file path when the provider exposes a _data column. Otherwise
 * it falls back to the URI string itself.
 */
package com.galdador.qrcode.module.code

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.os.ParcelFileDescriptor

@SuppressLint("Range")
fun resolveMediaPath(context: Context, mediaUrl: String): String? {
    val contentResolver = context.contentResolver
    val uri = Uri.parse(mediaUrl)
    contentResolver.query(
        uri, null,
        null, null, null
    )?.use {
        // Both a first row and the column must exist. A missing column gives index -1, so the
        // check prevents reading it.
        if (it.moveToFirst() && it.getColumnIndex("_data") >= 0) return it.getString(it.getColumnIndex("_data"))
    }

    var bin: String? = null
    var fileDescriptor: ParcelFileDescriptor? =
        null
    try {
        fileDescriptor = contentResolver.openFileDescriptor(uri, "r")
    } catch (e: java.lang.Exception) {
        e.printStackTrace()
    }
    // This branch returns the URI string whether or not the descriptor could be opened.
    if (fileDescriptor != null) {
        try {
            fileDescriptor.use {
                bin = uri.toString()
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
    }
    return bin ?: uri.toString()
}
