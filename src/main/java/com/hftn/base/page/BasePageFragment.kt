/*
 * Builds the about page in code. It shows a title from PageViewModel, then the app's label and
 * version name read from the package manager.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

/**
 * The base page: the app's name and version.
 */
class BasePageFragment : Fragment() {

    private val viewModel: PageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Flags 0 asks for no extra package data. A null versionName shows as empty text.
        val info = context.packageManager.getPackageInfo(context.packageName, 0)
        return pageColumn(context, viewModel.title("关于我们")).apply {
            row(context.applicationInfo.loadLabel(context.packageManager))
            row("版本 ${info.versionName ?: ""}")
        }
    }
}
