package com.google.android.gms.internal.mlkit_vision_common

import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Binds an image (a path, uri, file, resource id or drawable) into an ImageView through Glide; null
 * clears it.
 */
object z5_2 {
    @JvmStatic
    fun a(view: ImageView, image: Any?) {
        if (image == null || image == "") {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
        } else {
            Glide.with(view).load(image).into(view)
        }
    }
}
