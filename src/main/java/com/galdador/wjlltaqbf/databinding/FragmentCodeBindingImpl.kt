/*
 * Binds a code-generation screen's views to a CodeGenerateViewModel and a CodeFragment, and on
 * each binding pass updates only the parts that changed. Setters and LiveData change callbacks set
 * bits in mDirtyFlags under a lock and then request a rebind. executeBindings takes a copy of the
 * mask and clears it, re-registers observers on the model's six LiveData fields, and updates text,
 * image and visibility for the bits that are set. The four EditTexts report user edits through
 * inverse listeners. Seven click callbacks send taps back into _internalCallbackOnClick, which
 * either switches the model's type or acts through the page.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.google.android.gms.internal.mlkit_vision_common.CurrentApp
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.galdador.qrcode.module.code.CodeFragment
import com.galdador.qrcode.module.code.CodeFragmentCallback
import com.galdador.qrcode.module.code.CodeGenerateViewModel
import com.galdador.qrcode.module.code.GalleryPickCallback
import callback.ClickCallback
import callback.ClickCallbackHandler

/**
 * Implements ClickCallbackHandler so the ClickCallback instances created in the constructor can
 * hand taps back to _internalCallbackOnClick along with their numeric source id.
 */
class FragmentCodeBindingImpl : FragmentCodeBinding, ClickCallbackHandler {

    companion object {

        /**
         * With no included layouts and no id-only views, mapBindings locates every bound view
         * through its binding tag alone.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray? = null

        /**
         * Exposes the private EditText at index 18 to code outside the instance; the next three
         * accessors do the same for indices 20, 22 and 23, the same order in which the inverse
         * listeners 0 to 3 are attached.
         */
        @JvmStatic
        fun textEdit(impl: FragmentCodeBindingImpl): EditText = impl.mboundView18

        @JvmStatic
        fun pointEdit(impl: FragmentCodeBindingImpl): EditText = impl.mboundView20

        @JvmStatic
        fun nameEdit(impl: FragmentCodeBindingImpl): EditText = impl.mboundView22

        @JvmStatic
        fun phoneEdit(impl: FragmentCodeBindingImpl): EditText = impl.mboundView23

    }

    /**
     * Attached as the text-change callback of mboundView18 in the first full pass; listeners 1, 2
     * and 3 go to mboundView20, 22 and 23, so the index passed to each matches its field.
     */
    private val mboundView18androidTextAttrChanged: InverseBindingListener = CodeInverseBindingListener(this, 0)

    private val mboundView20androidTextAttrChanged: InverseBindingListener = CodeInverseBindingListener(this, 1)

    private val mboundView22androidTextAttrChanged: InverseBindingListener = CodeInverseBindingListener(this, 2)

    private val mboundView23androidTextAttrChanged: InverseBindingListener = CodeInverseBindingListener(this, 3)

    /**
     * Bit layout: 0x1 point, 0x2 type, 0x4 name, 0x8 image, 0x10 text and 0x20 phone LiveData,
     * 0x40 the vm variable, 0x80 the page variable, 0x100 a full rebind. Each field mask in
     * executeBindings combines the field bit with 0x40 and 0x100, so swapping the model or
     * invalidating everything refreshes every field.
     */
    private var mDirtyFlags: Long

    /**
     * Each view below comes from the mapBindings array at the index in its name; the casts throw
     * at construction if the layout has another view type at that index.
     */
    private val mboundView0: LinearLayout

    private val mboundView1: TextView

    private val mboundView10: TextView

    private val mboundView11: FrameLayout

    private val mboundView12: TextView

    private val mboundView13: TextView

    private val mboundView14: QMUIRelativeLayout

    private val mboundView15: ImageView

    private val mboundView16: TextView

    private val mboundView17: LinearLayout

    private val mboundView18: EditText

    private val mboundView19: LinearLayout

    private val mboundView2: FrameLayout

    private val mboundView20: EditText

    private val mboundView21: LinearLayout

    private val mboundView22: EditText

    private val mboundView23: EditText

    private val mboundView24: QMUIButton

    private val mboundView3: TextView

    private val mboundView4: TextView

    private val mboundView5: FrameLayout

    private val mboundView6: TextView

    private val mboundView7: TextView

    private val mboundView8: FrameLayout

    private val mboundView9: TextView

