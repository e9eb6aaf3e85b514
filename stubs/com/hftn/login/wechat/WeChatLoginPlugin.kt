// Stand-in for the WeChat sign-in plugin of the maker's library (a sign-in service, not rebuilt):
// it trades an authorization code for a token and reads the user through WeChatApi, against the
// sign-in stand-in server (stubserver.SignInServer) that the system property "wechat.api.base"
// points at. Without that setting it signs no one in, so the next plugin is asked.
package com.hftn.login.wechat

import android.provider.Settings
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import com.hftn.commonbase.bean.MemberUserInfo
import com.hftn.commonbase.plugin.login.LoginPlugin
import kotlinx.coroutines.launch
import okhttp3.HttpUrl.Companion.toHttpUrl
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import wechat.api.WeChatApi

class WeChatLoginPlugin : LoginPlugin {

    companion object {
        const val BASE_URL_PROPERTY = "wechat.api.base"
        const val APP_ID = "YOUR_WECHAT_APP_ID"
        const val APP_SECRET = "YOUR_WECHAT_APP_SECRET"
    }

    override fun login(fragment: Fragment, callback: (MemberUserInfo?) -> Unit) {
        val base = System.getProperty(BASE_URL_PROPERTY)
        if (base.isNullOrBlank()) {
            callback(null)
            return
        }
        // The code the authorizing app would hand back: here the device's id.
        val code = Settings.Secure.getString(fragment.requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "local"
        fragment.lifecycleScope.launch {
            val user = runCatching {
                val api = api(base)
                val token = api.getAccessToken(code, APP_ID, APP_SECRET)?.takeIf { it.errcode == 0 }
                val info = api.getUserInfo(token!!.access_token!!, token.openid!!)?.takeIf { it.errcode == 0 }
                MemberUserInfo(user_id = info!!.openid ?: token.openid, nickname = info.nickname)
            }.getOrNull()
            callback(user)
        }
    }

    /** WeChatApi names absolute URLs; every request is sent to the configured server instead. */
    private fun api(base: String): WeChatApi {
        val target = base.toHttpUrl()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            val url = request.url.newBuilder().scheme(target.scheme).host(target.host).port(target.port).build()
            chain.proceed(request.newBuilder().url(url).build())
        }.build()
        return Retrofit.Builder().baseUrl(target).client(client)
            .addConverterFactory(GsonConverterFactory.create()).build()
            .create(WeChatApi::class.java)
    }
}
