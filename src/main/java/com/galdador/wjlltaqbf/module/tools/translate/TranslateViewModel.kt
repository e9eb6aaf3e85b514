/*
 * Keeps the translate screen's state in LiveData: the advanced-mode flag, the input and result
 * text, and a lazily built API handle.
 */
package com.galdador.wjlltaqbf.module.tools.translate

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import com.hftn.base.util.RefreshCallback

class TranslateViewModel(app: Application) : AndroidViewModel(app) {
    @JvmField
    val advancedMode = MutableLiveData<Boolean>(false)
    @JvmField
    val resultText = MutableLiveData<String>("")
    @JvmField
    val inputText = MutableLiveData<String>("")
    /**
     * The translate task casts this value to TranslateApi on first use.
     */
    @JvmField
    val translateApi: Lazy<*> = lazy(RefreshCallback(14))
}
