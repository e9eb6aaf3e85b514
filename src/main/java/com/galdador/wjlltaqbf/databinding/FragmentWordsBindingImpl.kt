/*
 * Binds a word-recognition screen of eight views to a view model's image path, recognized text and
 * progress LiveData, and routes four clicks to a permission request, clearing the image, copying
 * text and starting recognition. Setters and LiveData callbacks OR bits into mDirtyFlags: 0x1, 0x2
 * and 0x4 for image, text and progress, 0x8 for the view model, 0x10 for the page and 0x20 for a
 * full invalidate. executeBindings clears the flags under the lock and updates only views whose
 * bits are set. Whether an image is set decides which of two views shows and the recognize
 * button's background, and the progress value gates starting a new recognition job.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.View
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
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.util.ViewUtils
import com.galdador.wjlltaqbf.module.tools.words.PermissionResultHandler
import com.galdador.wjlltaqbf.module.tools.words.RecognizeProgressTask
import com.galdador.wjlltaqbf.module.tools.words.WordsFragment
import com.galdador.wjlltaqbf.module.tools.words.WordsViewModel
import app.resource.DrawableIds
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlinx.coroutines.launch

class FragmentWordsBindingImpl : FragmentWordsBinding, ClickCallbackHandler {

  /**
   * Starts with every bit set and is replaced by 0x20 in the constructor's invalidateAll; nonzero
   * means a bind is pending.
   */
  private var mDirtyFlags: Long = -1

  private val mboundView0: LinearLayout
  private val mboundView1: ImageView
  private val mboundView2: TextView
  private val mboundView3: ImageView
  private val mboundView4: ImageView
  private val mboundView5: TextView
  private val mboundView6: LinearLayout
  private val mboundView7: TextView
  /**
   * Click listeners for mboundView7, 3, 4 and 2 in that order; the ids 4, 2, 3 and 1 given in the
   * constructor select the branch in _internalCallbackOnClick.
   */
  private val mCallback54: View.OnClickListener?
  private val mCallback52: View.OnClickListener?
  private val mCallback53: View.OnClickListener?
  private val mCallback51: View.OnClickListener?

  constructor(bindingComponent: DataBindingComponent?, root: View) : this(bindingComponent, root,
      ViewDataBinding.mapBindings(bindingComponent,
          root, 8, sIncludes, sViewsWithIds))

  /**
   * The 3 passed to super is the number of LiveData slots, one each for image, text and progress.
   */
  private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(
      bindingComponent,
      root, 3) {
    this.mboundView0 = bindings[0] as LinearLayout
    this.mboundView0.setTag(null)
    this.mboundView1 = bindings[1] as ImageView
    this.mboundView1.setTag(null)
    this.mboundView2 = bindings[2] as TextView
    this.mboundView2.setTag(null)
    this.mboundView3 = bindings[3] as ImageView
    this.mboundView3.setTag(null)
    this.mboundView4 = bindings[4] as ImageView
    this.mboundView4.setTag(null)
    this.mboundView5 = bindings[5] as TextView
    this.mboundView5.setTag(null)
    this.mboundView6 = bindings[6] as LinearLayout
    this.mboundView6.setTag(null)
    this.mboundView7 = bindings[7] as TextView
    this.mboundView7.setTag(null)
    setRootTag(root)
    this.mCallback54 = ClickCallback(this, 4)
    this.mCallback52 = ClickCallback(this, 2)
    this.mCallback53 = ClickCallback(this, 3)
    this.mCallback51 = ClickCallback(this, 1)
    // Schedules the first full bind so listeners, visibility and text are set once.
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
      // 0x20 matches every mask in executeBindings, so listeners, visibility, text and background
      // are all refreshed.
      this.mDirtyFlags = 32
    }
    requestRebind()
  }

  /**
   * Slot 0 is imageLiveData, 1 textLiveData and 2 progressLiveData, as registered in
   * executeBindings; returning true asks the base class for a rebind.
   */
  public override fun onFieldChange(localFieldId: Int, data: Any?, fieldId: Int): Boolean {
    return when (localFieldId) {
      0 -> onChangeVmImage(
          data as MutableLiveData<String>?,
          fieldId
      )
      1 -> onChangeVmText(data as MutableLiveData<String>?,
          fieldId
      )
      2 -> onChangeVmProgress(
          data as MutableLiveData<Boolean>?,
          fieldId
      )
      else -> false
    }
  }

  private fun onChangeVmImage(vmImage: MutableLiveData<String>?, fieldId: Int): Boolean {
    // Any fieldId other than 0 is ignored.
    if (fieldId != 0) return false
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x1L
    }
    return true
  }

  private fun onChangeVmText(vmText: MutableLiveData<String>?, fieldId: Int): Boolean {
    if (fieldId != 0) return false
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x2L
    }
    return true
  }

  private fun onChangeVmProgress(vmProgress: MutableLiveData<Boolean>?, fieldId: Int): Boolean {
    if (fieldId != 0) {
      return false
    }
    synchronized(this) {
      this.mDirtyFlags = this.mDirtyFlags or 0x4L
    }
    return true
  }

  /**
   * Variable id 25 sets the view model and 13 the page; other ids return false as unhandled.
   */
  override fun setVariable(variableIdParm: Int, variableValessParm: Any?): Boolean {
    when (variableIdParm) {
      25 -> {
        setVm(variableValessParm as WordsViewModel?)
        return true
      }
      13 -> {
        setPage(variableValessParm as WordsFragment?)
        return true
      }
      else -> return false
    }
  }

  override fun setVm(Vm: WordsViewModel?) {
    mVm = Vm
    synchronized(this) {
      // 0x8 is in masks 0x29, 0x2a and 0x2c, so swapping the view model re-registers all three
      // LiveData.
      mDirtyFlags = mDirtyFlags or 8
    }
    notifyPropertyChanged(25)
    super.requestRebind()
  }

  override fun setPage(Page: WordsFragment?) {
    mPage = Page
    synchronized(this) {
      // No mask tested in executeBindings includes 0x10; the page is used only from the click
      // handlers.
      mDirtyFlags = mDirtyFlags or 16
    }
    notifyPropertyChanged(13)
    super.requestRebind()
  }

  public override fun executeBindings() {
    var dirtyFlags: Long
    val stringValueOfVmImage: String?
    val isNotEmptyVmText: Boolean
    val drawableIsEmptyMboundView7: Drawable?
    val stringValueOfVmText: String?
    val isNullVmImage: Boolean
    val safeUnboxVmProgress: Boolean
    val isNotNullVmImage: Boolean
    // Snapshot and clear under the lock so changes made during the bind set new bits and cause
    // another pass.
    synchronized(this) {
      dirtyFlags = this.mDirtyFlags
      this.mDirtyFlags = 0
    }
    val localVm = this.mVm
    if (dirtyFlags and 0x2fL != 0L) {
      if (dirtyFlags and 0x29L != 0L) {
        val localVmImage = localVm?.imageLiveData
        // Registering null drops the observer on slot 0, e.g. when the view model is null.
        updateLiveDataRegistration(0, localVmImage)
        stringValueOfVmImage = localVmImage?.value
        // Example: image "/a.jpg" shows mboundView3, hides mboundView2 and gives mboundView7
        // shape_button_true, while a null image does the reverse with shape_button_false.
        isNotNullVmImage = stringValueOfVmImage != null
        isNullVmImage = stringValueOfVmImage == null
        if (dirtyFlags and 0x29L != 0L) {
          dirtyFlags = if (isNullVmImage) {
            dirtyFlags or 128
          } else {
            dirtyFlags or 64
          }
        }
        drawableIsEmptyMboundView7 = AppCompatResources.getDrawable(this.mboundView7.context,
            if (isNullVmImage) {
              DrawableIds.shape_button_false
            } else {
              DrawableIds.shape_button_true
            })
      } else {
        drawableIsEmptyMboundView7 = null
        stringValueOfVmImage = null
        isNotNullVmImage = false
        isNullVmImage = false
      }
      if (dirtyFlags and 0x2aL != 0L) {
        val localVmText = localVm?.textLiveData
        updateLiveDataRegistration(1, localVmText)
        stringValueOfVmText = localVmText?.value
        // Example: "" hides the copy view mboundView4, and "abc" shows it.
        isNotEmptyVmText = !(stringValueOfVmText?.isEmpty() ?: false)
      } else {
        stringValueOfVmText = null
        isNotEmptyVmText = false
      }
      if (dirtyFlags and 0x2cL != 0L) {
        val localVmProgress = localVm?.progressLiveData
        updateLiveDataRegistration(2, localVmProgress)
        // safeUnbox maps null to false, so the progress view mboundView6 stays hidden until
        // progress is true.
        safeUnboxVmProgress = ViewDataBinding.safeUnbox(localVmProgress?.value)
      } else {
        safeUnboxVmProgress = false
      }
    } else {
      isNotNullVmImage = false
      safeUnboxVmProgress = false
      drawableIsEmptyMboundView7 = null
      stringValueOfVmText = null
      isNullVmImage = false
      stringValueOfVmImage = null
      isNotEmptyVmText = false
    }
    if (dirtyFlags and 0x29L != 0L) {
      ImageBinding.bind(this.mboundView1, stringValueOfVmImage)
      // mboundView2 and mboundView3 get opposite visibility from the same value, so exactly one of
      // them shows.
      ViewUtils.setVisible(this.mboundView2, isNullVmImage)
      ViewUtils.setVisible(this.mboundView3, isNotNullVmImage)
      ViewBindingAdapter.setBackground(this.mboundView7,
          drawableIsEmptyMboundView7)
    }
    // Listeners are installed only on a full invalidate; LiveData changes leave them in place.
    if (dirtyFlags and 0x20L != 0L) {
      ViewUtils.setOnClick(this.mboundView2, this.mCallback51)
      ViewUtils.setOnClick(this.mboundView3, this.mCallback52)
      ViewUtils.setOnClick(this.mboundView4, this.mCallback53)
      ViewUtils.setOnClick(this.mboundView7, this.mCallback54)
    }
    if (dirtyFlags and 0x2aL != 0L) {
      ViewUtils.setVisible(this.mboundView4, isNotEmptyVmText)
      TextViewBindingAdapter.setText(this.mboundView5, stringValueOfVmText)
    }
    if (dirtyFlags and 0x2cL != 0L) {
      ViewUtils.setVisible(this.mboundView6, safeUnboxVmProgress)
    }
  }

  /**
   * sourceId comes from the ClickCallback that fired; the clicked view is not used.
   */
  override fun _internalCallbackOnClick(sourceId: Int, callbackArg0: View) {
    when (sourceId) {
      1 -> {
        val page = this.mPage ?: return
        val context = page.requireContext()
        // Asks for READ_MEDIA_IMAGES with a shown reason, passing two result handlers built on the
        // page with ids 0 and 1.
        Permissions.requestWithReason(context,
            "为了实现上传照片功能，请授予图片权限",
            listOf("android.permission.READ_MEDIA_IMAGES"),
            PermissionResultHandler(page, 0),
            PermissionResultHandler(page, 1))
      }
      2 -> {
        // Setting null triggers onChangeVmImage, which swaps the visible views and the button
        // background on the next bind.
        this.mPage?.viewModel?.imageLiveData?.value = null
      }
      3 -> {
        val page = this.mPage ?: return
        val viewModel = page.viewModel ?: return
        // Trimmed text; a null value becomes "" and leads to the toast below.
        val recognizedText = viewModel.textLiveData.value?.trim() ?: ""

        if (recognizedText.isEmpty()) {
          Toasts.show(page, "暂无可复制内容")
          return
        }

        val clipboard =
            page.requireContext().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // Puts the text on the system clipboard as plain text under the label recognized_text,
        // then confirms with a toast.
        val clip = ClipData.newPlainText("recognized_text", recognizedText)
        clipboard.setPrimaryClip(clip)
        Toasts.show(page, "已复制")
      }
      4 -> {
        val page = this.mPage ?: return
        val viewModel = page.viewModel ?: return

        // Returns unless progress is exactly false, so a null progress value blocks recognition as
        // well as a running one.
        if (viewModel.progressLiveData.value != false) {
          return
        }

        val imagePath = viewModel.imageLiveData.value
        // Both a null and an empty path stop here with a toast.
        if (imagePath.isNullOrEmpty()) {
          Toasts.show(page, "请先选择一张图片")
          return
        }

        // Clears the previous result first, which hides the copy view on the next bind.
        viewModel.textLiveData.value = ""
        // Restart recognition of the current image unless one is still running
        if (viewModel.progressLiveData.value != true) {
          val image = viewModel.imageLiveData.value
          if (!image.isNullOrEmpty()) {
            // Cancel any earlier job, so the job stored in the view model is the only one started
            // from here.
            viewModel.job?.cancel()
            // Storing the job lets the next tap cancel it through the cancel call above.
            viewModel.job = viewModel.viewModelScope.launch {
                RecognizeProgressTask(viewModel, image).run() }
          }
        }
      }
    }
  }

  companion object {
    private val sIncludes: ViewDataBinding.IncludedLayouts? = null
    private val sViewsWithIds: SparseIntArray? = null
  }
}
