// Stand-in bean of the WeChat sign-in plugin (an outside service): the user answer of the
// sign-in server's userinfo, field names as the server sends them.
package com.hftn.login.wechat.data.bean

data class WxUserInfo(
    val openid: String? = null,
    val nickname: String? = null,
    val headimgurl: String? = null,
    val unionid: String? = null,
    val errcode: Int = 0,
    val errmsg: String? = null,
)
