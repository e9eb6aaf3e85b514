package com.hftn.base.base

import android.os.Bundle
import androidx.databinding.ViewDataBinding

/**
 * Activity that shows the binding named by its type argument.
 */
abstract class BaseVmActivity<VB : ViewDataBinding> : BaseActivity() {

    lateinit var binding: VB

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = inflateBinding(this, layoutInflater, null)
        binding.lifecycleOwner = this
        setContentView(binding.root)
    }
}
