/*
 * Implements the splash screen on top of BaseSplashActivity by supplying its layout, ad container,
 * ad unit IDs, ad switches and agreement dialog. It also opens MainActivity when the base class
 * decides to move on. While the screen is up, a coroutine animates the progress bar. agreementFlow
 * stays open until one of the dialog's buttons closes it.
 */
package com.galdador.wjlltaqbf.module.main

import android.content.Intent
import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.lifecycleScope
import com.hftn.base.base.BaseSplashActivity
import com.hftn.base.util.ContextUtils
import com.qmuiteam.qmui.widget.QMUIProgressBar
import dagger.hilt.android.AndroidEntryPoint
import kotlin.random.Random
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.flow.callbackFlow
import app.resource.LayoutIds
import app.resource.ResourceIds

@AndroidEntryPoint
class SplashActivity: BaseSplashActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun startMainActivity() {
        startActivity(Intent(ContextUtils.contextOf(this), MainActivity::class.java), null)
        // finish removes the splash screen from the back stack, so Back from MainActivity does not
        // return here.
        finish()
    }

    override fun getLayoutResId() = LayoutIds.activity_splash

    override fun getAdContainer(): ViewGroup = findViewById(ResourceIds.ad_layout)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        lifecycleScope.launch {
            val progress = findViewById<QMUIProgressBar>(ResourceIds.progress_bar)
            // Each 150 ms step adds 0 to 4, and the loop stops once the value passes 90; for
            // example, 88 + 4 = 92 ends it. The loop is cancelled with lifecycleScope when the
            // activity is destroyed.
            while (isActive && progress != null && progress.progress <= 90) {
                progress.progress = progress.progress + Random.nextInt(5)
                delay(150)
            }
        }
    }

    override fun getAdUnitIds() = arrayOf("YOUR_FIRST_SPLASH_AD_ID", "YOUR_SPLASH_AD_ID")

    /**
     * type indexes the key array: 0 maps to first_splash_ad and 1 to splash_ad, and any other
     * value throws ArrayIndexOutOfBoundsException.
     */
    override fun isSplashAdEnabled(type: Int) =
        serviceConfig.isEnabled(arrayOf("first_splash_ad", "splash_ad")[type])

    /**
     * The agree button is the negative button with mode 0, and the disagree button is the positive
     * button with mode 1.
     */
    override fun agreementFlow() = callbackFlow<Int> {
        AlertDialog.Builder(this@SplashActivity)
            .setMessage(getAgreementMessage())
            .setCancelable(false)
            .setNegativeButton("同意", AgreementDialogListener(this@SplashActivity, this, 0))
            .setPositiveButton("不同意", AgreementDialogListener(this@SplashActivity, this, 1))
            .show()
            .also {
                // LinkMovementMethod makes links inside the agreement message clickable. Together
                // with setCancelable(false), disabling outside touches means only the buttons can
                // end the dialog.
                it.findViewById<TextView>(android.R.id.message)?.movementMethod = LinkMovementMethod.getInstance()
                it.setCanceledOnTouchOutside(false)
            }
        // Suspends until a listener closes the channel, keeping the flow alive for as long as the
        // dialog waits.
        awaitClose()
    }
}
