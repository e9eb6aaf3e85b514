package com.google.android.gms.internal.mlkit_vision_common

import android.content.Context
import android.widget.Toast
import androidx.fragment.app.Fragment

/**
 * Short toast from a page or a context.
 */
object a6_2 {
    @JvmStatic
    fun a(context: Context, text: String) {
        Toast.makeText(context.applicationContext, text, Toast.LENGTH_SHORT).show()
    }

    @JvmStatic
    fun a(fragment: Fragment, text: String) {
        a(fragment.requireContext(), text)
    }
}
