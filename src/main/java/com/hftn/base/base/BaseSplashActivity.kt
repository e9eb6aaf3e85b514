package com.hftn.base.base

import android.os.Bundle
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch
import prefs.sp

/**
 * Splash: asks for the agreement once, then goes on to the main page through the ad service.
 */
abstract class BaseSplashActivity : BaseActivity() {

    /** Remote switches; none is served to this app, so every one is off. */
    class ServiceConfig(private val switches: Map<String, Boolean> = emptyMap()) {
        fun isEnabled(key: String) = switches[key] ?: false
    }

    val serviceConfig = ServiceConfig()

    abstract fun startMainActivity()
    abstract fun getLayoutResId(): Int
    abstract fun getAdContainer(): ViewGroup
    abstract fun getAdUnitIds(): Array<String>
    abstract fun isSplashAdEnabled(type: Int): Boolean
    abstract fun agreementFlow(): Flow<Int>

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getLayoutResId())
        if (sp().getBoolean("READ_AND_AGREE", false)) {
            showSplash()
        } else {
            lifecycleScope.launch { agreementFlow().collect {} }
        }
    }

    companion object {
        const val AGREEMENT = "欢迎使用！请阅读并同意《用户协议》和《隐私政策》，我们将依据协议为您提供服务。"
    }

    open fun getAgreementMessage(): CharSequence = AGREEMENT

    open fun onAgreementAccepted() {
        showSplash()
    }

    /** The first start (just agreed) uses the first splash ad, later starts the other one. */
    private fun showSplash() {
        val type = if (sp().getBoolean("SPLASH_SHOWN", false)) 1 else 0
        sp().edit().putBoolean("SPLASH_SHOWN", true).apply()
        val service = CurrentApp.get().appService
        if (isSplashAdEnabled(type)) {
            service.showBannerAd(this, getAdUnitIds()[type], getAdContainer())
        }
        service.startMain(this)
    }

    fun jumpToMain() {
        startMainActivity()
    }
}
