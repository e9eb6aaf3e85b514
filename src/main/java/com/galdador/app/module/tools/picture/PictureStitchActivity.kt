/*
 * Sets up the picture-stitch screen, styling the status bar and binding both the view model and
 * this page into the layout. It shows each non-null result bitmap in the photo view. It also maps
 * the checked radio button to a stitch mode and starts processing with it. The save button gets a
 * debounced StitchActionHandler.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Bitmap
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.Clicks
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.ActivityPictureStitchBinding
import androidx.lifecycle.Observer
import dagger.hilt.android.AndroidEntryPoint
import app.resource.ResourceIds

@AndroidEntryPoint
class PictureStitchActivity : Hilt_PictureStitchActivity<ActivityPictureStitchBinding>() {
    val viewModel by viewModels<PictureCompressViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.darkIcons(requireActivity())
        StatusBars.transparent(requireActivity())
        binding.vm = viewModel
        binding.page = this
        // The observer is attached before processing starts, so the first result is not missed.
        // Null results are ignored, so the last bitmap stays on screen.
        viewModel.getResult().observe(viewLifecycleOwner, Observer<Bitmap?> {
            if (it != null) binding.photoView.setImageBitmap(it)
        })
        binding.radioGroup.setOnCheckedChangeListener(PictureModeListener(1, this))
        // Pick the stitch layout from the initially checked radio button
        viewModel.mode = when (binding.radioGroup.checkedRadioButtonId) {
            // Both radio_1 and any unmatched id map to EmptyModule.INSTANCE. GridSpec then takes
            // one count, or two counts plus a label.
            ResourceIds.radio_1 -> EmptyModule.INSTANCE
            ResourceIds.radio_2 -> GridSpec(2)
            ResourceIds.radio_3 -> GridSpec(3)
            ResourceIds.radio_4 -> GridSpec(3, 3, "九宫格")
            else -> EmptyModule.INSTANCE
        }
        // This must run after mode is assigned, so that processing uses the checked layout.
        viewModel.startCompression()
        Clicks.onDebouncedClick(binding.save, StitchActionHandler(1, this))
    }
}
