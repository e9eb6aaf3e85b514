/*
 * Handles the two buttons of the agreement dialog built in SplashActivity.agreementFlow, where
 * mode 0 accepts and any other mode refuses. Both paths dismiss the dialog, send 1 into the flow's
 * producer and close it, which releases awaitClose and completes the flow.
 */
package com.galdador.wjlltaqbf.module.main

import android.content.DialogInterface
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.trySendBlocking
import prefs.sp

class AgreementDialogListener(
    private val activity: SplashActivity,
    private val scope: ProducerScope<Int>,
    private val mode: Int,
) : DialogInterface.OnClickListener {

    override fun onClick(di: DialogInterface, i: Int) {
        val activity = activity
        val s = scope
        when (mode) {
            0 -> {
                di.dismiss()
                val editor = activity.sp().edit()
                // Acceptance is recorded under READ_AND_AGREE; apply writes to disk
                // asynchronously.
                editor.putBoolean("READ_AND_AGREE", true)
                editor.apply()
                CurrentApp.get().initAfterAgreement()
                activity.onAgreementAccepted()
                // The value 1 is sent on both paths, so a collector cannot tell accept from refuse
                // by the value alone.
                s.trySendBlocking(1)
                s.close()
            }

            else -> {
                di.dismiss()
                activity.finish()
                s.trySendBlocking(1)
                s.close()
            }
        }
    }
}
