/*
 * Builds the account page in code with pageColumn. It shows the current user's nickname and id,
 * read once when the view is created, and a sign-out button that also closes the hosting activity.
 */
package com.hftn.base.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.hftn.base.base.ActionHandler
import com.hftn.base.util.UserInfoStore

/**
 * Account settings (a page, hosted by FragmentAttachActivity): the signed-in user, and signing out.
 */
class AccountSettingActivity : Fragment() {

    private val viewModel: PageViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // This is read once, so a later change to the user does not refresh these rows. With no
        // user, both rows show empty text.
        val user = UserInfoStore.userInfo.value
        return pageColumn(requireContext(), viewModel.title("账号设置")).apply {
            row("昵称：${user?.nickname ?: ""}")
            row("用户ID：${user?.user_id ?: ""}")
            button("退出登录") {
                UserInfoStore.dispatch(ActionHandler.MemberAction.LogoutAction)
                requireActivity().finish()
            }
        }
    }
}
