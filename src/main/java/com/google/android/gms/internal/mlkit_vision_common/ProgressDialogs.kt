/*
 * Each public method inflates its layout, sets the binding's type and lifecycle owner, and hands
 * the root to show. show builds a Dialog that neither back nor outside touches can cancel, and
 * gives it a transparent window background. show also links the dialog to the owner: an observer
 * dismisses it on destroy, and the dismiss listener removes that observer whatever closed the
 * dialog. The Dialog is returned so callers can dismiss it themselves.
 */
package com.google.android.gms.internal.mlkit_vision_common

import android.app.Activity
import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.LayoutInflater
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import com.galdador.wjlltaqbf.databinding.DialogBackScanBinding
import com.galdador.wjlltaqbf.databinding.DialogRecognizeBinding

/**
 * The app's progress dialogs. Each shows at once, can't be cancelled by touch or back, and is
 * dismissed with its owner.
 */
object ProgressDialogs {

    /** Scanning (type 0) or making a QR code (type 1). */
    @JvmStatic
    fun showScan(activity: Activity, owner: LifecycleOwner, type: Int): Dialog {
        val binding = DialogBackScanBinding.inflate(LayoutInflater.from(activity))
        binding.type = type
        // Lets LiveData bound in the layout keep updating the dialog.
        binding.lifecycleOwner = owner
        val dialog = show(activity, owner, binding.root)
        // Only dismisses; no callback runs.
        binding.cancel.setOnClickListener { dialog.dismiss() }
        return dialog
    }

    /** Recognising (type 1) or backing up (other types); cancel calls back with true. */
    @JvmStatic
    fun showRecognize(activity: Activity, owner: LifecycleOwner, type: Int, onCancel: (Boolean) -> Unit): Dialog {
        val binding = DialogRecognizeBinding.inflate(LayoutInflater.from(activity))
        binding.type = type
        binding.lifecycleOwner = owner
        val dialog = show(activity, owner, binding.root)
        binding.cancel.setOnClickListener {
            // Runs before dismiss, so the caller hears of the cancel while the dialog is still
            // showing.
            onCancel(true)
            dialog.dismiss()
        }
        return dialog
    }

    private fun show(activity: Activity, owner: LifecycleOwner, view: android.view.View): Dialog {
        val dialog = Dialog(activity)
        dialog.setContentView(view)
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        // Clears the default dialog background, leaving the layout's own drawing.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        val observer = object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                dialog.dismiss()
            }
        }
        owner.lifecycle.addObserver(observer)
        // Unregistering here keeps the owner from holding a dismissed dialog.
        dialog.setOnDismissListener { owner.lifecycle.removeObserver(observer) }
        dialog.show()
        return dialog
    }
}
