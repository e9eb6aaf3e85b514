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
            else -> throw IllegalArgumentException("no action $id")
        }
    }

    /**
     * Actions on the signed-in member, dispatched to UserInfoStore.
     */
    sealed class MemberAction {
        class LoginAction(val fragment: Fragment) : MemberAction()
    }
}
