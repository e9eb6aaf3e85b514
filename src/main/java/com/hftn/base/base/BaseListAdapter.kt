package com.hftn.base.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.recyclerview.widget.RecyclerView
import com.hftn.base.util.BaseViewHolder
import com.hftn.base.util.ViewUtils

/** Binding id of the row variable `item` (see app.resource.BindingIds). */
private const val ITEM_VARIABLE = 5

/**
 * A list adapter over one data-binding row layout.
 *
 * Each row gets its item in the layout's `item` variable, plus the variables of [states] (binding
 * id to value, usually LiveData shared by all rows). The rows are bound with the lifecycle owner
 * of the list's view tree, so LiveData variables keep the rows up to date. Clicks on a row, and
 * on its child views listed in [clickIds], go to [itemClickListener].
 *
 * Subclasses name the row layout by overriding one of [getLayoutRes], [getLayoutId] or
 * [itemLayout], and add their own binding in [onBindItem], [onItemBindView], [bindItem] or an
 * override of [onBindViewHolder] that calls super first.
 */
abstract class BaseListAdapter : RecyclerView.Adapter<BaseViewHolder>() {

    private val currentList = ArrayList<Any?>()

    /** The list view used to find the lifecycle owner; set on attach when nobody set it. */
    var recyclerView: RecyclerView? = null

    var itemClickListener: OnItemClickListener? = null

    /** Extra row variables: binding id to value. */
    var states: Map<Int, Any?>? = null

    /** Same as [states]. */
    var extra: Map<Int, Any?>?
        get() = states
        set(value) {
            states = value
        }

    /** Same as [states]. */
    var selectionState: Map<Int, Any?>?
        get() = states
        set(value) {
            states = value
        }

    /** Ids of the child views whose clicks also go to [itemClickListener]. */
    var clickIds: List<Int>? = null

    open fun getLayoutRes(): Int = 0

    open fun getLayoutId(): Int = 0

    /**
     * Internal, so that its JVM getter is not `getItemLayout()`: some subclasses declare a
     * function of that name of their own.
     */
    internal open val itemLayout: Int
        get() = 0

    /** The row layout: the first of the three layout hooks that gives one. */
    private fun rowLayout(): Int {
        val res = getLayoutRes()
        if (res != 0) return res
        val id = getLayoutId()
        if (id != 0) return id
        return itemLayout
    }

    open fun onBindItem(holder: BaseViewHolder, position: Int) {
    }

    open fun onItemBindView(holder: BaseViewHolder, position: Int) {
    }

    open fun bindItem(holder: BaseViewHolder, position: Int) {
    }

    fun getItem(position: Int): Any? = currentList[position]

    /** Shows [list] (a copy of it); null shows an empty list. */
    fun submitList(list: List<*>?) {
        currentList.clear()
        if (list != null) currentList.addAll(list)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = currentList.size

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (this.recyclerView == null) this.recyclerView = recyclerView
        // A binding may have handed this list its items before the page set the adapter.
        val pending = ViewUtils.takePendingList(recyclerView)
        if (pending != null && currentList.isEmpty()) submitList(pending)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val layout = rowLayout()
        check(layout != 0) { "${javaClass.name} names no row layout" }
        val inflater = LayoutInflater.from(parent.context)
        val binding: ViewDataBinding? = DataBindingUtil.inflate(inflater, layout, parent, false)
        if (binding != null) return BaseViewHolder(binding.root, binding)
        return BaseViewHolder(inflater.inflate(layout, parent, false), null)
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        val binding = holder.binding
        if (binding != null) {
            binding.setVariable(ITEM_VARIABLE, getItem(position))
            states?.forEach { (id, value) -> binding.setVariable(id, value) }
            val owner = lifecycleOwner(holder)
            if (owner != null) binding.lifecycleOwner = owner
            binding.executePendingBindings()
        }
        if (itemClickListener != null) {
            val rowClick = View.OnClickListener { view -> dispatchClick(holder, view) }
            holder.itemView.setOnClickListener(rowClick)
            clickIds?.forEach { id -> holder.itemView.findViewById<View>(id)?.setOnClickListener(rowClick) }
        }
        onBindItem(holder, position)
        onItemBindView(holder, position)
        bindItem(holder, position)
    }

    private fun dispatchClick(holder: BaseViewHolder, view: View) {
        val listener = itemClickListener ?: return
        val position = holder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION || position >= currentList.size) return
        listener.onItemViewClick(holder.itemView, view, getItem(position), position)
    }

    private fun lifecycleOwner(holder: BaseViewHolder): LifecycleOwner? {
        val parent = recyclerView ?: holder.itemView.parent as? View
        return parent?.findViewTreeLifecycleOwner() ?: holder.itemView.findViewTreeLifecycleOwner()
    }
}
