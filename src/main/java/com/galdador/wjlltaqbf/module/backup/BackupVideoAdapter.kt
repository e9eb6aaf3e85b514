/*
 * Rows of item_video show each FileBackup's path, loaded by Glide into the video ImageView.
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
 * 视频网格适配器，使用 Glide 加载视频画面
 */
internal class BackupVideoAdapter : BaseListAdapter() {
    override fun getLayoutId(): Int = LayoutIds.item_video

    override fun onItemBindView(holder: BaseViewHolder, position: Int) {
        super.onItemBindView(holder, position)
        // Throws ClassCastException if the list holds anything but FileBackup.
        val fileBackup = getItem(position) as FileBackup
        val iv = holder.itemView.findViewById<ImageView>(ResourceIds.video)
        // Glide ties the load to the view, so a recycled row drops its earlier request.
        Glide.with(iv).load(fileBackup.path).into(iv)
    }
}
