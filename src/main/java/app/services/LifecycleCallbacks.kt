package app.services

import android.app.Activity
import android.app.Application
import android.os.Bundle
import androidx.lifecycle.LifecycleOwner
import com.galdador.storage.module.space.SpaceLambda

/**
 * Hands each of the app's own screens, as it is created, to the ad callback, which loads or shows
 * the ad mapped to that screen.
 */
class LifecycleCallbacks(
    private val selfAppCodes: Set<String>,
    private val matchCallback: SpaceLambda,
) : Application.ActivityLifecycleCallbacks {

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        if (activity is LifecycleOwner && activity.packageName in selfAppCodes) {
            matchCallback(activity)
        }
    }

    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
