package com.hftn.base.base

import android.app.Activity
import android.app.Application
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner

/**
 * Application base of the maker's library: keeps the running application and the ad maps, and
 * hands ads to the app's ad manager.
 */
abstract class BaseApplication : Application() {

    /** Ads as the pages ask for them; the app decides who shows them. */
    interface AdManager {
        fun showInterstitial(activity: Activity, key: String)
        fun loadAd(owner: LifecycleOwner, key: String)
        fun showAd(owner: LifecycleOwner, key: String, group: ViewGroup?)
    }

    companion object {
        /** Screens whose ad is loaded when they open: screen class to ad key. */
        @JvmField
        val mapping = HashMap<Class<*>, String>()

        /** Screens that show an ad when they open: screen class to ad key. */
        @JvmField
        val appMap = HashMap<Class<*>, String>()

        /** Objects kept for the life of the process, by name. */
        @JvmField
        val cache = HashMap<String, Any>()

        @JvmStatic
        lateinit var application: BaseApplication
    }

    abstract fun adManager(): AdManager

    override fun onCreate() {
        super.onCreate()
        application = this
    }
}
