package com.hftn.base.util

/**
 * A no-argument step (a refresh, or the initializer of a lazy value); the id picks which.
 */
class RefreshCallback(private val id: Int) : () -> Any? {

    override fun invoke(): Any? {
        return when (id) {
            4 -> Unit // an OSS upload settled: nothing more to do
            5 -> Unit // an OSS download settled: nothing more to do
            // The mine page's user header: the loaded user reaches the page through userInfo.
            11 -> Unit
            12 -> Unit // the space page's stored user is read: nothing more to do
            13 -> Unit // the space page's files are reloaded: nothing more to do
            14 -> retrofit2.Retrofit.Builder()
                .baseUrl(System.getProperty("translate.baseUrl", "http://127.0.0.1:8790/"))
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create()).build()
                .create(com.galdador.wjlltaqbf.data.api.TranslateApi::class.java)
            else -> throw IllegalArgumentException("no step $id")
        }
    }
}
