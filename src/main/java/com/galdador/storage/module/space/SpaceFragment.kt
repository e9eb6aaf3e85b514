package com.galdador.storage.module.space

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import com.hftn.base.util.RefreshCallback
import com.hftn.base.util.UserInfoStore
import com.hftn.commonbase.bean.MemberUserInfo
import com.galdador.wjlltaqbf.databinding.FragmentSpaceBinding
import com.galdador.wjlltaqbf.module.backup.FunctionObserver
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class SpaceFragment : Hilt_SpaceFragment<FragmentSpaceBinding, SpaceViewModel>() {

    val viewModelDelegate = viewModels<SpaceViewModel>()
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
            spaceViewModel.loadFiles(userInfo.user_id, RefreshCallback(13))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.page = this
        binding.viewModel = spaceViewModel

        // Tied to the view lifecycle, so it stops when the view is destroyed. A null user is
        // ignored.
        UserInfoStore.memberUserInfo().observe(
            viewLifecycleOwner,
            FunctionObserver(3) { userInfo: MemberUserInfo? ->
                userInfo?.let {
                    spaceViewModel.loadFiles(it.user_id, RefreshCallback(13))
                }
            }
        )

        // The value is ignored; this only keeps an observer registered for the view's lifetime.
        spaceViewModel.loading.observe(viewLifecycleOwner, FunctionObserver(3) { _: Any? -> })
    }
}
