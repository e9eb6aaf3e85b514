// Stand-in for the QQ sign-in plugin of the maker's library (a sign-in service, not rebuilt):
// it signs in a local user of this device, with no server.
package com.hftn.login.qq

import android.provider.Settings
import androidx.fragment.app.Fragment
import com.hftn.commonbase.bean.MemberUserInfo
import com.hftn.commonbase.plugin.login.LoginPlugin

class QqLoginPlugin : LoginPlugin {
    override fun login(fragment: Fragment, callback: (MemberUserInfo?) -> Unit) {
        val id = Settings.Secure.getString(fragment.requireContext().contentResolver, Settings.Secure.ANDROID_ID) ?: "local"
        callback(MemberUserInfo(user_id = id, nickname = "本机用户"))
    }
}
