/*
 * Sets up the personal page. A debounced click on btnOpen runs MineFragmentCallback in mode 0 to
 * start login. UserInfoStore.userInfo is observed through mode 1 to show the nickname.
 */
package com.galdador.wjlltaqbf.module.main

import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_common.Clicks
import com.hftn.base.base.BaseFragment
import com.hftn.base.util.UserInfoStore
import com.galdador.wjlltaqbf.databinding.FragmentMineBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class MineFragment: BaseFragment<FragmentMineBinding>() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.setPage(this)
        Clicks.onDebouncedClick(binding.btnOpen, MineFragmentCallback(this, DEFAULT_VALUE))
        UserInfoStore.userInfoLazy
        val callback = MineFragmentCallback(this, 1)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // callback touches binding only while it exists.
        UserInfoStore.userInfo.observe(viewLifecycleOwner) { callback(it) }
    }
}
