/*
 * Binds a translate screen of nine views to a view model's input, advanced-mode and result
 * LiveData, and routes six clicks to the view model or the page. Setters and LiveData change
 * callbacks only OR bits into mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the lock, re-registers only the LiveData whose bits are set, and pushes
 * their values into the views. Bits 0x1, 0x2 and 0x4 track the three LiveData, 0x8 the view model,
 * 0x10 the page and 0x20 a full invalidate, which is the only case that installs listeners. Each
 * ClickCallback carries a source id that _internalCallbackOnClick switches on.
 */
package com.galdador.wjlltaqbf.databinding

import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.galdador.wjlltaqbf.module.tools.translate.TranslateFragment
import com.galdador.wjlltaqbf.module.tools.translate.translateTask
import com.galdador.wjlltaqbf.module.tools.translate.TranslateViewModel
import app.resource.DrawableIds
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlinx.coroutines.launch

class FragmentTranslateBindingImpl : FragmentTranslateBinding, ClickCallbackHandler {

  /**
   * Inverse listener built with this binding and id 1; executeBindings attaches it as the text
   * watcher of mboundView1 on a full invalidate.
   */
  private var mboundView1androidTextAttrChanged: InverseBindingListener = DateTranslateInverseBindingListener(this, 1)
  private val mboundView1: EditText
  /**
   * Starts with every bit set, but the constructor's invalidateAll replaces it with 0x20 before
   * any bind runs; zero means nothing is pending.
   */
  private var mDirtyFlags: Long = -1

