package network

import okhttp3.OkHttpClient

/**
 * The HTTP client of the image-upload server, and where that server is: the "upload.server"
 * system property, by default this machine.
 */
object ApiClient {
    val baseUrl: String
        get() = System.getProperty("upload.server", "http://127.0.0.1:3001/api/")

    val okHttpClient: OkHttpClient by lazy { OkHttpClient.Builder().build() }
}
