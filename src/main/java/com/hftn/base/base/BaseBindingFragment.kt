package com.hftn.base.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment

/**
 * Page that shows the binding named by its type argument; the binding follows the view's
 * lifecycle.
 */
abstract class BaseBindingFragment<T : ViewDataBinding> : Fragment() {

    lateinit var binding: T

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = inflateBinding(this, inflater, container)
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }
}
