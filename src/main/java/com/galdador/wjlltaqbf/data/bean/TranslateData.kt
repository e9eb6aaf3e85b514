package com.galdador.wjlltaqbf.data.bean

import com.google.gson.annotations.SerializedName

// 翻译结果内容
data class TranslateData(
    @SerializedName("trans_result") val transResult: List<String>?
)
