/*
 * Toggles select-all for the fragment's current file type and keeps each item's selected flag in
 * step with the view model's shared selection list. spaceListFragment must be assigned before
 * onAction runs.
 */
package com.galdador.wjlltaqbf.databinding

import action.ActionCallback
import com.galdador.storage.module.space.SpaceListFragment

class SelectAllToggleAction : ActionCallback {
    lateinit var spaceListFragment: SpaceListFragment
    override fun onAction() {
        spaceListFragment.apply {
            // The flag flips first and stays flipped even when typeLiveDataMap holds no list for
            // fileType; in that case nothing else changes.
            allSelected = !allSelected
            spaceViewModel
                .let { vm ->
                    Pair(fileType, allSelected).let { (type, select) ->
                        vm.typeLiveDataMap[type]?.value?.let { originalList ->
                            vm.selectedList.let { liveData ->
                                val selectedList = liveData.value ?: arrayListOf()
                                originalList.forEach {
                                    // Only items whose state differs are touched. The contains
                                    // check stops select from adding duplicates, and the final
                                    // assignment republishes the list even when nothing changed.
                                    if (it.selected.get() != select) {
                                        it.selected.set(select)
                                        if (select) {
                                            if (!selectedList.contains(it)) {
                                                selectedList.add(it)
                                            }
                                        } else {
                                            selectedList.remove(it)
                                        }
                                    }
                                }
                                liveData.value = selectedList
                            }
                        }
                    }
                }
        }
    }

}
