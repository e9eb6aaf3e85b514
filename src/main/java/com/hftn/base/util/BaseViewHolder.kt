package com.hftn.base.util

import android.view.View
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of a [com.hftn.base.base.BaseListAdapter]. binding is null when the row layout is not a
 * data-binding layout.
 */
open class BaseViewHolder(itemView: View, val binding: ViewDataBinding?) : RecyclerView.ViewHolder(itemView)
