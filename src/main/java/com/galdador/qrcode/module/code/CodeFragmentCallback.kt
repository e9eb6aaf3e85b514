/*
 * Adapts a one-argument callback to two uses chosen by mode: mode 0 casts its argument to Boolean
 * and passes it to generateCodeAction once the fragment is resumed; any other mode reads a list.
 */
package com.galdador.qrcode.module.code

import androidx.lifecycle.lifecycleScope

class CodeFragmentCallback(private val fragment: CodeFragment, private val mode: Int) :
    (Any?) -> Unit {
    override fun invoke(params: Any?) {
        when (mode) {
            0 -> {
                params as Boolean
                // launchWhenResumed suspends the block until the fragment's lifecycle reaches
                // RESUMED, so the action never runs while the fragment is in the background.
                fragment.lifecycleScope.launchWhenResumed { generateCodeAction(params, fragment) }
            }

            else -> {
                params as List<*>
                // An empty list leaves lastResult as it was.
                if (params.isNotEmpty()) {
                    fragment.viewModel.lastResult.value = params.first() as String?
                }
            }
        }

    }
}
