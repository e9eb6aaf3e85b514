/*
 * Binds a code-viewing screen that shows the view model's pending text, an optional image and one
 * action button whose label and effect depend on the code. LiveData changes and setters OR bits
 * into mDirtyFlags (0x1 text, 0x2 image, 0x4 vm, 0x8 page, 0x10 full refresh) and request a
 * rebind. executeBindings then consumes the bits and updates only the views whose masks match. The
 * button's single listener reads the fragment's view model at click time and either saves an image
 * or copies text to the clipboard.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.fragment.app.Fragment
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.galdador.qrcode.module.code.CodeLookFragment
import com.galdador.qrcode.module.code.CodeLookViewModel
import com.galdador.qrcode.module.code.ShowSaveResultLambda
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlinx.coroutines.launch

class FragmentCodeLookBindingImpl : FragmentCodeLookBinding, ClickCallbackHandler {
    /**
     * Every bit stays set until the constructor's invalidateAll assigns 0x10. All access happens
     * under synchronized(this).
     */
    private var mDirtyFlags: Long = -1L
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView2: QMUIRadiusImageView
    private val mboundView3: QMUIButton
    private val mCallback4: View.OnClickListener?

    constructor(component: DataBindingComponent?, view: View) : this(
        component, view,
        ViewDataBinding.mapBindings(
            component,
            view,
            4,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * Receives the four views found by mapBindings; the 2 passed up is the number of observed
     * LiveData slots, text and image.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component,
        view,
        2
    ) {
        mboundView0 = os[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = os[1] as TextView
        mboundView1.tag = null
        mboundView2 = os[2] as QMUIRadiusImageView
        mboundView2.tag = null
        mboundView3 = os[3] as QMUIButton
        mboundView3.tag = null
        setRootTag(view)
        // listeners
        mCallback4 = ClickCallback(this, 1)

        // The first pass runs with only 0x10, which every mask in executeBindings contains, so all
        // three views and the listener are set once.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x10L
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
            setVm(variable as CodeLookViewModel?)
        } else if (13 == variableId) {
            setPage(variable as CodeLookFragment?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * A new vm sets 0x4, which is part of both 0x15 and 0x16, so text and image are re-read and
     * re-observed.
     */
    override fun setVm(value: CodeLookViewModel?) {
        mVm = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * No branch in executeBindings tests 0x8, so a new fragment changes no view; it is only read
     * by the click handler when the button is pressed.
     */
    override fun setPage(value: CodeLookFragment?) {
        mPage = value
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * Slot 0 is pendingText and slot 1 is imagePath, matching the updateLiveDataRegistration calls
     * in executeBindings.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmText(`object` as MutableLiveData<String>, fieldId)
            1 -> onChangeVmImage(`object` as MutableLiveData<String>, fieldId)
            else -> false
        }
    }

    private fun onChangeVmText(data: MutableLiveData<String>, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        return true
    }

    private fun onChangeVmImage(data: MutableLiveData<String>, index: Int): Boolean {
        if (index != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        return true
    }

    /**
     * The flags are taken and cleared under the lock; 0x17 matches any change except a page-only
     * one.
     */
    override fun executeBindings() {
        var dirtyFlags: Long = 0
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        var vmImageValue: String? = null
        var vmImageNotEmpty: Boolean = false
        var vmImageEmpty: Boolean = false
        var vmTextValue: String? = null
        var vmTextGetValue: String? = null

        val vmVo = mVm
        if ((dirtyFlags and 0x17L) != 0L) {
            if ((dirtyFlags and 0x15L) != 0L) {
                // read vm.text
                val vmText = if (vmVo != null) vmVo.pendingText else null
                updateLiveDataRegistration(0, vmText)
                vmTextValue = if (vmText != null) vmText.value else null
            }
            if ((dirtyFlags and 0x16L) != 0L) {
                // read vm.image
                val vmImage = if (vmVo != null) vmVo.imagePath else null
                updateLiveDataRegistration(1, vmImage)
                vmImageValue = if (vmImage != null) vmImage.value else null
                // A null image path counts as not empty, so the image stays visible and the button
                // reads "保存至相册". Only an empty string hides the image and switches the label to
                // "一键复制".
                vmImageEmpty = if(vmImageValue == null) false else vmImageValue.isEmpty()
                if ((dirtyFlags and 0x16L) != 0L) {
                    dirtyFlags =
                        if (vmImageEmpty) dirtyFlags or 0x40L else dirtyFlags or 0x20L
                }

                vmTextGetValue = if (vmImageEmpty) "一键复制" else "保存至相册"
                vmImageNotEmpty = !vmImageEmpty

            }
        }
        // batch finished
        if ((dirtyFlags and 0x15L) != 0L) {
            // api target 1
            TextViewBindingAdapter.setText(mboundView1, vmTextValue)
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            // api target 1
            ViewUtils.setVisible(mboundView2, vmImageNotEmpty)
            ImageBinding.bind(mboundView2, vmImageValue)
            TextViewBindingAdapter.setText(mboundView3, vmTextGetValue)
        }
        // The listener is attached only on a full refresh, since it never changes after
        // construction.
        if ((dirtyFlags and 0x10L) != 0L) {
            // api target 1
            ViewUtils.setOnClick(mboundView3, mCallback4)
        }
    }

    // Listener Stub Implementations
// callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {

        // sourceId is ignored because this binding has only one listener; with no page, a click
        // does nothing.
        val mPage = mPage

        if (mPage != null) {
            val viewModel = mPage.viewModel
            val callbackPage = mPage


            // Works from the fragment's viewModel.codeData rather than mVm; a null value makes the
            // click do nothing.
            val vmVoValue = viewModel.codeData.value

            if (vmVoValue != null) {


                // Type 0 saves an image, using first unless it is blank and path otherwise; e.g.
                // first "" and path "/a.png" gives "/a.png".
                if (vmVoValue.type == 0) {

                    val imagePath = vmVoValue.first.ifBlank {
                        vmVoValue.path
                    }

                    // Launched in the fragment's lifecycleScope, so the save job is cancelled when
                    // that lifecycle is destroyed.
                    callbackPage.lifecycleScope.launch {
                        ShowSaveResultLambda(callbackPage, imagePath)()
                    }


                } else {
                    // vm.text
                    val vm2Text = viewModel.pendingText
                    // vm.text.getValue()
                    val text = vm2Text.getValue().orEmpty()
                    // Any other type copies pendingText, with null read as empty; empty text
                    // copies nothing and shows no toast.
                    if(text.isNotEmpty()){
                        val clipboard =
                            (callbackPage as Fragment).requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        // The clip carries the label "code" and replaces the primary clip, then a
                        // toast confirms the copy.
                        val clip: ClipData = ClipData.newPlainText("code", text)
                        clipboard.setPrimaryClip(clip)

                        Toasts.show(callbackPage,
                            "已复制到剪贴板")
                    }
                }


            }

        }
    }

    /**
     * Both are null, so mapBindings locates only the four tagged views.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray? = null
    }
}
