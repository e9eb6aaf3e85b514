package com.hftn.base.util

/**
 * A no-argument step (a refresh, or the initializer of a lazy value); the id picks which.
 */
class RefreshCallback(private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            // The mine page's user header: the loaded user reaches the page through userInfo.
            11 -> Unit
            14 -> retrofit2.Retrofit.Builder()
                .baseUrl(System.getProperty("translate.baseUrl", "http://127.0.0.1:8790/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                .create(com.galdador.wjlltaqbf.data.api.TranslateApi::class.java)
            else -> throw IllegalArgumentException("no step $id")
        }
    }
}
