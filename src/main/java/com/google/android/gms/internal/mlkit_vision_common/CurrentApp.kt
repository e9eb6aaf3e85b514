/*
 * Reads the library's static application and casts it to App.
 */
package com.google.android.gms.internal.mlkit_vision_common

import com.galdador.wjlltaqbf.App
import com.hftn.base.base.BaseApplication

/**
 * The running application.
 */
object CurrentApp {
    /**
     * Throws until BaseApplication.onCreate has set the lateinit field.
     */
    @JvmStatic
    fun get(): App = BaseApplication.application as App
}
