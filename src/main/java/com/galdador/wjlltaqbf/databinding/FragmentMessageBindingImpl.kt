/*
 * Binds a fragment layout of one image and four views to a TextImageViewModel and a
 * MessageFragment, and handles two click actions. Setters and LiveData change callbacks set bits
 * in mDirtyFlags and request a rebind; executeBindings later reads and clears those bits, then
 * refreshes only the views whose inputs changed. The view model's image and text LiveData are
 * watched through observer slots 0 and 1. One click copies the image into MediaStore and writes
 * the text into the app's Export folder. The other deletes the image and a text.txt beside it,
 * then finishes the activity.
 */
package com.galdador.wjlltaqbf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.widget.QMUIRadiusImageView
import com.galdador.wjlltaqbf.module.backup.MessageFragment
import com.galdador.wjlltaqbf.module.backup.TextImageViewModel
import java.io.File
import callback.ClickCallback
import callback.ClickCallbackHandler

/**
 * DataBindingImpl
 */
class FragmentMessageBindingImpl : FragmentMessageBinding, ClickCallbackHandler {

    /**
     * Bit layout: 0x1 image LiveData, 0x2 text LiveData, 0x4 vm, 0x8 page, 0x10 full invalidation;
     * the constructor's invalidateAll replaces this initial value with 0x10.
     */
    private var mDirtyFlags: Long = -1L

    private val mboundView0: android.widget.LinearLayout

    private val mboundView1: QMUIRadiusImageView

    private val mboundView2: TextView

    private val mboundView3: TextView

    private val mboundView4: TextView

    /**
     * The two click listeners are built once in the constructor, so executeBindings attaches them
     * only on a full invalidation.
     */
    private val mCallback12: View.OnClickListener?

    private val mCallback11: View.OnClickListener?

    constructor(bindingComponent: DataBindingComponent?, view: View) : this(
        bindingComponent,
        view,
        ViewDataBinding.mapBindings(
            bindingComponent, view, 5, sIncludes, sViewsWithIds
        )
    )

