/*
 * Sends the input to the translate API on the IO dispatcher, then writes the trimmed text, a
 * placeholder message when it is empty, or an error message into resultText.
 */
package com.galdador.wjlltaqbf.module.tools.translate

import com.galdador.wjlltaqbf.data.api.TranslateApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun TranslateViewModel.translateTask(input: String) {
    try {
        val from = "1"
        val to = "2"
        // Advanced mode sends the second code; false or null sends the first.
        val langPair = if (advancedMode.value == true) to else from

        val response = withContext(Dispatchers.IO) {
            (translateApi.value as TranslateApi).translate(input, langPair)
        }
        val translated = response.text?.trim()
        if (!translated.isNullOrEmpty()) {
            resultText.value = translated
        } else {
            resultText.value = "未获取到结果"
        }
    } catch (e: Exception) {
        e.printStackTrace()
        resultText.value = "翻译出错: ${e.message}"
    }
}
