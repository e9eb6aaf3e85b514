package com.hftn.base.base.buyvip

import com.galdador.qrcode.module.code.CodeFragment
import com.galdador.qrcode.module.code.ImagePathCallback
import com.galdador.wjlltaqbf.data.bean.CodeRecord

/**
 * Builds a contact code: a vCard of [name] and [phone] is written as a QR image, then saved as a
 * type 3 record (first the name, second the phone) and handed to the callback. [kind] is the
 * caller's variant; there is only one.
 */
class ContactCodeAction(
    val kind: Int,
    private val fragment: CodeFragment,
    private val name: String,
    private val phone: String
) : Function1<(CodeRecord?) -> Unit, Unit> {
    override fun invoke(callback: (CodeRecord?) -> Unit) {
        val vCard = "BEGIN:VCARD\nVERSION:3.0\nFN:$name\nTEL:$phone\nEND:VCARD"
        fragment.viewModel.exportContent(
            value = vCard,
            onSuccess = ImagePathCallback(fragment, name, phone, callback)
        )
    }
}
