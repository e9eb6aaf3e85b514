/*
 * Binds a code-result screen to a CodeViewModel and a CodeResultFragment. The image view shows the
 * picture at the path of the view model's current CodeRecord. Two clickable views either save that
 * image or open a detail screen for the record. Setters and LiveData changes set bits in
 * mDirtyFlags and request a rebind, and executeBindings later takes and clears those bits under
 * the lock and refreshes only the affected views. Click handlers read the page and its view model
 * at click time, so they act on the record that is current then, not the one last bound.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.Intent
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import callback.ClickCallbackHandler
import callback.OnClickListener
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.layout.QMUIRelativeLayout
import com.galdador.wjlltaqbf.data.bean.CodeRecord
import com.galdador.qrcode.module.code.CodeResultFragment
import com.galdador.qrcode.module.code.CodeViewModel
import com.galdador.qrcode.module.code.saveImageCoroutine
import kotlinx.coroutines.launch

class FragmentCodeResultBindingImpl : FragmentCodeResultBinding, ClickCallbackHandler {
    /**
     * [View.OnClickListener]
     */
    private val mCallback37: View.OnClickListener?

    /**
     * [View.OnClickListener]
     */
    private val mCallback38: View.OnClickListener?
    private val mboundView0: FrameLayout
    private val mboundView1: ImageView
    private val mboundView2: QMUIRelativeLayout
    private val mboundView3: QMUIButton
    /**
     * Bits of pending work: 0x1 means the view model's code LiveData changed, 0x2 a new view
     * model, 0x4 a new page and 0x8 a full refresh. It starts with all bits set and is read or
     * written only inside synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ): super(
        bindingComponent,
        root,
        1,
    ) {
        mDirtyFlags = -1
        mboundView0 = bindings[0] as FrameLayout
        (mboundView0.setTag(null))
        mboundView1 = bindings[1] as ImageView
        (mboundView1.setTag(null))
        mboundView2 = bindings[2] as QMUIRelativeLayout
        (mboundView2.setTag(null))
        mboundView3 = bindings[3] as QMUIButton
        (mboundView3.setTag(null))
        setRootTag(root)
        // listeners
        mCallback38 = OnClickListener(this, 2)
        // Each listener's id is the sourceId that _internalCallbackOnClick switches on: 1 saves
        // the image and 2 opens the detail screen.
        mCallback37 = OnClickListener(this, 1)
        // Replaces the initial -1 with only the full-refresh bit, so the first executeBindings
        // reads the view model and attaches both click listeners.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, yet no pending work is lost, because 0x8 passes every mask
            // that executeBindings tests.
            mDirtyFlags = 0x8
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

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (25 == variableId) {
            setVm(variable as CodeViewModel?)
        } else if (13 == variableId) {
            setPage(variable as CodeResultFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    override fun setVm(Vm: CodeViewModel?) {
        mVm = Vm
        synchronized(this) {
            // Bit 0x2 is inside the 0xb mask, so the next pass re-registers the new view model's
            // LiveData and rebinds the image. A null view model binds a null path.
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setPage(Page: CodeResultFragment?) {
        mPage = Page
        synchronized(this) {
            // Bit 0x4 is outside both masks in executeBindings (0x4 and 0xb gives 0, 0x4 and 0x8
            // gives 0), so a new page changes no view and only matters when a click reads mPage.
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeVmCode(
                `object` as MutableLiveData<CodeRecord>?, fieldId
            )
            else -> return false
        }
    }

    private fun onChangeVmCode(LiveDataVmCode: MutableLiveData<CodeRecord>?, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    // A change to the observed LiveData sets bit 0x1, which the 0xb mask picks up,
                    // so the image is rebound with the new record's path.
                    mDirtyFlags = mDirtyFlags or 0x1
                }
                return true
            }
            else -> return false
        }
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Taking the snapshot and clearing the flags together under the lock means a change
            // that arrives during binding sets fresh bits for the next pass instead of being
            // wiped.
            mDirtyFlags = 0
        }
        var androidxDatabindingViewDataBindingSafeUnboxVmCodeGetPath: String? = null
        var vmCodeValue: CodeRecord?
        var vmCode: LiveData<CodeRecord>?
        val vm = mVm
        // 0xb combines 0x1, 0x2 and 0x8. For example, 0x4 after only setPage gives 0 and skips
        // this block, while 0x8 on the first bind enters it.
        if ((dirtyFlags and 0xbL) != 0L) {

            vmCode = vm?.codeLiveData
            // Moves the slot-0 observer to the current view model's LiveData, or clears it when vm
            // is null, so later value changes arrive as onFieldChange(0, ...).
            updateLiveDataRegistration(0, vmCode)


            vmCodeValue = (vmCode?.value)
            // Stays null when the view model, its LiveData or the current record is null.
            androidxDatabindingViewDataBindingSafeUnboxVmCodeGetPath = vmCodeValue?.path
        }
        if ((dirtyFlags and 0xbL) != 0L) {
            ImageBinding.bind(
                this.mboundView1,
                androidxDatabindingViewDataBindingSafeUnboxVmCodeGetPath
            )
        }
        // Listeners are attached only on a full refresh, since the callbacks are fixed objects
        // created in the constructor.
        if ((dirtyFlags and 0x8L) != 0L) {
            ViewUtils.setClickListener(this.mboundView2, this.mCallback37)
            ViewUtils.setClickListener(this.mboundView3, this.mCallback38)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val mPage = this.mPage


        when (sourceId) {
            1 -> {
                if (mPage != null) {
                    // The path comes from the page's own view model at click time, not from the
                    // value last bound to the image. The save runs in the fragment's
                    // lifecycleScope, so it is cancelled if that lifecycle is destroyed.
                    val path = mPage.viewModelLazy.value.codeLiveData.value!!.path
                    mPage.lifecycleScope.launch {
                        saveImageCoroutine(mPage, path)
                    }
                }
            }
            2 -> {
                if (mPage != null) {
                    val record = mPage.viewModelLazy.value.codeLiveData.value!!
                    // FragmentAttachActivity shows the fragment named under "fragmentClass"
                    val bundle = bundleOf("code" to record)
                    val context = ContextUtils.getContext(mPage)
                    val intent = Intent(context, FragmentAttachActivity::class.java)
                    bundle.putSerializable("fragmentClass", "com.galdador.qrcode.module.code.CodeLookFragment")
                    intent.putExtras(bundle)
                    mPage.startActivity(intent, null)
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            sIncludes = null
            sViewsWithIds = null
        }
    }
}