    /**
     * Source ids given in the constructor: 19→1, 20→2, 21→3, 22→4, 23→5, 24→6, 25→7; each listener
     * is attached to one view in the first full pass.
     */
    private val mCallback23: View.OnClickListener?

    private val mCallback19: View.OnClickListener?

    private val mCallback24: View.OnClickListener?

    private val mCallback25: View.OnClickListener?

    private val mCallback21: View.OnClickListener?

    private val mCallback20: View.OnClickListener?

    private val mCallback22: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(component, view, 25, sIncludes, sViewsWithIds)
    )

    /**
     * Takes the 25-slot view array from mapBindings; the 6 passed to the superclass is the number
     * of local observable slots, matching localFieldId 0 to 5 in onFieldChange and the
     * registration ids used in executeBindings.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component, view, 6
    ) {
        this.mDirtyFlags = -1L
        mboundView0 = os[0] as LinearLayout
        // Clears the binding tag the layout placed on the view once the view has been picked up.
        mboundView0.setTag(null)
        mboundView1 = os[1] as TextView
        mboundView1.setTag(null)
        mboundView10 = os[10] as TextView
        mboundView10.setTag(null)
        mboundView11 = os[11] as FrameLayout
        mboundView11.setTag(null)
        mboundView12 = os[12] as TextView
        mboundView12.setTag(null)
        mboundView13 = os[13] as TextView
        mboundView13.setTag(null)
        mboundView14 = os[14] as QMUIRelativeLayout
        mboundView14.setTag(null)
        mboundView15 = os[15] as ImageView
        mboundView15.setTag(null)
        mboundView16 = os[16] as TextView
        mboundView16.setTag(null)
        mboundView17 = os[17] as LinearLayout
        mboundView17.setTag(null)
        mboundView18 = os[18] as EditText
        mboundView18.setTag(null)
        mboundView19 = os[19] as LinearLayout
        mboundView19.setTag(null)
        mboundView2 = os[2] as FrameLayout
        mboundView2.setTag(null)
        mboundView20 = os[20] as EditText
        mboundView20.setTag(null)
        mboundView21 = os[21] as LinearLayout
        mboundView21.setTag(null)
        mboundView22 = os[22] as EditText
        mboundView22.setTag(null)
        mboundView23 = os[23] as EditText
        mboundView23.setTag(null)
        mboundView24 = os[24] as QMUIButton
        mboundView24.setTag(null)
        mboundView3 = os[3] as TextView
        mboundView3.setTag(null)
        mboundView4 = os[4] as TextView
        mboundView4.setTag(null)
        mboundView5 = os[5] as FrameLayout
        mboundView5.setTag(null)
        mboundView6 = os[6] as TextView
        mboundView6.setTag(null)
        mboundView7 = os[7] as TextView
        mboundView7.setTag(null)
        mboundView8 = os[8] as FrameLayout
        mboundView8.setTag(null)
        mboundView9 = os[9] as TextView
        mboundView9.setTag(null)
        // Stores this binding on the root view so it can be looked up from that view later.
        setRootTag(view)
        // The callbacks are created before invalidateAll, so the first pass, which runs with 0x100
        // set, finds them non-null when attaching click listeners.
        mCallback23 = ClickCallback(this, 5)
        mCallback19 = ClickCallback(this, 1)
        mCallback24 = ClickCallback(this, 6)
        mCallback25 = ClickCallback(this, 7)
        mCallback21 = ClickCallback(this, 3)
        mCallback20 = ClickCallback(this, 2)
        mCallback22 = ClickCallback(this, 4)
        invalidateAll()
    }

    /**
     * Sets only bit 0x80, which none of the masks in executeBindings test, so a new page changes
     * no view; click handlers read mPage when they fire and therefore use the latest page.
     */
    override fun setPage(page: CodeFragment?) {
        mPage = page
        // The lock guards mDirtyFlags against executeBindings, which reads and clears the mask
        // under the same monitor.
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        // 13 is the variable id that setVariable maps to this setter.
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * Bit 0x40 is in every field mask, so a new model makes the next pass re-read and re-register
     * all six LiveData fields and rewrite every bound view.
     */
    override fun setVm(vm: CodeGenerateViewModel?) {
        mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x40L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * True while any bit is set, including right after construction, because invalidateAll leaves
     * 0x100 in the mask.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Replaces the mask rather than adding to it; 0x100 alone still passes every mask test in
     * executeBindings, so the next pass rebuilds all views and reattaches the listeners.
     */
    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x100L
        }
        super.requestRebind()
    }

    /**
     * Receives changes from observers registered through updateLiveDataRegistration; the local id
     * is the slot used at registration. For example, a change to vm.type arrives as id 1 and sets
     * 0x2. Unknown ids return false, so no rebind is requested.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmPoint(`object` as MutableLiveData<String>?, fieldId)
            1 -> return onChangeVmType(`object` as MutableLiveData<Int>?, fieldId)
            2 -> return onChangeVmName(`object` as MutableLiveData<String>?, fieldId)
            3 -> return onChangeVmImage(`object` as MutableLiveData<String>?, fieldId)
            4 -> return onChangeVmText(`object` as MutableLiveData<String>?, fieldId)
            5 -> return onChangeVmPhone(`object` as MutableLiveData<String>?, fieldId)
            else -> return false
        }
    }

    /**
     * Returns true only for ids 13 and 25, so callers can see whether this layout accepts the
     * variable; the cast throws if the value has the wrong type.
     */
    override fun setVariable(id: Int, `object`: Any?): Boolean {
        var result = true
        when (id) {
            13 -> setPage(`object` as CodeFragment?)
            25 -> setVm(`object` as CodeGenerateViewModel?)
            else -> result = false
        }
        return result
    }

    /**
     * Only fieldId 0, a whole-value change, marks bit 0x1; the five handlers below follow the same
     * pattern with bits 0x2 through 0x20.
     */
    private fun onChangeVmPoint(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
                return true
            }
            else -> return false
        }
    }

    private fun onChangeVmType(data: MutableLiveData<Int>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
                return true
            }
            else -> return false
        }
    }

    private fun onChangeVmName(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x4L
                return true
            }
            else -> return false
        }
    }

    private fun onChangeVmImage(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x8L
                return true
            }
            else -> return false
        }
    }

    private fun onChangeVmText(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x10L
                return true
            }
            else -> return false
        }
    }

    private fun onChangeVmPhone(data: MutableLiveData<String>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x20L
                return true
            }
            else -> return false
        }
    }

    /**
     * Reads and zeros the mask in one locked step, so changes that arrive during this pass set
     * fresh bits and are bound on the next pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm = mVm
        var vmPointValue: String? = null
        var vmNameValue: String? = null
        var vmImageValue: String? = null
        var vmTextValue: String? = null
        var vmPhoneValue: String? = null
        var vmImageIsNull = false
        var typeIs0 = false
        var typeIs1 = false
        var typeIs2 = false
        var typeIs3 = false
        var type0Visibility = 0
        var type1Visibility = 0
        var type2Visibility = 0
        var type3Visibility = 0
        var notType0Visibility = 0
        var notType1Visibility = 0
        var notType2Visibility = 0
        var notType3Visibility = 0
        // 0x17f covers the six field bits, the model bit and the full-rebind bit; only the page
        // bit 0x80 lies outside it.
        if ((dirtyFlags and 0x17fL) != 0L) {
            // Registering with the current model's LiveData moves the slot 0 observer when the
            // model is swapped; with a null model the value stays null.
            if ((dirtyFlags and 0x141L) != 0L) {
                val vmPoint = vm?.firstText
                updateLiveDataRegistration(0, vmPoint)
                vmPointValue = vmPoint?.value
            }
            val typeDirtyFlags = dirtyFlags and 0x142L
            if (typeDirtyFlags != 0L) {
                val vmType = vm?.type
                updateLiveDataRegistration(1, vmType)
                // safeUnbox turns a null model or a null type into 0, so without a model the
                // type-0 views are the ones shown.
                val typeValue = safeUnbox(vmType?.value)
                // Each type shows its own views and hides the others
                val typeNot3 = typeValue != 3
                typeIs3 = typeValue == 3
                val typeNot0 = typeValue != 0
                typeIs0 = typeValue == 0
                val typeNot1 = typeValue != 1
                typeIs1 = typeValue == 1
                val typeNot2 = typeValue != 2
                typeIs2 = typeValue == 2
                if (typeDirtyFlags != 0L) {
                    dirtyFlags = dirtyFlags or if (typeNot3) 4096L else 2048L
                }
                if ((dirtyFlags and 0x142L) != 0L) {
                    dirtyFlags = dirtyFlags or if (typeIs3) 4194304L else 2097152L
                }
                if ((dirtyFlags and 0x142L) != 0L) {
                    dirtyFlags = dirtyFlags or if (typeNot0) 1048576L else 524288L
                }
                if ((dirtyFlags and 0x142L) != 0L) {
                    dirtyFlags = dirtyFlags or if (typeIs0) 65536L else 32768L
                }
                if ((dirtyFlags and 0x142L) != 0L) {
                    dirtyFlags = dirtyFlags or if (typeNot1) 262144L else 131072L
                }
                if ((dirtyFlags and 0x142L) != 0L) {
                    dirtyFlags = dirtyFlags or if (typeIs1) 16777216L else 8388608L
                }
                if ((dirtyFlags and 0x142L) != 0L) {
                    dirtyFlags = dirtyFlags or if (typeNot2) 16384L else 8192L
                }
                if ((dirtyFlags and 0x142L) != 0L) {
                    dirtyFlags = dirtyFlags or if (typeIs2) 1024L else 512L
                }
                // INVISIBLE keeps each hidden view's layout space. Example: type 2 gives typeIs2
                // true and typeNot2 false, so type2Visibility is VISIBLE and notType2Visibility
                // INVISIBLE; of the other six, the "not" values are VISIBLE and the "is" values
                // INVISIBLE.
                notType3Visibility = if (typeNot3) View.VISIBLE else View.INVISIBLE
                type3Visibility = if (typeIs3) View.VISIBLE else View.INVISIBLE
                notType0Visibility = if (typeNot0) View.VISIBLE else View.INVISIBLE
                type0Visibility = if (typeIs0) View.VISIBLE else View.INVISIBLE
                notType1Visibility = if (typeNot1) View.VISIBLE else View.INVISIBLE
                type1Visibility = if (typeIs1) View.VISIBLE else View.INVISIBLE
                notType2Visibility = if (typeNot2) View.VISIBLE else View.INVISIBLE
                type2Visibility = if (typeIs2) View.VISIBLE else View.INVISIBLE
            }
            if ((dirtyFlags and 0x144L) != 0L) {
                val vmName = vm?.path
                updateLiveDataRegistration(2, vmName)
                vmNameValue = vmName?.value
            }
            if ((dirtyFlags and 0x148L) != 0L) {
                val vmImage = vm?.lastResult
                updateLiveDataRegistration(3, vmImage)
                vmImageValue = vmImage?.value
                // Computed in the same block as the image value, so the picker view's state
                // updates under the same bits as the image.
                vmImageIsNull = vmImageValue == null
            }
            if ((dirtyFlags and 0x150L) != 0L) {
                val vmText = vm?.content
                updateLiveDataRegistration(4, vmText)
                vmTextValue = vmText?.value
            }
            if ((dirtyFlags and 0x160L) != 0L) {
                val vmPhone = vm?.secondText
                updateLiveDataRegistration(5, vmPhone)
                vmPhoneValue = vmPhone?.value
            }
        }
        // Runs only on a full rebind, so listeners and text watchers are attached once rather than
        // on every data change.
        if ((dirtyFlags and 0x100L) != 0L) {
            ViewUtils.setOnClick(mboundView1, mCallback19)
            ViewUtils.setOnClick(mboundView11, mCallback23)
            ViewUtils.setOnClick(mboundView16, mCallback24)
            // The three null arguments leave the before, on and after text callbacks unset; only
            // the inverse listener is notified of edits.
            TextViewBindingAdapter.setTextWatcher(mboundView18, null, null, null, mboundView18androidTextAttrChanged)
            ViewUtils.setOnClick(mboundView2, mCallback20)
            TextViewBindingAdapter.setTextWatcher(mboundView20, null, null, null, mboundView20androidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(mboundView22, null, null, null, mboundView22androidTextAttrChanged)
            TextViewBindingAdapter.setTextWatcher(mboundView23, null, null, null, mboundView23androidTextAttrChanged)
            ViewUtils.setOnClick(mboundView24, mCallback25)
            ViewUtils.setOnClick(mboundView5, mCallback21)
            ViewUtils.setOnClick(mboundView8, mCallback22)
        }
        // Each type drives a pair of labels, one shown when that type is selected and one when it
        // is not, plus one container passed the selected flag: type 0 uses views 3, 4 and 14; type
        // 1 uses 6, 7 and 17; type 2 uses 9, 10 and 19; type 3 uses 12, 13 and 21.
        if ((dirtyFlags and 0x142L) != 0L) {
            ViewUtils.setVisibility(notType2Visibility, mboundView10)
            ViewUtils.setVisibility(type3Visibility, mboundView12)
            ViewUtils.setVisibility(notType3Visibility, mboundView13)
            ViewUtils.setVisible(mboundView14, typeIs0)
            ViewUtils.setVisible(mboundView17, typeIs1)
            ViewUtils.setVisible(mboundView19, typeIs2)
            ViewUtils.setVisible(mboundView21, typeIs3)
            ViewUtils.setVisibility(type0Visibility, mboundView3)
            ViewUtils.setVisibility(notType0Visibility, mboundView4)
            ViewUtils.setVisibility(type1Visibility, mboundView6)
            ViewUtils.setVisibility(notType1Visibility, mboundView7)
            ViewUtils.setVisibility(type2Visibility, mboundView9)
        }
        // The image view and view 16, which carries click id 6, both update on bit 0x8; view 16 is
        // given whether the image value is null.
        if ((dirtyFlags and 0x148L) != 0L) {
            ImageBinding.bind(mboundView15, vmImageValue)
            ViewUtils.setVisible(mboundView16, vmImageIsNull)
        }
        // The adapter's setText leaves the field untouched when the text is unchanged, so writing
        // back a value the user just typed neither resets the cursor nor loops through the text
        // watcher.
        if ((dirtyFlags and 0x150L) != 0L) {
            TextViewBindingAdapter.setText(mboundView18, vmTextValue)
        }
        if ((dirtyFlags and 0x141L) != 0L) {
            TextViewBindingAdapter.setText(mboundView20, vmPointValue)
        }
        if ((dirtyFlags and 0x144L) != 0L) {
            TextViewBindingAdapter.setText(mboundView22, vmNameValue)
        }
        if ((dirtyFlags and 0x160L) != 0L) {
            TextViewBindingAdapter.setText(mboundView23, vmPhoneValue)
        }
    }

    /**
     * sourceId is the number each ClickCallback was built with: 1 opens the code list, 2 to 5
     * select types 0 to 3, 6 requests the image permission, and 7 runs the page's action. A null
     * page or model makes the tap do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View?) {
        when (sourceId) {
            1 -> mPage?.apply {
                // The fragment to host is named by its class name, passed as a String under the
                // fragmentClass key.
                val context: Context = ContextUtils.getContext(this)
                val intent = Intent(context, FragmentAttachActivity::class.java)
                val bundle = Bundle()
                bundle.putSerializable("fragmentClass", "com.galdador.qrcode.module.code.CodeListFragment")
                intent.putExtras(bundle)
                // Fragment.startActivity throws if the page is no longer attached to an activity.
                startActivity(intent, null)
            }
            // The slot 1 observer sees the new type, marks bit 0x2 and rebinds the visibility
            // block; LiveData.setValue must run on the main thread, which is where clicks arrive.
            2 -> mVm?.apply {
                type.value = 0
            }
            3 -> mVm?.apply {
                type.value = 1
            }
            4 -> mVm?.apply {
                type.value = 2
            }
            5 -> mVm?.apply {
                type.value = 3
            }
            6 -> mPage?.apply {
                // Shows the prompt and requests the listed permission. Variants 0 and 1 of
                // GalleryPickCallback are the two outcomes passed to Permissions.requestWithReason.
                Permissions.requestWithReason(
                    requireContext(),
                    "为了实现上传图片的功能，请授予图片权限",
                    listOf("android.permission.READ_MEDIA_IMAGES"),
                    GalleryPickCallback(this, 0),
                    GalleryPickCallback(this, 1)
                )
            }
            // Passes the page and a CodeFragmentCallback built with variant 0 to the call below.
            7 -> mPage?.apply {
                val onReward = CodeFragmentCallback(this, 0)
                CurrentApp.get().k().a(this, onReward)
            }
        }
    }

}
