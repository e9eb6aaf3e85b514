/*
 * Holds the code-generation screen's state in LiveData fields and runs its background work in
 * viewModelScope. File and database writes switch to Dispatchers.IO and report back on the main
 * thread, through a returned path or a callback. A Retrofit ApiService is built once in init from
 * the shared ApiClient base URL and OkHttp client.
 */
package com.galdador.qrcode.module.code

import android.app.Application
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import com.galdador.wjlltaqbf.data.api.ApiService
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import app.database2.AbstractEntityDao
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CodeGenerateViewModel(
    val app: Application,
    val codeDao: AbstractEntityDao
) : ViewModel() {
    val type = MutableLiveData(0)
    val lastResult = MutableLiveData<String?>(null)
    val content = MutableLiveData("")
    val firstText = MutableLiveData("")
    val secondText = MutableLiveData("")
    val path = MutableLiveData("")
    val apiService: ApiService

    init {
        val retrofit = Retrofit.Builder()
            .baseUrl(ApiClient.baseUrl)
            .client(ApiClient.okHttpClient)
            .addConverterFactory(GsonConverterFactory.create(Gson()))
            .build()
        apiService = retrofit.create(ApiService::class.java)
    }

    /**
     * Writes the QR bitmap to a timestamped file named qrcode_<millis>.png in the app's code/img
     * external files folder and returns its full path. It returns an empty string when that folder
     * is unavailable or when writeQrBitmap returns false.
     */
    suspend fun saveQrCodeToFile(text: String): String {
        val fileName = "qrcode_${System.currentTimeMillis()}.png"
        val saveDir = app.getExternalFilesDir("code/img") ?: return ""
        val fullPath = saveDir.absolutePath + "/" + fileName
        // The box carries writeQrBitmap's result out of the withContext block.
        val res = Ref.BooleanRef()
        withContext(Dispatchers.IO) {
            res.element = writeQrBitmap(text, fullPath)
        }
        if (res.element) {
            return fullPath
        } else return ""
    }

    fun exportContent(value: String, onSuccess: (String) -> Unit) {
        viewModelScope.launch(Dispatchers.Main) {
            resolveContent(this@CodeGenerateViewModel, value, onSuccess)
        }
    }

    fun saveRecord(
        type: Int,
        value: String,
        title: String,
        hint: String,
        callback: (CodeRecord?) -> Any?
    ) {
        // The insert runs on IO. Any Throwable, including a failed cast of the returned id, yields
        // null, so the callback on Main gets either a record with the new id or null.
        viewModelScope.launch(Dispatchers.Main) {
            val res = withContext(Dispatchers.IO) {
                try {
                    val id =
                        codeDao.insert(CodeRecord(null, type, value, title, hint)) as Long?
                    CodeRecord(id,  type, value, title, hint)
                } catch (e: Throwable) {
                    null
                }

            }
            callback.invoke(res)
        }
    }


}
