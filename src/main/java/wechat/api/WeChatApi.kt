package wechat.api

import com.hftn.login.wechat.data.bean.AccessToken
import com.hftn.login.wechat.data.bean.WxUserInfo
import yb.f_2
import yb.t

interface WeChatApi {
    /**
     * The grant type is fixed in each URL, so callers pass only the remaining query values.
     */
    @f_2("https://api.weixin.qq.com/sns/oauth2/access_token?grant_type=authorization_code")
    suspend fun getAccessToken(
        @t("code") code: String,
        @t("appid") appid: String,
        @t("secret") secret: String
    ): AccessToken?

    @f_2("https://api.weixin.qq.com/sns/oauth2/refresh_token?grant_type=refresh_token")
    suspend fun refreshAccessToken(
        @t("refresh_token") refreshToken: String,
        @t("appid") appid: String
    ): AccessToken?

    @f_2("https://api.weixin.qq.com/sns/userinfo")
    suspend fun getUserInfo(
        @t("access_token") accessToken: String,
        @t("openid") openid: String
    ): WxUserInfo?
}
