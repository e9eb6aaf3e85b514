/*
 * Binds the image and text of a result screen to a SavedMediaViewModel and runs a save when its
 * button is clicked. The two live-data slots (image and text) and the vm and page variables each
 * own a dirty bit, and 0x10 means everything. Setters and change callbacks set those bits, and
 * executeBindings clears them and refreshes only the matching views. The click reads the page's
 * own view model, then either shows a progress dialog and starts the save on an IO coroutine or
 * shows a toast when the data is missing.
 */
package com.galdador.wjlltaqbf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.ProgressDialogs
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.galdador.wjlltaqbf.BR
import com.galdador.wjlltaqbf.module.backup.BooleanFlagSetter
import com.galdador.wjlltaqbf.module.backup.ResultFragment
import com.galdador.wjlltaqbf.module.backup.SaveMessageLambda
import com.galdador.wjlltaqbf.module.backup.SavedMediaViewModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class FragmentResultBindingImpl : FragmentResultBinding, ClickCallbackHandler {

    /**
     * Bit 0x8 is in none of executeBindings' masks; the page is only used when the button is
     * clicked.
     */
    override fun setPage(page: ResultFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * Bit 0x4 sits in both 0x15 and 0x16, so a new vm makes the next rebind re-read and
     * re-register both the image and the text.
     */
    override fun setVm(vm: SavedMediaViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            25 == variableId -> {
                setVm(value as SavedMediaViewModel?)
            }
            13 == variableId -> {
                setPage(value as ResultFragment?)
            }
            else -> return false
        }
        return true
    }

    /**
     * Maps the tree into 4 slots using binding tags alone, because sViewsWithIds is null.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds))
    /**
     * The 2 passed up is the number of live-data slots, matching the cases 0 and 1 in
     * onFieldChange.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 2){
        this.mboundView0 = bindings[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as QMUIRadiusImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as QMUIButton
        this.mboundView3.setTag(null)
        setRootTag(root)
        // listeners
        mCallback62 = ClickCallback(this, 1)
        // Schedules a full rebind, so the button's click listener is attached on the first pass.
        invalidateAll()
    }

    override fun invalidateAll() {
        // 0x10 forces every binding to be applied again
        synchronized(this) {
                mDirtyFlags = 0x10L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Slot 0 is the image LiveData and slot 1 is the text; a change in either sets bit 0x1 or 0x2.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmImage((localFieldObj as MutableLiveData<String>), fieldId)
            1 -> onChangeVmText((localFieldObj as MutableLiveData<String>), fieldId)
            else -> false
        }
    }
    private fun onChangeVmImage(VmImage: MutableLiveData<String>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmText(VmText: MutableLiveData<String>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    /**
     * Example: a text change sets 0x2, so only the 0x16 branches run and mboundView2 gets the new
     * text, while the image is neither re-read nor rebound.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        var vmImageGetValue: String? = null
        var vmTextGetValue: String? = null
        if ((dirtyFlags and 0x15L) != 0L) {
            val imageData = vm?.imageData
            updateLiveDataRegistration(0, imageData)
            vmImageGetValue = imageData?.value
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            val textData = vm?.textData
            updateLiveDataRegistration(1, textData)
            vmTextGetValue = textData?.value
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            ImageBinding.bind(this.mboundView1, vmImageGetValue)
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, vmTextGetValue)
        }
        // The click listener is bound only on a full rebind, because it depends on no variable.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewUtils.bindClick(this.mboundView3, mCallback62)
        }
    }

    /**
     * This binding has only one click source, so sourceId is not checked; nothing happens while no
     * page is set.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val page = mPage
        if (page != null) {
            // The data comes from page.viewModel, not mVm, so it is read at click time even if
            // setVm was never called.
            val lazyViewModel = lazyOf(page.viewModel)
            val vmImageDataGetValue = lazyViewModel.value.imageData.value
            val vmTextDataGetValue = lazyViewModel.value.textData.value
            // The image must be non-empty but the text only non-null, so an empty text still goes
            // ahead with the save.
            if (!vmImageDataGetValue.isNullOrEmpty() && vmTextDataGetValue != null) {
                // The same BooleanRef goes to the dialog's BooleanFlagSetter and to the coroutine,
                // so both work on one mutable flag.
                val dialogFlag = Ref.BooleanRef()
                val pageRequireActivity = page.requireActivity()
                val pageViewLifecycleOwner = page.viewLifecycleOwner
                val dialog = ProgressDialogs.showRecognize(pageRequireActivity, pageViewLifecycleOwner, 0, BooleanFlagSetter(dialogFlag, 2))
                // The save runs on Dispatchers.IO in the fragment's lifecycleScope and receives
                // the flag, the page, both values and the dialog.
                page.lifecycleScope.launch(Dispatchers.IO, block = SaveMessageLambda(dialogFlag, page, vmImageDataGetValue, vmTextDataGetValue, dialog))
            } else {
                // A missing image or text shows a fixed toast and saves nothing.
                Toasts.show(page, "备份失败")
            }
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?
        init {
        sIncludes = null
        // With no id table, every bound view in this layout is found by its binding tag.
        sViewsWithIds = null
        }

    }
    // fields
    private val mCallback62: View.OnClickListener
    private var mDirtyFlags: Long = -0x1L
    private val mboundView0: LinearLayout
    private val mboundView1: QMUIRadiusImageView
    private val mboundView2: TextView
    private val mboundView3: QMUIButton
}
