package com.hftn.base.base

import androidx.fragment.app.Fragment
import com.galdador.storage.module.space.SpacePagerAdapter
import com.galdador.storage.module.space.SpaceFragment

/**
 * A no-argument action. Built either around a block, or from an id and its target: each id is
 * one action of a page, picked in invoke().
 */
class ActionHandler(private val id: Int, private val target: Any?) : () -> Unit {

    private var block: (() -> Unit)? = null

    constructor(block: () -> Unit) : this(-1, null) {
        this.block = block
    }

    override fun invoke() {
        block?.let { return it() }
        when (id) {
            // The space page's first load is in: its pager and tabs are set up once.
            10 -> (target as SpaceFragment).binding.takeIf { it.viewPager.adapter == null }?.apply {
                viewPager.adapter = SpacePagerAdapter(target, target.childFragmentManager); tabLayout.setupWithViewPager(viewPager) }
            14 -> com.galdador.app.module.tools.picture.PictureSplitClickListener(2, target as com.galdador.app.module.tools.picture.PictureSplitActivity)(true)
            15 -> com.galdador.app.module.tools.picture.StitchActionHandler(2, target as com.galdador.app.module.tools.picture.PictureStitchActivity)(true)
            17 -> (target as Fragment).startActivity(android.content.Intent(target.requireContext(), FragmentAttachActivity::class.java).putExtra("fragmentClass", "com.galdador.app.module.first.PhotoFragment"))
            else -> throw IllegalArgumentException("no action $id")
        }
    }

    /**
     * Actions on the signed-in member, dispatched to UserInfoStore.
     */
    sealed class MemberAction {
        class LoginAction(val fragment: Fragment) : MemberAction()
        object LogoutAction : MemberAction()
    }
}
