package com.google.android.gms.internal.mlkit_vision_common

import android.graphics.drawable.Drawable
import android.widget.ImageView
import com.bumptech.glide.Glide

/**
 * Binds a cover (a path or uri) into an ImageView through Glide, showing the placeholder while it
 * loads; a blank cover shows the placeholder.
 */
object CoverBinding {
    @JvmStatic
    fun bind(view: ImageView, url: String?, placeholder: Drawable?) {
        if (url.isNullOrBlank()) {
            Glide.with(view).clear(view)
            view.setImageDrawable(placeholder)
        } else {
            Glide.with(view).load(url).placeholder(placeholder).into(view)
        }
    }
}