    /**
     * The 2 passed to super is the number of observed local fields, matching slots 0 and 1 used by
     * updateLiveDataRegistration and onFieldChange.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 2) {
        this.mboundView0 = bindings[0] as android.widget.LinearLayout
        // Clears the tag that mapBindings used to find this view, so each view is claimed once.
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as QMUIRadiusImageView
        this.mboundView1.setTag(null)
        this.mboundView2 = bindings[2] as TextView
        this.mboundView2.setTag(null)
        this.mboundView3 = bindings[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as TextView
        this.mboundView4.setTag(null)
        setRootTag(root)
        // listeners
        mCallback12 = ClickCallback(this, 2)
        mCallback11 = ClickCallback(this, 1)
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 16L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Returns false for any id other than 25 or 13, so the caller can tell the variable does not
     * belong to this layout.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        var variableSet = true
        when (variableId) {
            25 -> setVm(value as TextImageViewModel?)
            13 -> setPage(value as MessageFragment?)
            else -> variableSet = false
        }
        return variableSet
    }

    override fun setVm(valueVm: TextImageViewModel?) {
        this.mVm = valueVm
        synchronized(this) {
            // 0x4 falls inside both the 0x15 and 0x16 masks, so a new view model rebinds both the
            // image and the text.
            mDirtyFlags = mDirtyFlags or 0x4L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setPage(page: MessageFragment?) {
        this.mPage = page
        synchronized(this) {
            // 0x8 is in none of the masks in executeBindings; the page is only read when a click
            // happens.
            mDirtyFlags = mDirtyFlags or 0x8L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmImage(`object` as MutableLiveData<String?>, fieldId)
            1 -> onChangeVmText(`object` as MutableLiveData<String?>, fieldId)
            else -> false
        }
    }

    private fun onChangeVmImage(VmImage: MutableLiveData<String?>, fieldId: Int): Boolean {
        // Only fieldId 0, a change of the whole LiveData value, marks the image dirty; other ids
        // are ignored and return false.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    private fun onChangeVmText(VmText: MutableLiveData<String?>, fieldId: Int): Boolean {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x2L
            }
            return true
        }
        return false
    }

    /**
     * The flags are copied and cleared under the lock, so a change arriving during binding sets
     * new bits and schedules another pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        var vmImageValue: String? = null
        var vmTextValue: String? = null
        var vm: TextImageViewModel? = mVm
        if ((dirtyFlags and 0x17L) != 0L) {


            // 0x15 is image, vm or full. For example, an image LiveData change alone gives flags
            // 0x1, so this block and the image update run while the text is left untouched.
            if ((dirtyFlags and 0x15L) != 0L) {

                    // read vm.image.getValue()
                    vmImageValue = vm?.image?.value
                    // Points observer slot 0 at the current view model's image LiveData, so later
                    // changes reach onFieldChange; a null vm passes null to the slot.
                    updateLiveDataRegistration(0, vm?.image)
            }
            if ((dirtyFlags and 0x16L) != 0L) {

                    // read vm.text.getValue()
                    vmTextValue = vm?.text?.value
                    updateLiveDataRegistration(1, vm?.text)
            }
        }
        if ((dirtyFlags and 0x15L) != 0L) {
            ImageBinding.bind(this.mboundView1, vmImageValue)
        }
        if ((dirtyFlags and 0x16L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView2, vmTextValue)
        }
        // Runs only on the 0x10 full invalidation, because the callbacks never change after
        // construction.
        if ((dirtyFlags and 0x10L) != 0L) {
            ViewUtils.bindClick(this.mboundView3, mCallback11)
            ViewUtils.bindClick(this.mboundView4, mCallback12)
        }
    }
    // callback impls
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg: View) {
        val mPage = this.mPage

        when (sourceId) {
            2 -> {
                // Save the image to the gallery and the text to the app's Export folder
                if (mPage != null) {
                    val imagePath = mPage.viewModel.image.value
                    if (!imagePath.isNullOrBlank()) {
                        val imageFile = with(MessageFragment) { imagePath.toFile() }
                        if (imageFile != null && imageFile.exists()) {
                            // Maps the extension case-insensitively to a MIME type; an unlisted
                            // extension yields null, and no MIME column is written.
                            val contentType = when (imageFile.extension.lowercase()) {
                                "jpg", "jpeg" -> "image/jpeg"
                                "png" -> "image/png"
                                "gif" -> "image/gif"
                                "webp" -> "image/webp"
                                "heic" -> "image/heic"
                                "bmp" -> "image/bmp"
                                else -> null
                            }
                            val directory = "${android.os.Environment.DIRECTORY_PICTURES}/ChatRecordBackup/Message"

                            // Names the entry after the image's parent folder:
                            // ".../abc123/photo.png" becomes "abc123.png", and a file with no
                            // extension gets "jpg". With no parent, the file's own name is kept.
                            val displayName = run {
                                val parentName = imageFile.parentFile?.name
                                if (parentName == null) {
                                    imageFile.name
                                } else {
                                    val extension = imageFile.extension.takeIf { it.isNotBlank() } ?: "jpg"
                                    "$parentName.$extension"
                                }
                            }
                            val resolver = mPage.requireContext().contentResolver
                            val values = android.content.ContentValues().apply {
                                put(android.provider.MediaStore.MediaColumns.DISPLAY_NAME, displayName)
                                if (!contentType.isNullOrBlank()) {
                                    put(android.provider.MediaStore.MediaColumns.MIME_TYPE, contentType)
                                }
                                // From Android Q on, the entry goes in a relative folder and is
                                // marked pending, so other apps do not see it until the copy
                                // finishes.
                                if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                    put(android.provider.MediaStore.MediaColumns.RELATIVE_PATH, directory)
                                    put(android.provider.MediaStore.MediaColumns.IS_PENDING, 1)
                                }
                            }

                            // A null uri from insert makes copied false without any write.
                            val uri = resolver.insert(android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values)
                            val copied = uri?.let {
                                var written = false
                                try {
                                    // A null output stream also counts as a failed write.
                                    written = resolver.openOutputStream(it)?.use { output ->
                                        imageFile.inputStream().use { input ->
                                            input.copyTo(output)
                                            true
                                        }
                                    } ?: false
                                } catch (e: java.io.IOException) {
                                    written = false
                                } finally {
                                    // Runs whether the copy succeeded, failed or threw, so the
                                    // entry is either published or removed.
                                    if (!written) {
                                        resolver.delete(it, null, null)
                                    } else if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.Q) {
                                        values.clear()
                                        values.put(android.provider.MediaStore.MediaColumns.IS_PENDING, 0)
                                        resolver.update(it, values, null, null)
                                    }
                                }
                                written
                            } == true

                            // Runs even if the image copy failed. Any exception here, including a
                            // failed mkdirs or write, turns into false.
                            val textCopied = kotlin.runCatching {
                                // A null text value is written as an empty file, not treated as a
                                // failure.
                                val textContent = mPage.viewModel.text.value ?: ""
                                val exportDir = File(mPage.requireContext().getExternalFilesDir(null), "Export").apply { if (!exists()) mkdirs() }
                                // Uses the same base as the image's display name when a parent
                                // folder exists, so both exports share a name; otherwise it uses
                                // the file name without its extension.
                                val usedName = run { val base = imageFile.parentFile?.name; if (!base.isNullOrBlank()) base else imageFile.nameWithoutExtension }
                                File(exportDir, "$usedName.txt").writeText(textContent, Charsets.UTF_8)
                                true
                            }.getOrDefault(false)
                            // One message is shown only when both the image copy and the text file
                            // succeed; any partial failure shows the other.
                            if (copied && textCopied) {
                                Toasts.show(mPage, "导出成功")
                            } else {
                                Toasts.show(mPage, "导出失败")
                            }
                        } else {
                            // This message covers both a null result from toFile and a file that
                            // does not exist.
                            Toasts.show(mPage, "导出失败：图片不存在")
                        }
                    }
                }
            }
            1 -> {
                // Delete the image and the text file next to it, then close the page
                if (mPage != null) {
                    val imagePath = mPage.viewModel.image.value
                    // A blank or null path does nothing and shows no message.
                    if (!imagePath.isNullOrBlank()) {
                        val imageFile = with(MessageFragment) { imagePath.toFile() }
                        val parentFile = imageFile?.parentFile
                        val chatRecordFile = parentFile?.let { File(it, "text.txt") }
                        // An image file that is already missing counts as deleted, but a null
                        // result from toFile counts as a failure.
                        val imageDeleted = imageFile != null && (!imageFile.exists() || imageFile.delete())
                        // The text file is optional: no parent folder or no text.txt still counts
                        // as success.
                        val textDeleted = chatRecordFile == null || !chatRecordFile.exists() || chatRecordFile.delete()
                        if (imageDeleted && textDeleted) {
                            Toasts.show(mPage, "删除成功")
                            // The activity is finished only when both deletions succeed; on
                            // failure the page stays open.
                            mPage.activity?.finish()
                        } else {
                            Toasts.show(mPage, "删除失败")
                        }
                    }
                }
            }
            else -> {
            }
        }
    }

    /**
     * Both lookup tables are null because this layout has no included layouts and no views that
     * are only referenced by id.
     */
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray? = null
    }
}
