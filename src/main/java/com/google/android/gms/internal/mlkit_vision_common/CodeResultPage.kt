/*
 * Starts FragmentAttachActivity with CodeResultFragment's class name under "fragmentClass" and the
 * record under "code".
 */
package com.google.android.gms.internal.mlkit_vision_common

import android.content.Intent
import androidx.fragment.app.Fragment
import com.galdador.qrcode.module.code.CodeResultFragment
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.hftn.base.base.FragmentAttachActivity

/**
 * Opens the result page of a code record.
 */
object CodeResultPage {
    @JvmStatic
    fun open(fragment: Fragment, record: CodeRecord) {
        // requireContext throws when the fragment is not attached.
        val intent = Intent(fragment.requireContext(), FragmentAttachActivity::class.java)
            .putExtra("fragmentClass", CodeResultFragment::class.java.name)
            .putExtra("code", record)
        // Launched from the fragment, not its activity.
        fragment.startActivity(intent)
    }
}
