/*
 * Works out which permissions are not yet granted. If any are missing, it adds a view-less
 * PermissionFragment to the hosting FragmentActivity; that fragment launches the system request
 * once and reports the permissions still denied. The single-permission form passes an empty reason
 * and ignores denials. The no-argument form drops the list and the flag. All roads end in the full
 * overload.
 */
package com.google.android.gms.internal.mlkit_vision_common

import android.content.Context
import android.content.ContextWrapper
import android.content.pm.PackageManager
import android.os.Bundle
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

/**
 * Runtime permission requests. The callbacks get the permissions concerned and a flag: for a
 * grant, whether all were granted; for a refusal, whether the system may still ask again.
 */
object Permissions {

    @JvmStatic
    fun request(context: Context, permission: String, onGranted: (List<String>, Boolean) -> Unit) {
        requestWithReason(context, "", listOf(permission), onGranted) { _, _ -> }
    }

    @JvmStatic
    fun requestWithReason(context: Context, reason: String, permissions: List<String>, onGranted: () -> Unit, onDenied: () -> Unit) {
        requestWithReason(context, reason, permissions, { _, _ -> onGranted() }, { _, _ -> onDenied() })
    }

    @JvmStatic
    fun requestWithReason(
        context: Context,
        reason: String,
        permissions: List<String>,
        onGranted: (List<String>, Boolean) -> Unit,
        onDenied: (List<String>, Boolean) -> Unit,
    ) {
        val missing = permissions.filter {
            ContextCompat.checkSelfPermission(context, it) != PackageManager.PERMISSION_GRANTED
        }
        if (missing.isEmpty()) {
            // Nothing to ask: callers get the whole list and true, and no fragment is added.
            onGranted(permissions, true)
            return
        }
        // A context that wraps no FragmentActivity, such as the application, is reported as a
        // refusal of every missing permission with false.
        val activity = activityOf(context) ?: return onDenied(missing, false)
        // Asked for camera and storage with only storage refused, not for good: onDenied gets
        // [storage] and true.
        activity.supportFragmentManager.beginTransaction()
            .add(PermissionFragment(missing, reason) { denied ->
                if (denied.isEmpty()) onGranted(permissions, true)
                else onDenied(denied, denied.any { activity.shouldShowRequestPermissionRationale(it) })
            }, "permission_request")
            .commitAllowingStateLoss()
    }

    private fun activityOf(context: Context): FragmentActivity? {
        var c: Context? = context
        // Unwraps base contexts until a FragmentActivity turns up; the first context that is not a
        // wrapper ends the search with null.
        while (c is ContextWrapper) {
            if (c is FragmentActivity) return c
            c = c.baseContext
        }
        return null
    }

    /** A view-less page that asks for the permissions once and removes itself. */
    class PermissionFragment(
        private val permissions: List<String> = emptyList(),
        private val reason: String = "",
        private val onResult: (List<String>) -> Unit = {},
    ) : Fragment() {

        // Registered in a field initializer, so it is registered before the fragment is created,
        // as the result API requires.
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { result ->
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            // A permission absent from the result map counts as denied.
            onResult(permissions.filter { result[it] != true })
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // Asks only on a fresh create, so a recreated fragment doesn't ask again.
            if (savedInstanceState == null) launcher.launch(permissions.toTypedArray())
        }
    }
}
