/*
 * Binds the picture compression screen to its view model. Three LiveData values (image path,
 * format and quality) drive the preview, the placeholder text, the clear icon and seven checkable
 * options, and ten click listeners write back to the view model or ask the page for permissions.
 * Each change is recorded as a bit in mDirtyFlags. executeBindings takes and clears those bits
 * under the lock, then refreshes only the view groups whose bits are set. The init block wires the
 * views and listeners before it requests the first full rebind.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.Context
import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.MutableLiveData

import callback.ClickCallback
import callback.ClickCallbackHandler

import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.galdador.app.module.tools.picture.PictureCompressActivity
import com.galdador.app.module.tools.picture.PictureCompressCallbacks
import com.galdador.app.module.tools.picture.PictureViewModel

/**
 * The private constructor receives the 12 views found by mapBindings, indexed 0 to 11 and read in
 * init. The 3 passed to the superclass is the number of observed LiveData slots: 0 for image, 1
 * for format, 2 for quality.
 */
open class ActivityPictureCompressBindingImpl private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : ActivityPictureCompressBinding(bindingComponent, root, 3), ClickCallbackHandler {
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds))

    /**
     * Bits of pending work: 0x1 image, 0x2 format and 0x4 quality changed, 0x8 view model
     * replaced, 0x10 page replaced, 0x20 full rebind. The field starts at -1 (every bit set), but
     * init replaces that with 0x20 through invalidateAll.
     */
    private var mDirtyFlags: Long = -1
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView10: CheckedTextView
    private val mboundView11: QMUIButton
    private val mboundView2: TextView
    private val mboundView3: ImageView
    private val mboundView4: CheckedTextView
    private val mboundView5: CheckedTextView
    private val mboundView6: CheckedTextView
    private val mboundView7: CheckedTextView
    private val mboundView8: CheckedTextView
    private val mboundView9: CheckedTextView
    /**
     * Each click listener is a ClickCallback carrying the source id that _internalCallbackOnClick
     * switches on; they are built once in init and attached only on a full rebind.
     */
    private val mCallback27: View.OnClickListener?
    private val mCallback35: View.OnClickListener?
    private val mCallback33: View.OnClickListener?
    private val mCallback29: View.OnClickListener?
    private val mCallback30: View.OnClickListener?
    private val mCallback28: View.OnClickListener?
    private val mCallback36: View.OnClickListener?
    private val mCallback34: View.OnClickListener?
    private val mCallback32: View.OnClickListener?
    private val mCallback31: View.OnClickListener?
    override fun invalidateAll() {
        // Resetting the flags to just 0x20, which every mask in executeBindings includes, makes
        // the next pass refresh all views and reattach every listener.
        synchronized(this) {
            mDirtyFlags = 0x20L
        }
        super.requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Any set bit counts as pending, including one set only by setPage.
            return if (mDirtyFlags != 0L) {
                true
            } else false
        }
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        // localFieldId is the slot given to updateLiveDataRegistration (0 image, 1 format, 2
        // quality), and any other slot reports no change.
        when (localFieldId) {
            0 -> {
                return onChangeVmImage(`object` as MutableLiveData<String>?, fieldId)
            }
            1 -> {
                return onChangeVmFormat(`object` as MutableLiveData<Int>?, fieldId)
            }
            2 -> {
                return onChangeVmQuality(`object` as MutableLiveData<Int>?, fieldId)
            }
        }
        return false
    }

    private fun onChangeVmImage(Vm: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            // Only field id 0, the LiveData value itself, marks the image bit, and returning true
            // tells the binding to schedule a rebind.
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmFormat(Vm: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }

    private fun onChangeVmQuality(Vm: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }

    override fun executeBindings() {
        var Vm_VmImage: MutableLiveData<String>? = null
        var VmImageGetValueIsNull = false
        var dirtyFlags: Long
        val Vm: PictureViewModel?
        var Vm_VmQuality: MutableLiveData<Int>? = null
        var Vm_VmFormat: MutableLiveData<Int>? = null
        var VmFormatGetValueBoolean0 = false
        var VmFormatGetValueBoolean1 = false
        var VmFormatGetValueBoolean2 = false
        var VmQuality50 = false
        var VmQuality70 = false
        var VmQuality80 = false
        var VmQuality90 = false
        var VmImageGetValue: String? = null
        var VmImage = 0
        // Flags are copied and cleared under the lock, so a change that arrives while views update
        // sets fresh bits and causes another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        Vm = mVm
        // 0x2f is the union of the three group masks. Each group mask joins its own LiveData bit
        // with 0x8 and 0x20, so a new view model or a full rebind refreshes every group. Example:
        // a quality change alone gives 0x4, which matches 0x2c but not 0x29 or 0x2a.
        if (dirtyFlags and 0x2fL != 0L) {
            if (dirtyFlags and 0x29L != 0L) {
                if (Vm != null) {
                    Vm_VmImage = Vm.image
                }
                // Registering again on each pass moves the observer to the current view model's
                // LiveData, or drops it when mVm or its image is null.
                updateLiveDataRegistration(0, Vm_VmImage)
                if (Vm_VmImage != null) {
                    VmImageGetValue = Vm_VmImage.value
                }
                // A null view model leaves the value null, so that case counts as no image
                // selected.
                VmImageGetValueIsNull = VmImageGetValue == null
                if (dirtyFlags and 0x29L != 0L) {
                    dirtyFlags = dirtyFlags or if (VmImageGetValueIsNull) {
                        0x40L
                    } else {
                        0x80L
                    }
                }
                // the clear icon is only shown while an image is selected
                VmImage = if (VmImageGetValueIsNull) View.INVISIBLE else View.VISIBLE
            }
            if (dirtyFlags and 0x2aL != 0L) {
                if (Vm != null) {
                    Vm_VmFormat = Vm.format
                }
                updateLiveDataRegistration(1, Vm_VmFormat)
                // safeUnbox turns a missing value into 0, so a null format checks mboundView8.
                // Example: format 1 checks only mboundView9, and a value outside 0 to 2 checks
                // none.
                val VmFormatGetValue = ViewDataBinding.safeUnbox(Vm_VmFormat?.value)
                VmFormatGetValueBoolean0 = VmFormatGetValue == 0
                VmFormatGetValueBoolean2 = VmFormatGetValue == 2
                VmFormatGetValueBoolean1 = VmFormatGetValue == 1
            }
            if (dirtyFlags and 0x2cL != 0L) {
                if (Vm != null) {
                    Vm_VmQuality = Vm.quality
                }
                updateLiveDataRegistration(2, Vm_VmQuality)
                // Only 50, 70, 80 and 90 match an option, so 75, or a null value unboxed to 0,
                // leaves all four quality options unchecked.
                val VmQualityGetValue = ViewDataBinding.safeUnbox(Vm_VmQuality?.value)
                VmQuality70 = VmQualityGetValue == 70
                VmQuality90 = VmQualityGetValue == 90
                VmQuality80 = VmQualityGetValue == 80
                VmQuality50 = VmQualityGetValue == 50
            }
        }
        if (dirtyFlags and 0x29L != 0L) {
            // The preview receives the path, which may be null, while the placeholder text
            // receives the null test itself.
            ImageBinding.bind(mboundView1, VmImageGetValue)
            ViewUtils.bindVisible(mboundView2, VmImageGetValueIsNull)
            ViewUtils.bindVisibility(VmImage, mboundView3)
        }
        if (dirtyFlags and 0x2aL != 0L) {
            mboundView10.isChecked = VmFormatGetValueBoolean2
            mboundView8.isChecked = VmFormatGetValueBoolean0
            mboundView9.isChecked = VmFormatGetValueBoolean1
        }
        // Listeners are attached only on a full rebind. They read mVm and mPage when clicked, so
        // replacing either one needs no reattachment.
        if (dirtyFlags and 0x20L != 0L) {
            ViewUtils.bindClick(mboundView10, mCallback35)
            ViewUtils.bindClick(mboundView11, mCallback36)
            ViewUtils.bindClick(mboundView2, mCallback27)
            ViewUtils.bindClick(mboundView3, mCallback28)
            ViewUtils.bindClick(mboundView4, mCallback29)
            ViewUtils.bindClick(mboundView5, mCallback30)
            ViewUtils.bindClick(mboundView6, mCallback31)
            ViewUtils.bindClick(mboundView7, mCallback32)
            ViewUtils.bindClick(mboundView8, mCallback33)
            ViewUtils.bindClick(mboundView9, mCallback34)
        }
        if (dirtyFlags and 0x2cL != 0L) {
            mboundView4.isChecked = VmQuality50
            mboundView5.isChecked = VmQuality70
            mboundView6.isChecked = VmQuality80
            mboundView7.isChecked = VmQuality90
        }
    }

    // callback impls
    final override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        // sourceId is the id given to ClickCallback in init: 1 is the placeholder text, 2 the
        // clear icon, 3 to 6 the quality options, 7 to 9 the format options and 10 the button.
        // Each case does nothing when the page or view model it needs is null.
        when (sourceId) {
            1 -> run {
                val Vm: PictureCompressActivity? = mPage
                if (Vm != null) {
                    val FragmentRequireContext: Context = Vm.requireContext()
                    // The ids 4 and 5 passed to PictureCompressCallbacks set this request's two
                    // callbacks apart from ids 0 to 3, which the button uses.
                    Permissions.requestWithReason(
                        FragmentRequireContext,
                        "为了实现上传图片功能，需要授予图片变化",
                        listOf("android.permission.READ_MEDIA_IMAGES"),
                        PictureCompressCallbacks(Vm, 4),
                        PictureCompressCallbacks(Vm, 5),
                    )
                }
            }
            2 -> run {
                val Vm: PictureCompressActivity? = mPage
                if (Vm != null) {
                    // This clears the selected image through the page's viewModel rather than
                    // through mVm.
                    Vm.viewModel.image.value = null
                }
            }
            3 -> run {
                val VmFormat: PictureViewModel? = mVm
                if (VmFormat != null) {
                    val QUALITY_X5: Int = 50
                    // setValue must run on the main thread, which a click handler does. Through
                    // onChangeVmQuality it sets bit 0x4, and the next pass moves the check to the
                    // 50 option.
                    VmFormat.quality.setValue(QUALITY_X5)
                }
            }
            4 -> run {
                val VmFormat: PictureViewModel? = mVm
                if (VmFormat != null) {
                    val QUALITY_X7: Int = 70
                    VmFormat.quality.setValue(QUALITY_X7)
                }
            }
            5 -> run {
                val VmFormat: PictureViewModel? = mVm
                if (VmFormat != null) {
                    val QUALITY_X8: Int = 80
                    VmFormat.quality.setValue(QUALITY_X8)
                }
            }
            6 -> run {
                val VmFormat: PictureViewModel? = mVm
                if (VmFormat != null) {
                    val QUALITY_X9: Int = 90
                    VmFormat.quality.setValue(QUALITY_X9)
                }
            }
            7 -> run {
                val VmFormat: PictureViewModel? = mVm
                if (VmFormat != null) {
                    val FORMAT_X0: Int = 0
                    // Format options store 0, 1 and 2, matching the checks on mboundView8,
                    // mboundView9 and mboundView10.
                    VmFormat.format.setValue(FORMAT_X0)
                }
            }
            8 -> run {
                val VmFormat: PictureViewModel? = mVm
                if (VmFormat != null) {
                    val FORMAT_X1: Int = 1
                    VmFormat.format.setValue(FORMAT_X1)
                }
            }
            9 -> run {
                val VmFormat: PictureViewModel? = mVm
                if (VmFormat != null) {
                    val FORMAT_X2: Int = 2
                    VmFormat.format.setValue(FORMAT_X2)
                }
            }
            10 -> run {
                val Vm: PictureCompressActivity? = mPage
                if (Vm != null) {
                    // Build.VERSION.SDK_INT >= 30
                    if (Build.VERSION.SDK_INT >= 30) {
                        val FragmentRequireContext: Context = Vm.requireContext()
                        Permissions.requestWithReason(
                            FragmentRequireContext,
                            "为了实现图片压缩，请授予存储空间权限",
                            listOf("android.permission.MANAGE_EXTERNAL_STORAGE"),
                            PictureCompressCallbacks(Vm, 0),
                            PictureCompressCallbacks(Vm, 1),
                        )
                    } else {
                        val FragmentRequireContext: Context = Vm.requireContext()
                        Permissions.requestWithReason(
                            FragmentRequireContext,
                            "为了实现图片压缩，请授予存储空间权限",
                            listOf("android.permission.WRITE_EXTERNAL_STORAGE"),
                            PictureCompressCallbacks(Vm, 2),
                            PictureCompressCallbacks(Vm, 3),
                        )
                    }
                }
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        // Ids 25 and 13 match the ids that setVm and setPage pass to notifyPropertyChanged, and
        // any other id returns false to mark the variable as not part of this layout.
        if (25 == variableId) {
            setVm(variable as PictureViewModel?)
        } else if (13 == variableId) {
            setPage(variable as PictureCompressActivity?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: PictureViewModel?) {
        this.mVm = Vm
        synchronized(this) {
            // Bit 0x8 is in every group mask, so a new view model refreshes all three groups and
            // registers their LiveData again on the next pass.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setPage(Vm: PictureCompressActivity?) {
        this.mPage = Vm
        synchronized(this) {
            // Bit 0x10 is in none of the masks in executeBindings, and the new page is only read
            // when a listener fires.
            mDirtyFlags = mDirtyFlags or 0x10L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    companion object {
        /**
         * No included layouts and no id-only views are mapped.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }

    init {
        mboundView0 = bindings[0] as LinearLayout
        // Clearing each tag removes the binding marker that mapBindings used to find the view.
        mboundView0.setTag(null)
        mboundView1 = bindings[1] as ImageView
        mboundView1.setTag(null)
        mboundView10 = bindings[10] as CheckedTextView
        mboundView10.setTag(null)
        mboundView11 = bindings[11] as QMUIButton
        mboundView11.setTag(null)
        mboundView2 = bindings[2] as TextView
        mboundView2.setTag(null)
        mboundView3 = bindings[3] as ImageView
        mboundView3.setTag(null)
        mboundView4 = bindings[4] as CheckedTextView
        mboundView4.setTag(null)
        mboundView5 = bindings[5] as CheckedTextView
        mboundView5.setTag(null)
        mboundView6 = bindings[6] as CheckedTextView
        mboundView6.setTag(null)
        mboundView7 = bindings[7] as CheckedTextView
        mboundView7.setTag(null)
        mboundView8 = bindings[8] as CheckedTextView
        mboundView8.setTag(null)
        mboundView9 = bindings[9] as CheckedTextView
        mboundView9.setTag(null)
        setRootTag(root)
        // listeners
        mCallback27 = ClickCallback(this, 1)
        mCallback35 = ClickCallback(this, 9)
        mCallback33 = ClickCallback(this, 7)
        mCallback29 = ClickCallback(this, 3)
        mCallback30 = ClickCallback(this, 4)
        mCallback28 = ClickCallback(this, 2)
        mCallback36 = ClickCallback(this, 10)
        mCallback34 = ClickCallback(this, 8)
        mCallback32 = ClickCallback(this, 6)
        mCallback31 = ClickCallback(this, 5)
        // This requests the first bind with only bit 0x20 set.
        invalidateAll()
    }
}