  private val mboundView0: LinearLayout
  private val mboundView2: ImageView
  private val mboundView3: ImageView
  private val mboundView4: CheckedTextView
  private val mboundView5: TextView
  private val mboundView6: ImageView
  private val mboundView7: ImageView
  private val mboundView8: QMUIButton
  /**
   * Click listeners for mboundView8, 7, 4, 6, 2 and 3 in that order; the number each gets in the
   * constructor is the sourceId seen by _internalCallbackOnClick, e.g. mCallback10 carries 6 and
   * starts translation.
   */
  private val mCallback10: View.OnClickListener?
  private val mCallback9: View.OnClickListener?
  private val mCallback7: View.OnClickListener?
  private val mCallback8: View.OnClickListener?
  private val mCallback5: View.OnClickListener?
  private val mCallback6: View.OnClickListener?

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent,
          root, 9, sIncludes, sViewsWithIds))

  /**
   * Takes the nine views from mapBindings by index; the 3 passed to super is the number of
   * LiveData slots, matching local field ids 0 to 2 used with updateLiveDataRegistration.
   */
  private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
      bindingComponent,
      root, 3) {
    this.mboundView0 = bindings[0] as LinearLayout
    this.mboundView0.setTag(null)
    this.mboundView1 = bindings[1] as EditText
    this.mboundView1.setTag(null)
    this.mboundView2 = bindings[2] as ImageView
    this.mboundView2.setTag(null)
    this.mboundView3 = bindings[3] as ImageView
    this.mboundView3.setTag(null)
    this.mboundView4 = bindings[4] as CheckedTextView
    this.mboundView4.setTag(null)
    this.mboundView5 = bindings[5] as TextView
    this.mboundView5.setTag(null)
    this.mboundView6 = bindings[6] as ImageView
    this.mboundView6.setTag(null)
    this.mboundView7 = bindings[7] as ImageView
    this.mboundView7.setTag(null)
    this.mboundView8 = bindings[8] as QMUIButton
    this.mboundView8.setTag(null)
    // Associates this binding with the root view so it can be looked up from that view later.
    setRootTag(root)
    this.mCallback10 = ClickCallback(this, 6)
    this.mCallback9 = ClickCallback(this, 5)
    this.mCallback7 = ClickCallback(this, 3)
    this.mCallback8 = ClickCallback(this, 4)
    this.mCallback5 = ClickCallback(this, 1)
    this.mCallback6 = ClickCallback(this, 2)
    // Schedules the first full bind, so every value is pushed and every listener installed once.
    invalidateAll()
  }

  override fun hasPendingBindings(): Boolean {
    synchronized(this) {
      return if (this.mDirtyFlags != 0L) {
        true
      } else {
        false
      }
    }
  }

  override fun invalidateAll() {
    synchronized(this) {
      // Overwrites rather than ORs; 0x20 alone matches every mask tested in executeBindings, so
      // all views and listeners are refreshed.
      this.mDirtyFlags = 32
    }
    requestRebind()
  }

  /**
   * Called when a registered LiveData changes; localFieldId is the slot given to
   * updateLiveDataRegistration, so 0 is inputText, 1 advancedMode and 2 resultText, and returning
   * true lets the base class schedule a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> onChangeVmInput(
          data as MutableLiveData<String>?,
          fieldId
      )
      1 -> onChangeVmIsEn(
          data as MutableLiveData<Boolean>?,
          fieldId
      )
      2 -> onChangeVmTranslateResult(
          data as MutableLiveData<String>?,
          fieldId
      )
      else -> false
    }
  }

  private fun onChangeVmInput(vmInput: MutableLiveData<String>?, fieldId: Int): Boolean {
    // Any fieldId other than 0 is ignored and marks nothing dirty.
    if (fieldId != 0) return false
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x1L
    }
    return true
  }

  private fun onChangeVmIsEn(vmIsEn: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId != 0) return false
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x2L
    }
    return true
  }

  private fun onChangeVmTranslateResult(vmTranslateResult: MutableLiveData<String>?,
      fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x4L
    }
    return true
  }

  /**
   * Maps variable id 25 to the view model setter and 13 to the page setter; any other id returns
   * false to report it was not handled.
   */
  override fun setVariable(variableIdParm: Int, variableValessParm: Any?): Boolean {
    when (variableIdParm) {
      25 -> {
        setVm(variableValessParm as TranslateViewModel?)
        return true
      }
      13 -> {
        setPage(variableValessParm as TranslateFragment?)
        return true
      }
      else -> return false
    }
  }

  override fun setVm(Vm: TranslateViewModel?) {
    mVm = Vm
    synchronized(this) {
      // Bit 0x8 is in masks 0x29, 0x2a and 0x2c, so a new view model re-reads and re-registers all
      // three LiveData.
      mDirtyFlags = mDirtyFlags or 8
    }
    notifyPropertyChanged(25)
    super.requestRebind()
  }

  override fun setPage(Page: TranslateFragment?) {
    mPage = Page
    synchronized(this) {
      // Bit 0x10 is in none of the masks read by executeBindings, so setting only the page binds
      // nothing; the page is read when a click arrives.
      mDirtyFlags = mDirtyFlags or 16
    }
    notifyPropertyChanged(13)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    val drawableIsEmptyMboundView8: Drawable?
    val stringValueOfVmInput: String?
    val localVmIsEn: Boolean
    val localVmTranslateResult: String?
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    val localVm = mVm
    // 0x2f covers the three LiveData bits, the view model bit and the full-invalidate bit; with
    // none of them set nothing below is applied.
    if (dirtyFlags and 0x2fL != 0L) {
      if (dirtyFlags and 0x29L != 0L) {
        val localVmInput = localVm?.inputText
        // Registering a null LiveData drops the observer on slot 0, e.g. after setVm(null).
        updateLiveDataRegistration(0, localVmInput)
        stringValueOfVmInput = localVmInput?.value
        val isEmptyVmInput = stringValueOfVmInput?.isEmpty() ?: false
        if (dirtyFlags and 0x29L != 0L) {
          dirtyFlags = if (isEmptyVmInput) {
            dirtyFlags or 128
          } else {
            dirtyFlags or 64
          }
        }
        // Example: input "" picks shape_button_false for the translate button mboundView8, while
        // "abc" picks shape_button_true.
        drawableIsEmptyMboundView8 = AppCompatResources.getDrawable(this.mboundView8.context,
            if (isEmptyVmInput) {
              DrawableIds.shape_button_false
            } else {
              DrawableIds.shape_button_true
            })
      } else {
        drawableIsEmptyMboundView8 = null
        stringValueOfVmInput = null
      }
      if (dirtyFlags and 0x2aL != 0L) {
        val localVmAdvancedMode = localVm?.advancedMode
        updateLiveDataRegistration(1, localVmAdvancedMode)
        // safeUnbox turns a null value into false, so mboundView4 stays unchecked until
        // advancedMode holds true.
        localVmIsEn = ViewDataBinding.safeUnbox(localVmAdvancedMode?.value)
      } else {
        localVmIsEn = false
      }
      if (dirtyFlags and 0x2cL != 0L) {
        val localVmResultText = localVm?.resultText
        updateLiveDataRegistration(2, localVmResultText)
        localVmTranslateResult = localVmResultText?.value
      } else {
        localVmTranslateResult = null
      }
    } else {
      localVmTranslateResult = null
      drawableIsEmptyMboundView8 = null
      stringValueOfVmInput = null
      localVmIsEn = false
    }
    if (dirtyFlags and 0x29L != 0L) {
      TextViewBindingAdapter.setText(this.mboundView1, stringValueOfVmInput)
      ViewBindingAdapter.setBackground(this.mboundView8,
          drawableIsEmptyMboundView8)
    }
    // Runs only on a full invalidate, which the constructor guarantees once; later LiveData
    // changes leave the listeners in place.
    if (dirtyFlags and 0x20L != 0L) {
      TextViewBindingAdapter.setTextWatcher(this.mboundView1, null, null, null,
          this.mboundView1androidTextAttrChanged)
      ViewUtils.setOnClick(this.mboundView2, this.mCallback5)
      ViewUtils.setOnClick(this.mboundView3, this.mCallback6)
      ViewUtils.setOnClick(this.mboundView4, this.mCallback7)
      ViewUtils.setOnClick(this.mboundView6, this.mCallback8)
      ViewUtils.setOnClick(this.mboundView7, this.mCallback9)
      ViewUtils.setOnClick(this.mboundView8, this.mCallback10)
    }
    if (dirtyFlags and 0x2aL != 0L) {
      this.mboundView4.isChecked = localVmIsEn
    }
    if (dirtyFlags and 0x2cL != 0L) {
      TextViewBindingAdapter.setText(this.mboundView5, localVmTranslateResult)
    }
  }

  /**
   * sourceId comes from the ClickCallback that fired; the clicked view itself is not used.
   */
  override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
    when (sourceId) {
      1 -> {
        val vm = this.mVm
        val input = vm?.inputText ?: return
        // Clearing inputText triggers onChangeVmInput, so the EditText is emptied and the button
        // drawable switches on the next bind.
        input.setValue("")
      }
      2 -> {
        // Reads the input through the page's own viewModel rather than mVm, and copies an empty
        // string when any link in the chain is null.
        this.mPage?.copyText((this.mPage?.viewModel?.inputText?.value ?: ""))
      }
      3 -> {
        val vm = this.mVm
        if (vm != null) {
          val advancedMode = vm.advancedMode
          if (advancedMode != null) {
            // A null value counts as false, so the first tap sets true.
            advancedMode.setValue(!((advancedMode.value ?: false)))
          }
        }
      }
      4 -> {
        val vm = this.mVm
        val resultText = vm?.resultText ?: return
        resultText.setValue("")
      }
      5 -> {
        // Same as the input copy, but for the result text.
        this.mPage?.copyText((this.mPage?.viewModel?.resultText?.value ?: ""))
      }
      6 -> {
        val page = this.mPage ?: return
        val viewModel = page.viewModel ?: return
        // Example: "  hello " trims to "hello" and is translated, while "   " trims to empty and
        // only the toast is shown.
        val inputValue = viewModel.inputText?.value?.trim()

        if (inputValue.isNullOrEmpty()) {
          Toasts.show(page, "请输入文本")
        } else {
          // Re-reads the value checked just above and passes the trimmed text to translateTask in
          // a coroutine tied to the view model's scope.
          val text = viewModel.inputText.value!!.trim()
          viewModel.viewModelScope.launch { viewModel.translateTask(text) }
        }
      }
    }
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    private val sViewsWithIds: SparseIntArray? = null

    /**
     * Static accessor for the private EditText, which the binding exposes no other way.
     */
    @JvmStatic
    fun getInputEditText(impl: FragmentTranslateBindingImpl): EditText {
      return impl.mboundView1
    }
  }
}
