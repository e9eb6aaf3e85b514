/*
 * Routes item clicks to one of four fragments, chosen by the type given at construction. Each
 * branch casts both the fragment and the item to the types it expects, so a mismatched pairing
 * throws ClassCastException on click. Type 0 sets a BackupFragment selection, type 1 toggles a
 * FileInfo in space management, type 2 toggles or sets a PhotoSelectFragment choice, and any other
 * type stores a numeric item as the watermark filter index.
 */
package com.galdador.wjlltaqbf.module.backup

import android.view.View
import app.resource.ResourceIds
import com.hftn.base.base.BaseBindingFragment
import com.hftn.base.base.OnItemClickListener
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileInfo
import com.galdador.storage.module.space.SpaceListFragment
import com.galdador.app.module.tools.picture.PhotoSelectFragment
import com.galdador.app.module.tools.picture.PictureWatermarkFragment

//文件列表点击事件监听器(通用)
class FileItemClickListener(private val fragment: BaseBindingFragment<*>, private val type: Int) : OnItemClickListener {
    override fun onItemViewClick(root: View, v: View, item: Any?, position: Int) {
        when(type) {
            //选中备份项
            0 -> {
                val file = item as FileBackup
                (fragment as BackupFragment).viewModel.select.value = file
            }
            //空间管理,选中文件
            1 -> {
                val select = item as FileInfo
                 // This bare cast smart-casts fragment to SpaceListFragment for the rest of the
                 // branch, or throws if it is not one.
                 fragment as SpaceListFragment
                if (v.id == ResourceIds.iv_select) {
                    // 点击选择按钮,切换单个选中状态,始终允许
                    fragment.spaceViewModel.toggleSelect(select)
                    fragment.updateAllSelected()
                } else if (fragment.spaceViewModel.selectAll.value == true) {
                    // 点击项目区域,仅在全选模式下允许
                    fragment.spaceViewModel.toggleSelect(select)
                    fragment.updateAllSelected()
                }
            }
            //选中或进入预览
            2 -> {
                val file = item as FileBackup
                fragment as PhotoSelectFragment
                // Only false toggles the list; a null singleSelect makes it the single choice.
                if (fragment.viewModel.singleSelect.value == false) {
                    // selectList must be non-null or !! throws. The copy is toggled by equals and
                    // then assigned back as a new list.
                    val selected = fragment.viewModel.selectList.value!!.toMutableList()
                    if (selected.contains(file)) selected.remove(file) else selected.add(file)
                    fragment.viewModel.selectList.value = selected
                } else {
                    fragment.viewModel.select.value = file
                }
            }
            //记录点击的序号
            else -> {
                // Any Number is accepted and truncated: a Long 3 or a Double 3.9 both become index
                // 3.
                val index = (item as Number).toInt()
                (fragment as PictureWatermarkFragment).viewModel.selectedFilter.value = index
            }
        }
    }
}
