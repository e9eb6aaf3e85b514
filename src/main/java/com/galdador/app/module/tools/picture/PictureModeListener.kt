/*
 * One radio-group listener serves two screens, selected by kind. Kind 0 casts the owner to
 * PictureSplitActivity and redraws its dashed grid overlay. Any other kind casts the owner to
 * PictureStitchActivity, stores a layout mode in its view model and restarts processing. The owner
 * must match the kind, or the cast throws ClassCastException.
 */
package com.galdador.app.module.tools.picture

import android.widget.RadioGroup
import com.hftn.base.base.BaseBindingFragment
import com.galdador.wjlltaqbf.databinding.ActivityPictureSplitBinding
import app.resource.ResourceIds

// kind=0 分割模式预览,其他 拼接模式切换
class PictureModeListener(private val kind: Int, private val owner: BaseBindingFragment<*>) :
    RadioGroup.OnCheckedChangeListener {
    override fun onCheckedChanged(group: RadioGroup, checkedId: Int) {
        when (kind) {
            0 -> {
                val binding = owner as PictureSplitActivity
                with(binding.binding as ActivityPictureSplitBinding) {
                    // This when has no else, so an unlisted id leaves the grid as it was.
                    when (checkedId) {
                        ResourceIds.radio_1 -> dashLineView.setGridSize(1, 2)
                        ResourceIds.radio_2 -> dashLineView.setGridSize(2, 1)
                        ResourceIds.radio_3 -> dashLineView.setGridSize(2, 2)
                        ResourceIds.radio_4 -> dashLineView.setGridSize(3, 3)
                    }
                }
            }
            else -> {
                // Unlisted ids fall back to EmptyModule, so mode always receives a value.
                val mode: ModuleBase = when (checkedId) {
                    ResourceIds.radio_1 -> EmptyModule.INSTANCE
                    ResourceIds.radio_2 -> GridSpec(2)
                    ResourceIds.radio_3 -> GridSpec(3)
                    ResourceIds.radio_4 -> GridSpec(3, 3, "九宫格")
                    else -> EmptyModule.INSTANCE
                }
                (owner as PictureStitchActivity).viewModel.run {
                    // The mode is assigned before startCompression so that the restarted run sees
                    // the new layout.
                    this.mode = mode
                    startCompression()
                }
            }
        }
    }
}
