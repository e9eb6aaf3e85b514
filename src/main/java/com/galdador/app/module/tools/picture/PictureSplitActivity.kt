/*
 * Sets up the picture-split screen once its view exists. It gives the status bar dark icons on a
 * white background and binds the view model into the layout. It then draws dashed split lines to
 * match whichever layout radio button is checked. Changes to the view model's image and debounced
 * taps on the save button are both routed to a PictureSplitClickListener, told apart by the codes
 * 0 and 1.
 */
package com.galdador.app.module.tools.picture

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.google.android.gms.internal.mlkit_vision_common.Clicks
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.databinding.ActivityPictureSplitBinding
import com.galdador.qrcode.module.code.FunctionObserver
import dagger.hilt.android.AndroidEntryPoint
import app.resource.ResourceIds

@AndroidEntryPoint
class PictureSplitActivity : Hilt_PictureSplitActivity<ActivityPictureSplitBinding>() {
    val viewModel by viewModels<PictureStateViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.darkIcons(requireActivity())
        requireActivity().window.statusBarColor = Color.WHITE
        binding.vm = viewModel
        // Only the initial checked state is read below, so redrawing the lines after a user change
        // is left to this listener.
        binding.radioGroup.setOnCheckedChangeListener(PictureModeListener(0, this))
        // Draw the split lines for the initially checked layout
        when (binding.radioGroup.checkedRadioButtonId) {
            ResourceIds.radio_1 -> binding.dashLineView.setGridSize(1, 2)
            ResourceIds.radio_2 -> binding.dashLineView.setGridSize(2, 1)
            ResourceIds.radio_3 -> binding.dashLineView.setGridSize(2, 2)
            ResourceIds.radio_4 -> binding.dashLineView.setGridSize(3, 3)
            else -> {
                // An unmatched or missing checked id gets the same (2, 1) grid as radio_2, so the
                // view never starts without lines.
                binding.dashLineView.setGridSize(2, 1)
            }
        }
        // FunctionObserver wraps the listener so each new image value reaches the same handler
        // type the save button uses.
        viewModel.image.observe(viewLifecycleOwner, FunctionObserver(PictureSplitClickListener(0, this)))
        Clicks.onDebouncedClick(binding.save, PictureSplitClickListener(1, this))
    }
}
