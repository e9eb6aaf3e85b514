/*
 * Binds the photo picker screen's views to a PictureSelectViewModel, a PhotoSelectFragment and an
 * item click listener, recording what changed as bits in mDirtyFlags. Setters and the list
 * LiveData callback only set bits; executeBindings takes and clears them under the lock and
 * rebinds only what changed. The photo list and the view model's liveDataMap are passed together
 * with the click listener to the recycler view, which uses the item_file_photo layout. One confirm
 * callback on mboundView1 reads the fragment's view model, returns the chosen path or paths to the
 * hosting activity as a result, and finishes it.
 */
package com.galdador.wjlltaqbf.databinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hfarl.widget.view.Toolbar
import com.hftn.base.base.OnItemClickListener
import com.hftn.base.util.ViewUtils
import com.galdador.app.module.tools.picture.PhotoSelectFragment
import com.galdador.app.module.tools.picture.PictureSelectViewModel
import com.galdador.wjlltaqbf.data.bean.FileBackup
import app.resource.LayoutIds
import app.resource.ResourceIds
import callback.ClickCallback
import callback.ClickCallbackHandler

/**
 * One observable local field, the list LiveData registered at slot 0. The toolbar is taken from
 * slot 3 of the mapped views.
 */
class FragmentPhotoSelectBindingImpl private constructor(
    component: DataBindingComponent?,
    view: View,
    bindings: Array<Any?>
) : FragmentPhotoSelectBinding(component, view, 1, bindings[3] as Toolbar), ClickCallbackHandler {

    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, ViewDataBinding.mapBindings(component, view, 4, sIncludes, sViewsWithIds))

    /**
     * Bit layout: 0x1 list, 0x2 vm, 0x4 page, 0x8 onItemClick, 0x10 full rebind. The initial -1 is
     * replaced by 0x10 when init calls invalidateAll.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: LinearLayout

    private val mboundView1: TextView

    private val mboundView2: RecyclerView

    private val mCallback39: ClickCallback
    init {
        mboundView0 = (bindings[0] as LinearLayout).apply {
            tag = null
        }
        mboundView1 = (bindings[1] as TextView).apply {
            tag = null
        }
        mboundView2 = (bindings[2] as RecyclerView).apply {
            tag = null
        }
        setRootTag(view)
        // Source id 1 is the only id; _internalCallbackOnClick does not check it because this is
        // the only callback.
        mCallback39 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // 0x10 appears in both masks used by executeBindings, so a full rebind wires the click
            // and rebinds the list.
            mDirtyFlags = 0x10L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    // 25 is the id of the vm variable, 13 of page, 12 of onItemClick
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        return when {
            25 == variableId -> {
                setVm(variable as PictureSelectViewModel?)
                true
            }
            13 == variableId -> {
                setPage(variable as PhotoSelectFragment?)
                true
            }
            12 == variableId -> {
                setOnItemClick(variable as OnItemClickListener?)
                true
            }
            else -> false
        }
    }

    override fun setVm(vm: PictureSelectViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * 0x4 lies outside 0x1B, so a page change alone starts a pass that updates no view. The click
     * handler reads mPage when tapped.
     */
    override fun setPage(page: PhotoSelectFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * 0x8 is part of 0x1B, so a new listener rebinds the whole list with it.
     */
    override fun setOnItemClick(onItemClick: OnItemClickListener?) {
        this.mOnItemClick = onItemClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> {
                this.onChangeVmList(`object` as MutableLiveData<MutableList<FileBackup>>?, fieldId)
            }
            else -> false
        }
    }

    private fun onChangeVmList(vmList: MutableLiveData<MutableList<FileBackup>>?, fieldId: Int): Boolean {
        // Only fieldId 0, the whole-value change, marks the list dirty.
        return when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                true
            }
            else -> false
        }
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        val vm: PictureSelectViewModel? = this.mVm
        var vmListValue: List<FileBackup>? = null
        var vmLiveList: Map<*, *>? = null
        val onItemClick: OnItemClickListener? = this.mOnItemClick
        // Copying and zeroing under the lock keeps changes made during the pass for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        // 0x1B is list, vm, onItemClick and full rebind combined. With vm null, both the list
        // value and the map stay null.
        if ((0x1BL and dirtyFlags) != 0L) {
            val vmList = vm?.list
            // liveDataMap is not observed. It is re-read only when one of the 0x1B bits is set.
            vmLiveList = vm?.liveDataMap
            updateLiveDataRegistration(0, vmList)
            if ((vmList != null)) {
                vmListValue = vmList.value
            }
        }
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewUtils.bindClick(this.mboundView1, mCallback39)
        }
        if ((0x1BL and dirtyFlags) != 0L) {
            // The list, the map and the listener always go to bindList together, so a change to
            // any one of them rebinds all three.
            ViewUtils.bindList(this.mboundView2, LayoutIds.item_file_photo, vmListValue, vmLiveList, onItemClick, null)
        }
    }

    /**
     * Does nothing when no page has been set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val page: PhotoSelectFragment? = this.mPage
        if ((page != null)) {
            // Only an explicit false selects multiple-selection handling. A null singleSelect falls
            // through to the single-selection branches.
            if (page.viewModel.singleSelect.value == false) {
                // multiple selection: return the paths of all selected photos
                val selected = page.viewModel.selectList.value
                if (selected != null && selected.isNotEmpty()) {
                    val activity: Activity? = page.activity
                    if (activity != null) {
                        val intent = Intent()
                        val bundle = Bundle()
                        // For example, two selected photos become a two-element string list under
                        // the key "listPhoto".
                        val paths = page.viewModel.selectList.value!!.map { it.path }
                        bundle.putStringArrayList("listPhoto", ArrayList(paths))
                        activity.setResult(Activity.RESULT_OK, intent.putExtras(bundle))
                    }
                    // Finishing happens only after a non-empty selection. With no activity, both
                    // the result and finish are skipped.
                    page.activity?.finish()
                } else {
                    Toasts.show(page, "\u8bf7\u81f3\u5c11\u9009\u62e9\u4e00\u5f20\u56fe\u7247")
                }
            } else if (page.viewModel.select.value == null) {
                // Reached when singleSelect is true or null and no single photo is chosen; the
                // screen stays open after the message.
                Toasts.show(page, "\u8bf7\u9009\u62e9\u4e00\u5f20\u56fe\u7247")
            } else {
                // single selection: return the path of the chosen photo
                val activity: Activity? = page.activity
                if (activity != null) {
                    val intent = Intent()
                    val bundle = Bundle()
                    // The single path is stored under "onePhoto" as a plain String rather than a
                    // list.
                    bundle.putString("onePhoto", page.viewModel.select.value!!.path)
                    activity.setResult(Activity.RESULT_OK, intent.putExtras(bundle))
                }
                page.activity?.finish()
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            // Only the toolbar is located by resource id; mapBindings places it in slot 3, which
            // the superclass call reads.
            sViewsWithIds = SparseIntArray().apply {
                put(ResourceIds.action_bar, 3)
            }
        }
    }
}
