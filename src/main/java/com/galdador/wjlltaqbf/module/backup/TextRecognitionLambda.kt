/*
 * Feeds the URI, with the fragment's context, through a client from the ML Kit vision package and
 * returns field a of the e7.d result. Any exception, a failed cast included, yields null.
 */
package com.galdador.wjlltaqbf.module.backup

import android.net.Uri
import com.google.android.gms.internal.mlkit_vision_common.i6_2

internal class TextRecognitionLambda(
    private val fragment: BackupFragment,
    private val uri: Uri,
) {

    fun invoke(): String? {
        return try {
            val image = c7.a_2.a(fragment.requireContext(), uri)
            val client = i6_2.a(g7.a_2())
            (q5.f_2.a(client.a(image)) as e7.d).a
        } catch (e: Exception) {
            e.toString()
            null
        }
    }
}
