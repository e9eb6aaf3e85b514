/*
 * Serves as one callable for both MineFragment jobs, chosen by mode: 0 dispatches a LoginAction,
 * and any other mode renders user info.
 */
package com.galdador.wjlltaqbf.module.main

import android.view.View
import com.hftn.base.base.ActionHandler
import com.hftn.base.util.UserInfoStore
import com.hftn.commonbase.bean.MemberUserInfo

class MineFragmentCallback(private val fragment: MineFragment, private val mode: Int):
    (Any?) -> Unit {

    override fun invoke(p1: Any?) {
        val r = fragment
        when (mode) {
            0 -> {
                // The argument is cast, so a caller passing the wrong type for its mode gets a
                // ClassCastException.
                val v = p1 as View
                UserInfoStore.userInfoLazy
                UserInfoStore.dispatch(ActionHandler.MemberAction.LoginAction(r))
            }
            else -> {
                val user = p1 as MemberUserInfo?
                val f = r
                // A null user or a null nickname falls back to the login prompt text.
                f.binding.tvName.text = user?.nickname ?: "点击登录"
            }
        }
    }
}
