package com.galdador.qrcode.module.code

import androidx.lifecycle.LifecycleOwner

/**
 * The reward-ad gate before generating a code: shows the reward ad and tells whether it was
 * earned.
 */
fun interface RewardGate {
    fun a(owner: LifecycleOwner, onReward: (Boolean) -> Unit)
}
