package com.google.android.gms.internal.mlkit_vision_common

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Binds an image (a path, uri, file, resource id or drawable) into an ImageView through Glide; null
 * clears it.
 */
object ImageBinding {
    @JvmStatic
    fun bind(view: ImageView, image: Any?) {
        if (image == null || image == "") {
            Glide.with(view).clear(view)
            view.setImageDrawable(null)
        } else if (image is Drawable) {
            // A drawable is shown as it is: Glide would draw it at the view's bounds, and a
            // wrap_content view's bounds are the whole display.
            Glide.with(view).clear(view)
            view.setImageDrawable(image)
        } else {
            Glide.with(view).load(image).into(view)
        }
    }
}
