/*
 * Binds the photo detail screen's views to a PhotoDetailViewModel and a PhotoDetailFragment,
 * recording what changed as bits in mDirtyFlags. Setters and LiveData change callbacks only set
 * bits and request a rebind. executeBindings then takes and clears the bits under the lock. It
 * re-reads only the view-model fields whose bits are set, re-registers their LiveData observers
 * and writes the values into the views. Three ClickCallback objects route taps back into
 * _internalCallbackOnClick, which reads the fragment's view model and either launches restore or
 * delete work on the IO dispatcher or changes the selection.
 */
package com.galdador.wjlltaqbf.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hfarl.widget.view.Toolbar
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.ViewUtils
import com.galdador.app.module.first.PhotoDetailFragment
import com.galdador.app.module.first.PhotoDetailViewModel
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList
import app.resource.DrawableIds
import app.resource.ResourceIds
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The superclass is told there are 5 observable local fields, which executeBindings registers at
 * slots 0 to 4 (list, selectCount, allSelected, type, selectList). The toolbar and recycler view
 * are taken from slots 7 and 3 of the mapped view array.
 */
class FragmentPhotoDetailBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPhotoDetailBinding(component, view, 5, bindings[7] as Toolbar, bindings[3] as RecyclerView),
    ClickCallbackHandler {

    /**
     * mapBindings fills an 8-slot array, indices 0 to 7, matching the casts in the primary
     * constructor and the superclass call; sViewsWithIds puts the action bar in slot 7.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, sIncludes, sViewsWithIds))

    /**
     * Bit layout: 0x1 list, 0x2 selectCount, 0x4 allSelected, 0x8 type, 0x10 selectList, 0x20 vm,
     * 0x40 page, 0x80 full rebind. It starts at -1 (all bits set), but init replaces that with
     * 0x80 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout

    private val mboundView1: TextView

    private val mboundView2: FrameLayout

    private val mboundView4: CheckedTextView

    private val mboundView5: TextView

    private val mboundView6: TextView

    /**
     * Each ClickCallback carries the source id that _internalCallbackOnClick switches on: id 1
     * (mCallback16) goes to mboundView1, id 2 (mCallback17) to mboundView4 and id 3 (mCallback18)
     * to mboundView6.
     */
    private val mCallback17: ClickCallback
    private val mCallback16: ClickCallback
    private val mCallback18: ClickCallback

    init {
        mboundView0 = (bindings[0] as LinearLayout).apply {
            tag = null
        }
        mboundView1 = (bindings[1] as TextView).apply {
            tag = null
        }
        mboundView2 = (bindings[2] as FrameLayout).apply {
            tag = null
        }
        mboundView4 = (bindings[4] as CheckedTextView).apply {
            tag = null
        }
        mboundView5 = (bindings[5] as TextView).apply {
            tag = null
        }
        mboundView6 = (bindings[6] as TextView).apply {
            tag = null
        }
        recyclerViewPhoto.tag = null
        setRootTag(view)
        // The callbacks are created before invalidateAll, so the first executeBindings pass,
        // driven by bit 0x80, has them ready to attach.
        mCallback17 = ClickCallback(this, 2)
        mCallback16 = ClickCallback(this, 1)
        mCallback18 = ClickCallback(this, 3)
        invalidateAll()
    }

    /**
     * Assigning 0x80 instead of or-ing still forces every branch of executeBindings, because every
     * mask tested there includes 0x80.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x80L
        }
        super.requestRebind()
    }

    /**
     * Stays true from any setter or LiveData change until executeBindings resets the flags to 0.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // 25 is the id of the vm variable, 13 the id of the page variable
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // Returning false for any other id tells the data binding framework that this layout has
        // no such variable.
        return when (variableId) {
            25 -> {
                setVm(variable as PhotoDetailViewModel?)
                true
            }
            13 -> {
                setPage(variable as PhotoDetailFragment?)
                true
            }
            else -> false
        }
    }

    /**
     * Bit 0x20 is in every view-model mask (0xA1 through 0xB0 and 0xBF), so a new view model
     * re-reads and re-registers all five LiveData fields. The adapter mask 0xC0 does not include
     * it.
     */
    override fun setVm(vm: PhotoDetailViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x20L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * Bit 0x40 only feeds the adapter branch (mask 0xC0). The click handlers read mPage at tap
     * time instead of relying on a rebind.
     */
    override fun setPage(page: PhotoDetailFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings.
        // Returning true reports the change as handled, which lets the framework schedule a
        // rebind.
        return when (localFieldId) {
            0 -> {
                this.onChangeVmList(`object` as MutableLiveData<MutableList<FileList>>?, fieldId)
            }
            1 -> {
                this.onChangeVmNum(`object` as MutableLiveData<Int>?, fieldId)
            }
            2 -> {
                this.onChangeVmIsAll(`object` as MutableLiveData<Boolean>?, fieldId)
            }
            3 -> {
                this.onChangeVmType(`object` as MutableLiveData<Int>?, fieldId)
            }
            4 -> {
                this.onChangeVmSelectList(`object` as MutableLiveData<MutableList<FileBackup>>?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeVmList(
        vmList: MutableLiveData<MutableList<FileList>>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, the whole-value change that a LiveData reports, sets the dirty bit. Any
        // other id returns false and is ignored.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeVmNum(vmNum: MutableLiveData<Int>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeVmIsAll(vmIsAll: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeVmType(vmType: MutableLiveData<Int>?, fieldId: Int): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 8
                }
                true
            }
            else -> false
        }
    }

    private fun onChangeVmSelectList(
        vmSelectList: MutableLiveData<MutableList<FileBackup>>?,
        fieldId: Int
    ): Boolean {
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10
                }
                true
            }
            else -> false
        }
    }

    /**
     * Values are computed first and the views are written afterwards, each step gated by its own
     * mask. The defaults (null, false) are what the views receive when the view model is null.
     */
    override fun executeBindings() {
        var llDeleteRes: Int
        var llDeleteBackground: Drawable? = null
        var rvPhotoAdapter: BaseListAdapter? = null
        var vmListValue: List<FileList>? = null
        var vmIsAllValue: Boolean = false
        var dirtyFlags: Long
        val vm: PhotoDetailViewModel? = this.mVm
        val page: PhotoDetailFragment? = this.mPage
        var vmTypeIsFour: Boolean = false
        var vmNumSelected: String? = null
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass, so it is not lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0xBF is every bit except 0x40, so a page-only change skips every view-model read.
        if ((0xBFL and dirtyFlags) != 0L) {
            if ((dirtyFlags and 0xA1L) != 0L) {
                val vmList = vm?.list
                // Re-registering on each pass moves the observer from a previous view model's
                // LiveData to the current one. With no view model, null is registered.
                updateLiveDataRegistration(0, vmList)
                vmListValue = vmList?.value
            }
            if ((dirtyFlags and 0xA2L) != 0L) {
                val vmNum = vm?.selectCount
                updateLiveDataRegistration(1, vmNum)
                // A null view model or value turns into the text "null", because toString is
                // called on a nullable Int. For example, a count of 3 is placed as "3" between the
                // two fixed strings.
                vmNumSelected = "\u5df2\u9009\u62e9" + vmNum?.value.toString() + "\u4e2a"
            }
            if ((dirtyFlags and 0xA4L) != 0L) {
                val vmIsAll = vm?.allSelected
                updateLiveDataRegistration(2, vmIsAll)
                // safeUnbox turns a null Boolean into false, so a missing value leaves the check
                // box unchecked.
                vmIsAllValue = ViewDataBinding.safeUnbox(vmIsAll?.value)
            }
            if ((dirtyFlags and 0xA8L) != 0L) {
                val vmType = vm?.type
                updateLiveDataRegistration(3, vmType)
                // safeUnbox turns null into 0, so only a type of exactly 4 gives true. For
                // example, type 2 or no value hides both views bound below.
                vmTypeIsFour = ViewDataBinding.safeUnbox(vmType?.value) == 4
            }
            if ((dirtyFlags and 0xB0L) != 0L) {
                var vmSelectListValueIsEmpty: Boolean = false

                val vmSelectList = vm?.selectList
                updateLiveDataRegistration(4, vmSelectList)
                val vmSelectListValue = vmSelectList?.value
                // A null list or value counts as not empty here, so the delete view then gets the
                // shape_code_true background, the same as a non-empty selection.
                vmSelectListValueIsEmpty = vmSelectListValue?.isEmpty() ?: false
                if ((dirtyFlags and 0xB0L) != 0L) {
                    if (vmSelectListValueIsEmpty) {
                        dirtyFlags = dirtyFlags or 0x200L
                    }
                    else {
                        dirtyFlags = dirtyFlags or 0x100L
                    }
                }
                if (vmSelectListValueIsEmpty) {
                    llDeleteRes = DrawableIds.shape_code_false
                }
                else {
                    llDeleteRes = DrawableIds.shape_code_true
                }
                // The drawable is resolved against mboundView6's context each time selectList, the
                // view model or a full rebind marks this branch.
                llDeleteBackground = AppCompatResources.getDrawable(this.mboundView6.context, llDeleteRes)
            }
        }
        if ((dirtyFlags and 0xC0L) != 0L) {
            // The adapter comes from the fragment, not the view model, so it is refreshed only on
            // page changes or full rebinds.
            rvPhotoAdapter = page?.adapterPhoto
        }
        if ((dirtyFlags and 0x80L) != 0L) {
            // Listeners are attached only on a full rebind, because the callback objects never
            // change after init.
            ViewUtils.bindClick(this.mboundView1, mCallback16)
            ViewUtils.bindClick(this.mboundView4, mCallback17)
            ViewUtils.bindClick(this.mboundView6, mCallback18)
        }
        if ((dirtyFlags and 0xA8L) != 0L) {
            ViewUtils.bindVisibility(this.mboundView1, vmTypeIsFour)
            ViewUtils.bindVisibility(this.mboundView2, vmTypeIsFour)
        }
        if ((dirtyFlags and 0xA4L) != 0L) {
            this.mboundView4.isChecked = vmIsAllValue
        }
        if ((dirtyFlags and 0xA2L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView5, vmNumSelected)
        }
        if ((dirtyFlags and 0xB0L) != 0L) {
            ViewBindingAdapter.setBackground(this.mboundView6, llDeleteBackground)
        }
        if ((dirtyFlags and 0xC0L) != 0L) {
            // When masks 0xC0 and 0xA1 both fire in one pass, the page's adapter is already
            // attached by the time bindList receives the list.
            this.recyclerViewPhoto.adapter = rvPhotoAdapter
        }
        if ((dirtyFlags and 0xA1L) != 0L) {
            ViewUtils.bindList(this.recyclerViewPhoto, 0, vmListValue, null, null, null)
        }
    }

    /**
     * Each branch reads mPage when the tap happens and does nothing if no page has been set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        when (sourceId) {
            1 -> {
                val page: PhotoDetailFragment? = this.mPage
                if ((page != null)) {
                    val selected = page.viewModel.selectList.value
                    if (selected != null && selected.isNotEmpty()) {
                        val list = page.viewModel.selectList.value ?: emptyList()
                        // Restoring runs on the IO dispatcher inside the fragment's
                        // lifecycleScope, so the coroutine is cancelled when that scope ends.
                        page.lifecycleScope.launch(Dispatchers.IO) {
                            page.restoreFiles(list)
                        }
                    } else {
                        // A null or empty selection shows a fixed message instead of launching any
                        // work.
                        Toasts.show(page, "\u8bf7\u9009\u62e9\u8981\u6062\u590d\u7684\u56fe\u7247")
                    }
                }
            }
            2 -> {
                val page: PhotoDetailFragment? = this.mPage
                if ((page != null)) {
                    // toggles between selecting nothing and selecting every file of every group
                    if (page.viewModel.allSelected.value == true) {
                        page.viewModel.selectList.value = emptyList()
                    } else {
                        // With no list value, the !! throws a NullPointerException. For example,
                        // groups holding 2 and 3 files produce a 5-element selection.
                        page.viewModel.selectList.value = page.viewModel.list.value!!.flatMap { it.files }
                    }
                }
            }
            3 -> {
                val page: PhotoDetailFragment? = this.mPage
                if ((page != null)) {
                    val selected = page.viewModel.selectList.value
                    if (selected != null && selected.isNotEmpty()) {
                        val list = page.viewModel.selectList.value ?: emptyList()
                        page.lifecycleScope.launch(Dispatchers.IO) {
                            // Deleting follows the same path as restoring: the selection is
                            // checked, then the work is launched on IO in the fragment's lifecycle
                            // scope.
                            page.deleteFiles(list)
                        }
                    } else {
                        // As with restore, an empty or null selection only shows a message.
                        Toasts.show(page, "\u8bf7\u9009\u62e9\u8981\u5220\u9664\u7684\u56fe\u7247")
                    }
                }
            }
        }
    }

    /**
     * Only the toolbar is located by resource id; mapBindings stores it in slot 7, which the
     * superclass call reads.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = SparseIntArray().apply {
                put(ResourceIds.action_bar, 7)
            }
        }
    }
}
