package com.galdador.storage.module.space

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.hftn.base.util.RefreshCallback
import com.hftn.base.util.UserInfoStore
import com.galdador.wjlltaqbf.databinding.FragmentSpaceBinding
import com.galdador.wjlltaqbf.module.backup.FunctionObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpaceFragment : Hilt_SpaceFragment<FragmentSpaceBinding, SpaceViewModel>() {

    val viewModelDelegate = viewModels<SpaceViewModel>({ requireActivity() })
    val spaceViewModel: SpaceViewModel get() = viewModelDelegate.value

    override val viewModel: SpaceViewModel
        get() = spaceViewModel

    /**
     * Reloads the files on every return to the foreground, and only when a user is already stored;
     * with no user nothing is loaded.
     */
    override fun onResume() {
        super.onResume()
        UserInfoStore.memberUserInfo().getValue()?.let { userInfo ->
            spaceViewModel.loadFiles(userInfo.user_id.orEmpty(), RefreshCallback(13))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = spaceViewModel

        // Tied to the view lifecycle, so it stops when the view is destroyed. A null user shows
        // the login button; a user shows the space and loads its files.
        UserInfoStore.memberUserInfo().observe(viewLifecycleOwner, FunctionObserver(3, SpaceResultHandler(this, 0)))

        // Usage text, bar and legend follow the per-type sizes.
        spaceViewModel.storageItems.observe(viewLifecycleOwner, FunctionObserver(3, SpaceResultHandler(this, 1)))
    }
}
