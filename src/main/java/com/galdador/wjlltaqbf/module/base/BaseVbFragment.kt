/*
 * Collects the view model's loading LiveData as a flow and hands each value to a
 * DialogVisibilityCollector built on this fragment.
 */
package com.galdador.wjlltaqbf.module.base

import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.asFlow
import androidx.lifecycle.lifecycleScope
import com.hftn.base.base.BaseBindingFragment
import com.qmuiteam.qmui.widget.dialog.QMUIBaseDialog
import kotlinx.coroutines.launch

/**
 * Page with a binding and a view model whose loading flag shows or hides [loadingDialog].
 */
abstract class BaseVbFragment<VB : ViewDataBinding, VM : BaseViewModel> : BaseBindingFragment<VB>() {

    abstract val viewModel: VM

    @JvmField
    var loadingDialog: QMUIBaseDialog? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to the view lifecycle, so collection stops when the view is destroyed; the
        // current value arrives first.
        viewLifecycleOwner.lifecycleScope.launch {
            viewModel.loading.asFlow().collect(DialogVisibilityCollector(this@BaseVbFragment))
        }
    }
}
