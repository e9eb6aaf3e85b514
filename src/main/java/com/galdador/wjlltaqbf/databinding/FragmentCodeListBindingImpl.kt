/*
 * Binds a code-list screen's views to a list view model and its hosting fragment, keeping each
 * view in step with five observed LiveData values. Setters and LiveData change callbacks only OR
 * bits into mDirtyFlags and request a rebind. executeBindings later takes those bits, reads just
 * the values whose bits are set, re-registers the LiveData observers and pushes the results into
 * the views. Three click listeners made in the constructor route back through
 * _internalCallbackOnClick by id to toggle edit mode, select or clear all records, and delete the
 * selection. Bits 0x1 to 0x10 are the LiveData slots, 0x20 the vm, 0x40 the page and 0x80 a full
 * refresh.
 */
package com.galdador.wjlltaqbf.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.ViewUtils
import com.galdador.qrcode.module.code.CodeListFragment
import com.galdador.qrcode.module.code.CodeListViewModel
import com.galdador.qrcode.module.code.DeleteSelectedLambda
import com.galdador.wjlltaqbf.data.bean.CodeList
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import app.resource.DrawableIds
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlinx.coroutines.launch

class FragmentCodeListBindingImpl : FragmentCodeListBinding, ClickCallbackHandler {
    /**
     * Starts with every bit set, so nothing counts as clean before the constructor's invalidateAll
     * replaces it with the full-refresh bit. All access goes through synchronized(this), so a bit
     * set during a binding pass isn't lost.
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView2: ImageView
    private val mboundView4: LinearLayout
    private val mboundView5: CheckedTextView
    private val mboundView6: TextView
    private val mboundView7: TextView
    /**
     * The listeners carry ids 1, 2 and 3 and are attached to mboundView1, mboundView5 and
     * mboundView7; that id is what _internalCallbackOnClick switches on.
     */
    private val mCallback65: View.OnClickListener?
    private val mCallback64: View.OnClickListener?
    private val mCallback63: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component,
            view,
            8,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Receives the eight views found by mapBindings in layout index order. Index 3 is handed to
     * the superclass as the RecyclerView, and the 5 is the number of LiveData slots that
     * onFieldChange dispatches on.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component,
        view,
        5,
        os[3] as RecyclerView
    ) {
        // Each view's layout-assigned tag is cleared once the view has been captured.
        mboundView0 = os[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = os[1] as TextView
        mboundView1.tag = null
        mboundView2 = os[2] as ImageView
        mboundView2.tag = null
        mboundView4 = os[4] as LinearLayout
        mboundView4.tag = null
        mboundView5 = os[5] as CheckedTextView
        mboundView5.tag = null
        mboundView6 = os[6] as TextView
        mboundView6.tag = null
        mboundView7 = os[7] as TextView
        mboundView7.tag = null
        recyclerViewHistory.tag = null
        setRootTag(view)
        // listeners
        mCallback65 = ClickCallback(this, 3)
        mCallback64 = ClickCallback(this, 2)
        mCallback63 = ClickCallback(this, 1)

        // Schedules the first pass with only the full-refresh bit, which every mask in
        // executeBindings includes, so every view and listener is set once.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, because the single 0x80 bit already forces every branch of
            // executeBindings and other pending bits would add nothing.
            mDirtyFlags = 0x80L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Variable id 25 sets the view model and 13 the fragment; any other id returns false so the
     * caller knows this binding has no such variable.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (25 == variableId) {
            setVm(variable as CodeListViewModel?)
        } else if (13 == variableId) {
            setPage(variable as CodeListFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Bit 0x20 is part of every vm mask (0xa1, 0xa2, 0xa4, 0xa8, 0xb0), so all five LiveData
     * values are re-read and re-observed from the new model on the next pass.
     */
    override fun setVm(value: CodeListViewModel?) {
        mVm = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * The fragment only feeds the adapter branch (mask 0xc0) and click handlers 2 and 3, which
     * read mPage at click time.
     */
    override fun setPage(value: CodeListFragment?) {
        mPage = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * localFieldId is the slot given to updateLiveDataRegistration in executeBindings (0 list, 1
     * num, 2 isAll, 3 edit, 4 selectList); returning true marks the binding dirty.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmList(`object` as MutableLiveData<List<CodeList>>, fieldId)
            1 -> onChangeVmNum(`object` as MutableLiveData<Int>, fieldId)
            2 -> onChangeVmIsAll(`object` as MutableLiveData<Boolean>, fieldId)
            3 -> onChangeVmEdit(`object` as MutableLiveData<Boolean>, fieldId)
            4 -> onChangeVmSelectList(`object` as MutableLiveData<List<CodeRecord>>, fieldId)
            else -> false
        }
    }

    /**
     * Only fieldId 0, the whole-value change, counts. The handlers below follow the same pattern
     * with their own bits: num 0x2, isAll 0x4, edit 0x8, selectList 0x10.
     */
    private fun onChangeVmList(data: MutableLiveData<List<CodeList>>, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1L
        }
        return true
    }

    private fun onChangeVmNum(data: MutableLiveData<Int>, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        return true
    }

    private fun onChangeVmIsAll(data: MutableLiveData<Boolean>, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        return true
    }

    private fun onChangeVmEdit(data: MutableLiveData<Boolean>, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        return true
    }

    private fun onChangeVmSelectList(data: MutableLiveData<List<CodeRecord>>, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        return true
    }

    /**
     * Copies and clears the flags under the lock, so a change that arrives mid-pass sets fresh
     * bits and triggers another pass. Each mask pairs one LiveData bit with 0x20 (new vm) and 0x80
     * (full refresh), e.g. 0xa1 for the list.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var safeUnboxVmIsAll: Boolean = false
        var safeUnboxVmEdit: Boolean = false
        var isEmptyVmSelectList: Boolean = false
        var vmListValue: List<CodeList>? = null
        var vmNumValue: String? = null
        val vm = mVm
        var vmEditValue: String? = null
        val page = mPage

        var vmListEmpty: Boolean = false
        var vmListNotEmpty: Boolean = false
        var drawableMboundView7: Drawable? = null
        var itemAdapterLazy: BaseListAdapter? = null

        //	{vm.list, vm.num, vm.isAll, vm.edit, vm.selectList}
        if ((dirtyFlags and 0xbfL) != 0L) {
            if ((dirtyFlags and 0xa1L) != 0L) {
                // read vm.list
                val vmList = if (vm != null) vm.codeGroups else null
                // Re-registering with the current vm's LiveData moves the observer off an old
                // model's LiveData; with a null vm, slot 0 observes nothing.
                updateLiveDataRegistration(0, vmList)

                vmListValue = vmList?.value

                // A null list counts as not empty, so vmListNotEmpty is true: the manage text
                // shows and the empty-state image stays hidden. Only a real empty list flips both.
                vmListEmpty = vmListValue?.isEmpty() ?: false
                vmListNotEmpty = !vmListEmpty
            }

            if ((dirtyFlags and 0xa2L) != 0L) {
                // read vm.num
                val vmNum = if (vm != null) vm.selectedCount else null
                updateLiveDataRegistration(1, vmNum)

                // The count is wrapped in fixed text, e.g. a count of 3 gives "已选择3个".
                vmNumValue = "已选择" + vmNum?.value.toString()
                vmNumValue = "$vmNumValue" + "个"
            }

            if ((dirtyFlags and 0xa4L) != 0L) {
                // read vm.isAll
                val vmIsAll = if (vm != null) vm.allSelected else null
                updateLiveDataRegistration(2, vmIsAll)

                safeUnboxVmIsAll = ViewDataBinding.safeUnbox(vmIsAll?.value)
            }
            if ((dirtyFlags and 0xa8L) != 0L) {
                // read vm.edit
                val vmEdit = if (vm != null) vm.editMode else null
                updateLiveDataRegistration(3, vmEdit)

                safeUnboxVmEdit = ViewDataBinding.safeUnbox(vmEdit?.value)

                if ((dirtyFlags and 0xa8L) != 0L) {

                    dirtyFlags = if (safeUnboxVmEdit) {
                        dirtyFlags or 0x800L
                    } else {
                        dirtyFlags or 0x400L
                    }
                }

                // The manage text reads "完成" while editing and "管理" otherwise; a null edit value
                // unboxes to false.
                vmEditValue = if (safeUnboxVmEdit) "完成" else "管理"
            }
            if ((dirtyFlags and 0xb0L) != 0L) {
                // read vm.selectList
                val vmSelectList = if (vm != null) vm.selectedRecords else null
                updateLiveDataRegistration(4, vmSelectList)

                val value = vmSelectList?.value
                // A null selection is treated as non-empty and gets shape_code_true, while an
                // empty list gets shape_code_false. The drawable is resolved against mboundView7's
                // context.
                isEmptyVmSelectList = value?.isEmpty() ?: false
                if ((dirtyFlags and 0xb0L) != 0L) {
                    dirtyFlags =
                        if (isEmptyVmSelectList) dirtyFlags or 0x200L else dirtyFlags or 0x100L
                }


                drawableMboundView7 = AppCompatResources.getDrawable(
                    mboundView7.context,
                    if (isEmptyVmSelectList) DrawableIds.shape_code_false else DrawableIds.shape_code_true
                )
            }
        }
        // batch finished
        if ((dirtyFlags and 0xc0L) != 0L) {
            // read page.itemAdapter
            itemAdapterLazy =
                if ((dirtyFlags and 0xc0L) != 0L && page != null) page.itemAdapterLazy.value as BaseListAdapter else null
        }
        // Listeners are attached only on a full refresh, since the listener objects never change
        // after construction.
        if ((dirtyFlags and 0x80L) != 0L) {
            // api target 1


            ViewUtils.setOnClick(mboundView1, mCallback63)
            ViewUtils.setOnClick(mboundView5, mCallback64)
            ViewUtils.setOnClick(mboundView7, mCallback65)
        }

        if ((dirtyFlags and 0xa8L) != 0L) {

            TextViewBindingAdapter.setText(mboundView1, vmEditValue)
            // The selection bar (mboundView4) and the delete view (mboundView7) are both visible
            // only in edit mode.
            ViewUtils.setVisible(mboundView4, safeUnboxVmEdit)

            ViewUtils.setVisible(mboundView7, safeUnboxVmEdit)
        }
        if ((dirtyFlags and 0xa1L) != 0L) {

            ViewUtils.setVisible(mboundView1, vmListNotEmpty)
            ViewUtils.setVisible(mboundView2, vmListEmpty)
            // The history RecyclerView receives the list value read in this same pass, so a null
            // vm or list passes null.
            ViewUtils.bindItems(
                recyclerViewHistory,
                0,
                vmListValue,
                null,
                null,
                null
            )

        }
        if ((dirtyFlags and 0xa4L) != 0L) {

            // The check only mirrors allSelected. Listener 2 changes selectedRecords but never
            // sets allSelected itself, so the check moves only when allSelected's value changes.
            mboundView5.setChecked(safeUnboxVmIsAll)
        }
        if ((dirtyFlags and 0xa2L) != 0L) {


            TextViewBindingAdapter.setText(mboundView6, vmNumValue)
        }
        if ((dirtyFlags and 0xb0L) != 0L) {
            ViewBindingAdapter.setBackground(mboundView7, drawableMboundView7)
        }
        if ((dirtyFlags and 0xc0L) != 0L) {

            // The adapter was read from page.itemAdapterLazy.value, which creates it on first
            // access; a null page sets the adapter to null.
            recyclerViewHistory.adapter = itemAdapterLazy
        }
    }

    // Listener Stub Implementations
// callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        // sourceId is the id given to ClickCallback in the constructor: 1 toggles edit mode, 2
        // selects or clears all, 3 deletes.
        when (sourceId) {
            1 -> {
                val mVm = mVm
                if (mVm != null) {
                    val vmEdit = mVm.editMode
                    // Because null is read as false, the first click from an unset state enters
                    // edit mode.
                    val currentValue = vmEdit.value ?: false  // 防止空值
                    vmEdit.value = !currentValue

                    // Leaving edit mode empties selectedRecords, so the next edit session starts
                    // with nothing selected.
                    if (vmEdit.value == false) {
                        val vmSelectList = mVm.selectedRecords
                        vmSelectList.value = emptyList()
                    }
                }
            }

            2 -> {
                val mPage = mPage
                if (mPage != null) {
                    // Reads the fragment's viewModel rather than mVm. When allSelected is true the
                    // selection is cleared; otherwise every group's codes are flattened into a new
                    // list.
                    if (mPage.viewModel.allSelected.value == true) {

                        val codeList = mPage.viewModel.selectedRecords
                        codeList.value = emptyList()

                    } else {



                        val vmSelectList: MutableLiveData<List<CodeRecord>> =
                            mPage.viewModel.selectedRecords
                        val codeList: List<CodeList> =
                            mPage.viewModel.codeGroups.value!!

                        // Example: groups holding 2 and 3 codes give a selection of 5 records, in
                        // group order.
                        val value: MutableList<CodeRecord> = mutableListOf()
                        for (item in codeList) {
                            value.addAll(item.codes)
                        }
                        vmSelectList.value = value

                    }

                }

            }

            3 -> {
                val mPage = mPage
                if (mPage != null) {

                    val selectedItems = mPage.viewModel.selectedRecords.value ?: emptyList()

                    // An empty or null selection only shows a prompt toast and launches nothing.
                    if (selectedItems.isEmpty()) {
                        Toasts.show(mPage, "请选择要删除的记录")
                    } else {
                        val mVm = mPage.viewModel
                        val selected = mVm.selectedRecords.value ?: emptyList()
                        if (selected.isNotEmpty()) {
                            // Deletion runs in viewModelScope with the list captured at click
                            // time, and the job is cancelled if the view model is cleared.
                            mVm.viewModelScope.launch { DeleteSelectedLambda(mVm, selected)() }

                        }
                    }
                }
            }
        }
    }

    /**
     * Both are null: there are no included layouts and no id-only views, so mapBindings finds only
     * the eight tagged views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
