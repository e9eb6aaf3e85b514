/*
 * Implements AppService without showing any ads: SDK init, interstitial and banner calls do
 * nothing, and the reward callback is granted at once. Starting the splash goes straight to the
 * main screen, and closing it finishes the activity. The only real work is registering
 * LifecycleCallbacks with the given app codes and match callback.
 */
package app.services

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import com.hftn.base.base.BaseApplication
import com.hftn.base.base.BaseSplashActivity
import com.galdador.storage.module.space.SpaceLambda
import com.galdador.wjlltaqbf.App

class SplashAdController : AppService {
    override fun registerLifecycleCallbacks(
        app: App,
        selfAppCodes: Set<String>,
        matchCallback: SpaceLambda
    ) {
        app.registerActivityLifecycleCallbacks(LifecycleCallbacks(selfAppCodes, matchCallback))
    }

    override fun initAdSdk(context: BaseApplication, adAppId: String) {}

    override fun showInterstitialAd(lifecycleOwner: LifecycleOwner, keyName: String) {}

    override fun showBannerAd(lifecycleOwner: LifecycleOwner, keyName: String, group: ViewGroup) {}

    /**
     * onReward always receives true right away, so callers go on as if a reward was earned.
     */
    override fun showRewardAd(lifecycleOwner: LifecycleOwner, onReward: (Boolean) -> Unit) {
        onReward(true)
    }

    override fun startMain(baseSplashActivity: BaseSplashActivity) {
        baseSplashActivity.jumpToMain()
    }

    override fun closeSplash(baseSplashActivity: BaseSplashActivity) {
        baseSplashActivity.finish()
    }

    fun onAdClosed() {}
}
