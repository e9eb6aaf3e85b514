/*
 * Resolves a Context or ComponentActivity from a lifecycle owner that is a Fragment or an
 * activity. It uses that to start activities and to launch result contracts without registering
 * them beforehand. Any other owner throws, and a Fragment owner must be attached.
 */
package com.hftn.base.util

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.ComponentActivity
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContract
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleOwner
import java.util.concurrent.atomic.AtomicInteger

/**
 * Context and navigation helpers for pages and activities.
 */
object ContextUtils {

    /**
     * Gives each launchForResult registration its own key, such as result_1 or result_2, so
     * overlapping launches do not replace one another.
     */
    private val nextKey = AtomicInteger()

    @JvmStatic
    fun contextOf(owner: LifecycleOwner): Context = getContext(owner)

    @JvmStatic
    fun getContext(owner: LifecycleOwner): Context = when (owner) {
        is Fragment -> owner.requireContext()
        is Context -> owner
        else -> throw IllegalArgumentException("${owner.javaClass.name} has no context")
    }

    private fun activityOf(owner: LifecycleOwner): ComponentActivity = when (owner) {
        is Fragment -> owner.requireActivity()
        is ComponentActivity -> owner
        else -> throw IllegalArgumentException("${owner.javaClass.name} has no activity")
    }

    @JvmStatic
    fun startActivity(owner: LifecycleOwner, intent: Intent, options: Bundle?) {
        val context = getContext(owner)
        // A context that is not an activity has no task to start into, so a new task is requested.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        context.startActivity(intent, options)
    }

    /**
     * Starts a contract at any point of the owner's life; the callback runs once with the result.
     */
    @JvmStatic
    fun <I, O> launchForResult(owner: LifecycleOwner, contract: ActivityResultContract<I, O>, input: I, callback: ActivityResultCallback<O>) {
        var launcher: ActivityResultLauncher<I>? = null
        // Registering on the registry directly has no lifecycle-state check, so this works after
        // onCreate. The callback unregisters first, so each key is used once.
        launcher = activityOf(owner).activityResultRegistry.register("result_${nextKey.incrementAndGet()}", contract) {
            launcher?.unregister()
            callback.onActivityResult(it)
        }
        launcher.launch(input)
    }
}
