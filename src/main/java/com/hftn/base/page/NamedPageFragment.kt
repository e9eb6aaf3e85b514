package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.hftn.base.base.BaseSplashActivity

/**
 * The privacy policy page. A "title" argument renames only its heading: the agreement below is
 * the one document the app holds.
 */
class NamedPageFragment : Fragment() {

    private val viewModel: PageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        pageColumn(requireContext(), viewModel.title("隐私政策")).apply {
            row(BaseSplashActivity.AGREEMENT)
        }
}
