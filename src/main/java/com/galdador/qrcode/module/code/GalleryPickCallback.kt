/*
 * Reacts to a two-argument result by opening the image gallery for kind 0, or by showing an
 * unavailable-feature toast for any other kind.
 */
package com.galdador.qrcode.module.code

import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import selector.ForResultAdapter
import imageloader.ImageLoadEngine

class GalleryPickCallback(
    private val fragment: CodeFragment,
    private val kind: Int
) : Function2<List<*>, Boolean, Unit> {
    override fun invoke(list: List<*>, allGranted: Boolean) {
        when (kind) {
            0 -> {
                // Allows picking one image with no camera entry; the pick is delivered to
                // CodeFragmentCallback with kind 1.
                PictureSelector.create(fragment)
                    .openGallery(SelectMimeType.ofImage())
                    .setImageEngine(ImageLoadEngine.instance)
                    .setMaxSelectNum(1)
                    .isDisplayCamera(false)
                    .forResult(ForResultAdapter(14, CodeFragmentCallback(fragment, 1)))
            }

            else -> Toasts.show(fragment, "相关功能不可用")
        }
    }
}
