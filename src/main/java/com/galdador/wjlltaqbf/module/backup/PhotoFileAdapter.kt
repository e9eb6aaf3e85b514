/*
 * Shows each FileBackup item as an image, with Glide loading the item's path into the row's
 * ImageView.
 */
package com.galdador.wjlltaqbf.module.backup

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.BaseViewHolder
import com.galdador.wjlltaqbf.data.bean.FileBackup
import app.resource.LayoutIds
import app.resource.ResourceIds

class PhotoFileAdapter : BaseListAdapter() {

    override val itemLayout: Int = LayoutIds.item_file_photo

    override fun bindItem(holder: BaseViewHolder, position: Int) {
        // The base binding runs first. Items must be FileBackup, since any other type throws at
        // the cast.
        super.bindItem(holder, position)
        val item = getItem(position) as FileBackup
        val image: ImageView = holder.itemView.findViewById(ResourceIds.image)
        Glide.with(image).load(item.path).into(image)
    }
}
