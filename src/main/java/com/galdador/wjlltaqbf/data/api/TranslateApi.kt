package com.galdador.wjlltaqbf.data.api

import com.galdador.wjlltaqbf.data.bean.TranslateResponse
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * Client of the translation service. langPair "1" is Chinese to English, "2" English to Chinese.
 */
interface TranslateApi {
    @GET("translate")
    suspend fun translate(@Query("text") text: String, @Query("langPair") langPair: String): TranslateResponse
}
