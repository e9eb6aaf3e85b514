package com.kwad.sdk.core.download.b

import android.content.Context
import android.content.Intent
import androidx.core.content.ContextCompat

/**
 * The app's own service helper, kept under this short name: starts a service as a foreground
 * service (the service must then call startForeground).
 */
object d {
    @JvmStatic
    fun v(context: Context, intent: Intent) {
        ContextCompat.startForegroundService(context, intent)
    }
}
