package com.hftn.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import component.ComponentHolder
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories
import dagger.hilt.android.internal.managers.FragmentComponentManager

/**
 * Page that shows the binding named by its type argument; the binding follows the view's
 * lifecycle. Pages are Hilt pages: their view models come from the app's graph.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment(), ComponentHolder {

    lateinit var binding: T

    private val pageComponentManager by lazy { FragmentComponentManager(this) }

    override fun generatedComponent(): Any = pageComponentManager.generatedComponent()

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = DefaultViewModelFactories.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
