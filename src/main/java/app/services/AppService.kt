/*
 * Declares the ad and splash calls the app makes. Each ad display takes a LifecycleOwner, so it
 * can follow that owner's lifecycle. The interface holds no state and imposes no call order.
 */
package app.services

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.galdador.storage.module.space.SpaceLambda
import com.galdador.wjlltaqbf.App
import com.hftn.base.base.BaseApplication
import com.hftn.base.base.BaseSplashActivity

/**
 * The ad service the app talks to; SplashAdController is the one the application component
 * provides.
 */
interface AppService {
    /**
     * Takes the same two values that LifecycleCallbacks takes: the package set to match and the
     * callback to run for a matching screen.
     */
    fun registerLifecycleCallbacks(app: App, selfAppCodes: Set<String>, matchCallback: SpaceLambda)
    fun initAdSdk(context: BaseApplication, adAppId: String)
    fun showInterstitialAd(lifecycleOwner: LifecycleOwner, keyName: String)
    fun showBannerAd(lifecycleOwner: LifecycleOwner, keyName: String, group: ViewGroup)
    fun showRewardAd(lifecycleOwner: LifecycleOwner, onReward: (Boolean) -> Unit)
    fun startMain(baseSplashActivity: BaseSplashActivity)
    fun closeSplash(baseSplashActivity: BaseSplashActivity)
}
