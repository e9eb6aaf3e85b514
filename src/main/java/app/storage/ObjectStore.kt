/*
 * Three extension functions on Class keep at most one serialized object per class as a file in the
 * app's data directory. Each one derives the same file name from the class name, so save, load and
 * delete on one class always reach the same file. load returns null when that file does not exist.
 */
package app.storage

import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import com.hftn.base.base.BaseApplication
import java.io.File
import java.io.ObjectInputStream
import java.io.ObjectOutputStream
import java.io.Serializable
import java.math.BigInteger
import java.security.MessageDigest

// Each class is stored in the app's data dir under the base-36 MD5 of its name.
fun Class<*>.load(): Serializable? {
    // The digest bytes are read as a signed number, so abs() keeps a minus sign out of the file
    // name.
    val fileName = BigInteger(
        MessageDigest.getInstance("MD5").apply {
            update(this@load.name.toByteArray())
        }.digest()
    ).abs().toString(36)
    BaseApplication.cache
    return File(CurrentApp.get().dataDir, fileName)
        .takeIf { it.exists() }
        ?.let {
            it.inputStream().use {
                ObjectInputStream(it).use {
                    // A stored object that is not Serializable yields null instead of throwing.
                    it.readObject() as? Serializable
                }
            }
        }
}

fun Class<*>.save(serializable: Serializable) {
    val fileName = BigInteger(
        MessageDigest.getInstance("MD5").apply {
            update(this@save.name.toByteArray())
        }.digest()
    ).abs().toString(36)
    BaseApplication.cache
    // outputStream() creates or truncates the file, so each save replaces the previous object.
    ObjectOutputStream(
        File(CurrentApp.get().dataDir, fileName).outputStream()
    ).use {
        it.writeObject(serializable)
    }
}

fun <T : Serializable> Class<T>.delete() {
    val fileName = BigInteger(
        MessageDigest.getInstance("MD5").apply {
            update(this@delete.name.toByteArray())
        }.digest()
    ).abs().toString(36)
    BaseApplication.cache
    File(CurrentApp.get().dataDir, fileName)
        .delete()
}
