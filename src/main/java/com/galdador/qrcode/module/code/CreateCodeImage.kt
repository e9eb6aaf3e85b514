package com.galdador.qrcode.module.code

import android.app.Application
import android.net.Uri
import android.webkit.MimeTypeMap
import java.io.File

/**
 * The picked picture as a file to upload: a plain path is used as it is, a content: or file: uri
 * is copied into the app's files (code/upload) first.
 */
fun createCodeImage(app: Application, path: String?): String {
    if (path.isNullOrEmpty() || !path.contains(":")) return path.orEmpty()
    val uri = Uri.parse(path)
    val ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(app.contentResolver.getType(uri)) ?: "jpg"
    val file = File(app.getExternalFilesDir("code/upload") ?: app.cacheDir, "upload_${System.currentTimeMillis()}.$ext")
    file.parentFile?.mkdirs()
    app.contentResolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
    return file.absolutePath
}
