/*
 * Starts one of three code-creation flows and routes its output into CodeActionCallback, which
 * ends by saving a record and reporting to the given callback. Kind 0 renders the view model's
 * last result to an image, uploads it and hands the returned URL on for export. Kind 1 exports
 * value directly, and other kinds normalize value as a link first.
 */
package com.galdador.qrcode.module.code

import androidx.lifecycle.viewModelScope
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import java.io.File
import java.util.Locale
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class CodeLinkActionCallback(
    private val fragment: CodeFragment,
    private val value: String,
    private val kind: Int
) : Function1<(CodeRecord?) -> Unit, Unit> {
    override fun invoke(callback: (CodeRecord?) -> Unit) {
        when (kind) {
            0 -> {
                val viewModel = fragment.viewModel
                // Here value serves as the record label, and kind 3 makes the callback export the
                // uploaded URL before saving.
                val onSuccess = CodeActionCallback(fragment, callback, value, 3)
                viewModel.viewModelScope.launch(Dispatchers.Main) {
                    val app = viewModel.app
                    // lastResult must already hold a value; otherwise !! throws, and it does so
                    // outside the try below.
                    val code = viewModel.lastResult.value!!
                    val resp = try {
                        val imagePath = withContext(Dispatchers.IO) { createCodeImage(app, code) }
                        val file = File(imagePath)
                        withContext(Dispatchers.IO) {
                            val body = file.asRequestBody("multipart/form-data".toMediaTypeOrNull())
                            val part = MultipartBody.Part.createFormData("file", file.name, body)
                            viewModel.apiService.uploadImg(part)
                        }
                    } catch (e: CancellationException) {
                        throw e
                    } catch (e: Exception) {
                        // Any image or upload failure reaches the callback as null, which reports
                        // the failure with a toast.
                        onSuccess(null)
                        return@launch
                    }
                    if (resp.code == 200) {
                        onSuccess(resp.data)
                    } else {
                        onSuccess(null)
                    }
                }
            }

            1 -> {
                fragment.viewModel.exportContent(
                    value = value,
                    onSuccess = CodeActionCallback(fragment, value, callback, 0)
                )
            }

            else -> {
                val onSuccess = CodeActionCallback(fragment, value, callback, 1)
                var link = value.trim()
                // Links without a known scheme are treated as https
                if (link.isNotEmpty()) {
                    // Locale.ROOT keeps the prefix check independent of the device language.
                    val lower = link.lowercase(Locale.ROOT)
                    if (!lower.startsWith("http://") && !lower.startsWith("https://") &&
                        !lower.startsWith("mailto:") && !lower.startsWith("tel:") &&
                        !lower.contains("://")
                    ) {
                        link = "https://$link"
                    }
                }
                fragment.viewModel.exportContent(
                    value = link,
                    onSuccess = onSuccess
                )
            }
        }
    }
}
