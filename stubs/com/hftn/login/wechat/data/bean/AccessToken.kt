// Stand-in bean of the WeChat sign-in plugin (an outside service): the token answer of the
// sign-in server's oauth2/access_token, field names as the server sends them.
package com.hftn.login.wechat.data.bean

data class AccessToken(
    val access_token: String? = null,
    val expires_in: Long = 0,
    val refresh_token: String? = null,
    val openid: String? = null,
    val scope: String? = null,
    val unionid: String? = null,
    val errcode: Int = 0,
    val errmsg: String? = null,
)
