/*
 * Binds each grid cell by having Glide load the FileBackup path into the cell's ImageView. The
 * path string, whether a file path or a content URI, goes to Glide unchanged.
 */
package com.galdador.wjlltaqbf.module.backup

import android.widget.ImageView
import com.bumptech.glide.Glide
import app.resource.LayoutIds
import app.resource.ResourceIds
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.BaseViewHolder
import com.galdador.wjlltaqbf.data.bean.FileBackup

/**
 * 包名: com.galdador.wjlltaqbf.module.backup.PhotoBackupAdapter
 * 说明: 图片网格适配器，使用 Glide 加载
 */
internal class PhotoBackupAdapter : BaseListAdapter() {
    override fun getLayoutId(): Int = LayoutIds.item_file_photo

    /** 项: 绑定图片 */
    override fun onItemBindView(holder: BaseViewHolder, position: Int) {
        super.onItemBindView(holder, position)
        val fileBackup = getItem(position) as FileBackup
        // Glide.with(iv) ties the request to this view, and into(iv) replaces any earlier load on
        // a recycled cell.
        val iv = holder.itemView.findViewById<ImageView>(ResourceIds.image)
        // 直接加载原始路径，不使用缩略图
        Glide
            .with(iv)
            .load(fileBackup.path)
            .into(iv)
    }
}
