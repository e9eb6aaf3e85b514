/*
 * Supplies one SpaceListFragment page for each entry in spaceViewModel.selected, so the page
 * count, each page's FileType and each tab title all follow that list.
 */
package com.galdador.storage.module.space

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import com.galdador.wjlltaqbf.data.bean.FileType

class SpacePagerAdapter(
    val fragment: SpaceFragment,
    manager: FragmentManager,
) : FragmentStatePagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {
    override fun getCount(): Int {
        return fragment.spaceViewModel.selected.size
    }

    override fun getItem(position: Int): Fragment {
        val fmManager = fragment.childFragmentManager
        val selected = fragment.spaceViewModel.selected
        val fileType = selected[position]
        // The page is built through the child FragmentManager's factory, and its FileType travels
        // in the arguments Bundle under "FILE_TYPE", so a page the state adapter restores gets its
        // type back.
        val item = fmManager.fragmentFactory.instantiate(
            SpaceListFragment::class.java.classLoader!!, SpaceListFragment::class.java.name
        )
        val args = Bundle()
        args.putSerializable("FILE_TYPE", fileType)
        item.arguments = args
        return item
    }

    override fun getPageTitle(position: Int): CharSequence? {
        // A null entry in selected gets the fixed fallback title instead of a desc.
        return fragment.spaceViewModel.selected[position]?.desc ?: "全部"
    }
}
