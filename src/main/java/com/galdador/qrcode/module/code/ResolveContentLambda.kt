/*
 * Saves content as a QR file and reports its URL only when non-blank.
 */
package com.galdador.qrcode.module.code

suspend fun resolveContent(
    viewModel: CodeGenerateViewModel,
    content: String,
    onSuccess: (String) -> Unit
) {
    val url = viewModel.saveQrCodeToFile(content)
    if (url.isNotBlank()) {
        onSuccess(url)
    }
}
