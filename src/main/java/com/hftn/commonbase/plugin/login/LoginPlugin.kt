package com.hftn.commonbase.plugin.login

import androidx.fragment.app.Fragment
import com.hftn.commonbase.bean.MemberUserInfo

/**
 * One way of signing in. The application component provides two; UserInfoStore asks them in
 * order and keeps the first user one of them returns.
 */
interface LoginPlugin {
    fun login(fragment: Fragment, callback: (MemberUserInfo?) -> Unit)
}
