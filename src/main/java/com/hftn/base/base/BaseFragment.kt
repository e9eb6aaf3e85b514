package com.hftn.base.base

import androidx.databinding.ViewDataBinding

/**
 * Page of the app's screens.
 */
abstract class BaseFragment<VB : ViewDataBinding> : BaseBindingFragment<VB>()
