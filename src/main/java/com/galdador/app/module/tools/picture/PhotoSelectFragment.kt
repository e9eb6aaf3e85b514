/*
 * Sets up the photo selection screen: on view creation it styles the status bar and binds both
 * itself and a PictureSelectViewModel into the layout. It then starts a background image load, but
 * only when the view model's list is still null or empty.
 */
package com.galdador.app.module.tools.picture

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.StatusBars
import com.galdador.wjlltaqbf.module.backup.FileItemClickListener
import com.galdador.wjlltaqbf.databinding.FragmentPhotoSelectBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * 图片获取
 */
@AndroidEntryPoint
class PhotoSelectFragment :
    Hilt_PhotoSelectFragment<FragmentPhotoSelectBinding>() {
    /**
     * Obtained through viewModels(), so it is scoped to this fragment and its list outlives a
     * recreated view.
     */
    val viewModel: PictureSelectViewModel by viewModels()

    override
    fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        StatusBars.transparent(requireActivity())
        StatusBars.darkIcons(requireActivity())
        binding.page = this
        binding.vm = viewModel
        viewModel.type.observe(viewLifecycleOwner) {
            // 观察type变化
        }
        // A tap selects the item in the view model; the confirm button returns the choice.
        binding.onItemClick = FileItemClickListener(this, 2)
        // 列表为空时在 IO 线程加载图片
        if (viewModel.list.value.isNullOrEmpty()) {
            // Runs on the IO dispatcher inside lifecycleScope, so the load is cancelled with the
            // fragment's lifecycle; the check above skips it when the list already holds items.
            lifecycleScope.launch(Dispatchers.IO) { GalleryImageLoader(this@PhotoSelectFragment).load() }
        }
    }
}
