package com.hftn.base.util

import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.base.OnItemClickListener
import java.util.WeakHashMap

/**
 * Binding adapters the generated bindings call: clicks, visibility, enabled state and lists.
 */
object ViewUtils {

    /** Lists a binding gave to a list view that had no adapter yet (see [showList]). */
    private val pendingLists = WeakHashMap<RecyclerView, List<*>>()

    /** Sets the click listener; a null listener also makes the view not clickable. */
    @JvmStatic
    fun bindClick(view: View, listener: View.OnClickListener?) {
        view.setOnClickListener(listener)
        if (listener == null) view.isClickable = false
    }

    @JvmStatic
    fun setClickListener(view: View, listener: View.OnClickListener?) = bindClick(view, listener)

    @JvmStatic
    fun setOnClick(view: View, listener: View.OnClickListener?) = bindClick(view, listener)

    /** Shows the view when [visible], else removes it from the layout. */
    @JvmStatic
    fun setVisible(view: View, visible: Boolean) {
        view.visibility = if (visible) View.VISIBLE else View.GONE
    }

    @JvmStatic
    fun bindVisible(view: View, visible: Boolean) = setVisible(view, visible)

    @JvmStatic
    fun bindVisibility(view: View, visible: Boolean) = setVisible(view, visible)

    /** Sets one of View.VISIBLE, INVISIBLE or GONE. */
    @JvmStatic
    fun setVisibility(visibility: Int, view: View) {
        view.visibility = visibility
    }

    @JvmStatic
    fun bindVisibility(visibility: Int, view: View) = setVisibility(visibility, view)

    @JvmStatic
    fun setEnabled(view: View, enabled: Boolean) {
        view.isEnabled = enabled
    }

    /** Shows a row's selection mark only while the list is in selection mode. */
    @JvmStatic
    fun setSelectedState(view: View, selecting: Boolean) = setVisible(view, selecting)

    /**
     * Shows [list] in [recyclerView], one [layoutId] row per item; see [showList].
     */
    @JvmStatic
    fun bindItems(
        recyclerView: RecyclerView, layoutId: Int, list: List<*>?, variables: Map<*, *>?,
        listener: OnItemClickListener?, clickIds: List<Int>?
    ) = showList(recyclerView, layoutId, list, variables, listener, clickIds)

    @JvmStatic
    fun bindList(
        recyclerView: RecyclerView, layoutId: Int, list: List<*>?, variables: Map<*, *>?,
        listener: OnItemClickListener?, clickIds: List<Int>?
    ) = showList(recyclerView, layoutId, list, variables, listener, clickIds)

    @JvmStatic
    fun submitList(
        recyclerView: RecyclerView, layoutId: Int, list: List<*>?, variables: Map<*, *>?,
        listener: OnItemClickListener?, clickIds: List<Int>?
    ) = showList(recyclerView, layoutId, list, variables, listener, clickIds)

    @JvmStatic
    fun bindRecyclerView(
        recyclerView: RecyclerView, layoutId: Int, list: List<*>?, variables: Map<*, *>?,
        listener: OnItemClickListener?, clickIds: List<Int>?
    ) = showList(recyclerView, layoutId, list, variables, listener, clickIds)

    @JvmStatic
    fun setupGoodsList(
        recyclerView: RecyclerView, layoutId: Int, list: List<*>?, variables: Map<*, *>?,
        listener: OnItemClickListener?, clickIds: List<Int>?
    ) = showList(recyclerView, layoutId, list, variables, listener, clickIds)

    @JvmStatic
    fun setupColorList(
        recyclerView: RecyclerView, layoutId: Int, list: List<*>?, variables: Map<*, *>?,
        listener: OnItemClickListener?, clickIds: List<Int>?
    ) = showList(recyclerView, layoutId, list, variables, listener, clickIds)

    /**
     * With a layout id, uses the list's adapter if it already shows that layout, else sets a new
     * one; the row variables, listener and click ids are the ones given. With layout id 0, uses
     * the adapter the page set and changes only the settings given (not null); when the page has
     * not set it yet, the list is kept until a [BaseListAdapter] is attached. Then submits
     * [list].
     */
    private fun showList(
        recyclerView: RecyclerView, layoutId: Int, list: List<*>?, variables: Map<*, *>?,
        listener: OnItemClickListener?, clickIds: List<Int>?
    ) {
        if (recyclerView.layoutManager == null) {
            recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        }
        pendingLists.remove(recyclerView)
        val current = recyclerView.adapter as? BaseListAdapter
        val variablesById = variables?.let(::byBindingId)
        val adapter: BaseListAdapter
        if (layoutId == 0) {
            if (current == null) {
                pendingLists[recyclerView] = list ?: emptyList<Any?>()
                return
            }
            adapter = current
            if (variablesById != null) adapter.states = variablesById
            if (listener != null) adapter.itemClickListener = listener
            if (clickIds != null) adapter.clickIds = clickIds
        } else {
            adapter = if (current is RowAdapter && current.layout == layoutId) current else RowAdapter(layoutId)
            adapter.states = variablesById
            adapter.itemClickListener = listener
            adapter.clickIds = clickIds
            if (adapter !== current) recyclerView.adapter = adapter
        }
        adapter.submitList(list)
    }

    /** The list kept for [recyclerView] while it had no adapter, if any; it is kept no more. */
    internal fun takePendingList(recyclerView: RecyclerView): List<*>? = pendingLists.remove(recyclerView)

    private fun byBindingId(variables: Map<*, *>): Map<Int, Any?> {
        val result = LinkedHashMap<Int, Any?>()
        for ((key, value) in variables) {
            if (key is Int) result[key] = value
        }
        return result
    }

    /** The adapter these helpers set: one row layout, everything else from the binding. */
    private class RowAdapter(val layout: Int) : BaseListAdapter() {
        override fun getLayoutRes(): Int = layout
    }
}
