package com.google.android.gms.internal.mlkit_vision_common

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toast from a page or a context; from any thread (it shows on the main one).
 */
object Toasts {
    @JvmStatic
    fun show(context: Context, text: String) {
        val app = context.applicationContext
        if (Looper.myLooper() == Looper.getMainLooper()) Toast.makeText(app, text, Toast.LENGTH_SHORT).show()
        else Handler(Looper.getMainLooper()).post { Toast.makeText(app, text, Toast.LENGTH_SHORT).show() }
    }

    @JvmStatic
    fun show(fragment: Fragment, text: String) {
        show(fragment.requireContext(), text)
    }
}
