/*
 * Opens the account settings page from the mine screen, but only for a logged-in user. The
 * fragment must be assigned before the first click, because reading an unset lateinit property
 * throws.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.Intent
import android.os.Bundle
import android.view.View
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.hftn.base.util.UserInfoStore
import com.galdador.wjlltaqbf.module.main.MineFragment

class AccountSettingClickListener : View.OnClickListener {
    lateinit var fragment: MineFragment


    override fun onClick(view: View) {
        // When logged out, Toasts.show is called with a prompt and the settings page is never opened.
        if (!UserInfoStore.isLoggedIn()) {
            Toasts.show(fragment, "请先登录再使用此功能")
        } else {
            val context = ContextUtils.contextOf(fragment)
            val intent = Intent(context, FragmentAttachActivity::class.java)
            val bundle = Bundle()
            // The target page is passed as a class-name string under "fragmentClass" in the extras
            // of a FragmentAttachActivity launch, so a renamed page class is not caught at compile
            // time.
            bundle.putSerializable("fragmentClass", "com.hftn.base.page.AccountSettingActivity")
            intent.putExtras(bundle)
            fragment.startActivity(intent, null)
        }
    }

}
