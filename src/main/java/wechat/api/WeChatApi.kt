/*
 * Retrofit declares suspend calls for WeChat OAuth: exchanging an authorization code for a token,
 * refreshing it, and fetching user info with that token and openid.
 */
package wechat.api

import com.hftn.login.wechat.data.bean.AccessToken
import com.hftn.login.wechat.data.bean.WxUserInfo
import retrofit2.http.GET
import retrofit2.http.Query

interface WeChatApi {
    @GET("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    suspend fun getAccessToken(
        @Query("code") code: String,
        @Query("appid") appid: String,
        @Query("secret") secret: String
    ): AccessToken?

    @GET("https://api.weixin.qq.com/sns/oauth2/refresh_token?grant_type=refresh_token")
    suspend fun refreshAccessToken(
        @Query("refresh_token") refreshToken: String,
        @Query("appid") appid: String
    ): AccessToken?

    @GET("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getUserInfo(
        @Query("access_token") accessToken: String,
        @Query("openid") openid: String
    ): WxUserInfo?
}
