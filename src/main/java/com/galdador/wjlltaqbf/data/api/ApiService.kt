package com.galdador.wjlltaqbf.data.api

import okhttp3.MultipartBody
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part

/**
 * The image-upload server: takes one picture and answers the URL it can be fetched from.
 */
interface ApiService {
    @Multipart
    @POST("uploadImg")
    suspend fun uploadImg(@Part part: MultipartBody.Part): UploadResult
}

/**
 * The server's reply: code 200 on success, data the uploaded picture's URL.
 */
data class UploadResult(
    val code: Int,
    val data: String?
)
