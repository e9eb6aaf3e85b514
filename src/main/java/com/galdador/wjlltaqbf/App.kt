/*
 * Application class that starts the ad SDK and lifecycle callbacks only when the stored
 * READ_AND_AGREE flag is true, and offers ad entry points that forward to appService. appService
 * is lateinit, so it must be assigned before onCreate reaches initAfterAgreement and before any
 * AdManager method or k() is used; otherwise the access throws.
 */
package com.galdador.wjlltaqbf

import android.app.Activity
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LifecycleOwner
import app.services.AppService
import com.galdador.qrcode.module.code.RewardGate
import com.galdador.storage.module.space.SpaceLambda
import com.hftn.base.base.BaseApplication
import com.hftn.commonbase.plugin.login.LoginPlugin
import java.util.Optional
import prefs.sp

class App : Hilt_App() {

    companion object {
        const val AD_APP_ID = "YOUR_AD_APP_ID"
    }

    lateinit var appService: AppService
    lateinit var firstLoginPlugin: Optional<LoginPlugin>
    lateinit var secondLoginPlugin: Optional<LoginPlugin>

    /**
     * Each read calls adManager(), which builds a new object expression, so two reads give
     * different instances; none of them holds fields.
     */
    val adManager: AdManager
        get() = adManager()

    /**
     * The bound reference reads appService when k() runs, and RewardGate.a(owner, onReward) then
     * calls appService.showRewardAd(owner, onReward).
     */
    fun k() = RewardGate(appService::showRewardAd)

    override fun onCreate() {
        super.onCreate()
        // Ads start only once the user has agreed to the terms.
        if (sp().getBoolean("READ_AND_AGREE", false)) {
            initAfterAgreement()
        }
    }

    fun initAfterAgreement() {
        appService.initAdSdk(this, AD_APP_ID)
        appService.registerLifecycleCallbacks(this, setOf(packageName), SpaceLambda(4, mapping, appMap))
    }

    override fun adManager(): AdManager = object : AdManager {
        override fun showInterstitial(activity: Activity, key: String) {
            // Only a FragmentActivity gets an interstitial; for any other Activity this call does
            // nothing.
            if (activity is FragmentActivity) appService.showInterstitialAd(activity, key)
        }

        override fun loadAd(owner: LifecycleOwner, key: String) {}

        override fun showAd(owner: LifecycleOwner, key: String, group: ViewGroup?) {
            // A null group means there is no container, so an interstitial is shown; otherwise a
            // banner is placed into group.
            if (group == null) appService.showInterstitialAd(owner, key)
            else appService.showBannerAd(owner, key, group)
        }
    }
}
