/*
 * Binds the backup screen layout to a BackupViewModel and a MyBackupFragment, and carries out its
 * three click actions. Setters and the LiveData change callback OR bits into mDirtyFlags and
 * request a rebind. executeBindings later takes and clears those bits under the lock and refreshes
 * only the views they cover. The editMode LiveData drives the first TextView's label and the
 * visibility of the second LinearLayout. The clicks toggle edit mode, delete the selected files or
 * export them through the fragment. Delete and export read the fragment's own view model for the
 * selection and current tab, then clear the selection and leave edit mode.
 */
package com.galdador.wjlltaqbf.databinding

import android.os.Environment
import android.provider.MediaStore
import android.util.SparseIntArray
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.viewpager2.widget.ViewPager2
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.material.tabs.TabLayout
import com.hftn.base.util.ViewUtils
import com.galdador.wjlltaqbf.module.backup.BackupViewModel
import com.galdador.wjlltaqbf.module.backup.MyBackupFragment
import app.resource.ResourceIds
import callback.ClickCallback
import callback.ClickCallbackHandler
import java.io.File

/**
 * Slots 0 to 4 of the mapped view array are held here. Slots 5 and 6, the tab layout and view
 * pager, go to the superclass.
 */
class FragmentMyBackupBindingImpl : FragmentMyBackupBinding, ClickCallbackHandler {
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView2: LinearLayout
    private val mboundView3: TextView
    private val mboundView4: TextView
    /**
     * Each callback carries the source id that _internalCallbackOnClick switches on: mCallback1 is
     * 1 (edit toggle), mCallback2 is 2 (delete) and mCallback3 is 3 (export).
     */
    private val mCallback3: View.OnClickListener
    private val mCallback1: View.OnClickListener
    private val mCallback2: View.OnClickListener
    /**
     * Bit 1 marks a change in vm.editMode, 2 a new vm, 4 a new page and 8 a full invalidate. The
     * starting -1 sets every bit until the constructor's invalidateAll replaces it with 8.
     */
    private var mDirtyFlags: Long = -1

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        /**
         * Maps the two views that have only an id to array slots 5 and 6 so that mapBindings can
         * place them.
         */
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(ResourceIds.tab_layout, 5)
            put(ResourceIds.view_pager, 6)
        }
    }

    /**
     * mapBindings fills a 7-entry array, indexes 0 to 6, which the private constructor unpacks by
     * position.
     */
    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            7,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * The 1 passed to the superclass reserves one LiveData registration slot, used as local field
     * 0 for editMode.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component,
        view,
        1,
        os[5] as TabLayout,
        os[6] as ViewPager2
    ) {

        this.mboundView0 = os[0] as LinearLayout
        this.mboundView0.setTag(null)

        this.mboundView1 = os[1] as TextView
        this.mboundView1.setTag(null)

        this.mboundView2 = os[2] as LinearLayout
        this.mboundView2.setTag(null)

        this.mboundView3 = os[3] as TextView
        this.mboundView3.setTag(null)

        this.mboundView4 = os[4] as TextView
        this.mboundView4.setTag(null)

        setRootTag(view)

        this.mCallback3 = ClickCallback(this, 3)
        this.mCallback1 = ClickCallback(this, 1)
        this.mCallback2 = ClickCallback(this, 2)

        // Starts with only bit 8 set, so the first pass binds the click listeners as well as the
        // edit-mode views.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (this.mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigning exactly 8 replaces any pending bits. Because 8 is inside mask 11, the
            // edit-mode views refresh too.
            this.mDirtyFlags = 8
        }
        requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        // Only field 0, the editMode LiveData registered in executeBindings, is observed. Any
        // other id is reported as not handled.
        if (localFieldId != 0) {
            return false
        }
        @Suppress("UNCHECKED_CAST")
        return onChangeVmEdit(`object` as MutableLiveData<Boolean?>, fieldId)
    }

    private fun onChangeVmEdit(vmEdit: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
        // Field id 0 is the LiveData value itself. Marking bit 1 makes the next pass read it
        // again.
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 1L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        // 25 and 13 are the binding variable ids for vm and page. An unknown id returns false
        // without storing anything.
        when (variableId) {
            25 -> setVm(variable as BackupViewModel?)
            13 -> setPage(variable as MyBackupFragment?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 2 is in mask 11, so a new view model re-registers editMode and rebinds the label and
     * visibility.
     */
    override fun setVm(vm: BackupViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * Bit 4 is in no mask that executeBindings tests. The page is only read when a click arrives.
     */
    override fun setPage(page: MyBackupFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 4L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var vmEditGetValue = false
        var vmEditJavaLangObjectNullVmEditGetValue: String? = null
        // Reading and zeroing the flags under one lock means a change during the pass sets fresh
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm: BackupViewModel? = this.mVm
        // Mask 11 is bits 1, 2 and 8: editMode changed, vm replaced or full invalidate.
        if ((dirtyFlags and 11L) != 0L) {
            val vmEdit = vm?.editMode
            // Re-registering slot 0 on each pass moves the observer to the current vm's editMode.
            // A null vm passes null here.
            updateLiveDataRegistration(0, vmEdit)
            // safeUnbox turns a null vm or a null value into false, so edit mode is off by
            // default.
            vmEditGetValue = ViewDataBinding.safeUnbox(vmEdit?.value)
            if ((dirtyFlags and 11L) != 0L) {
                if (vmEditGetValue) {
                    dirtyFlags = dirtyFlags or 32L
                } else {
                    dirtyFlags = dirtyFlags or 16L
                }
            }
            // Example: editMode true gives the label 完成, and false or null gives 编辑.
            vmEditJavaLangObjectNullVmEditGetValue = if (vmEditGetValue) "完成" else "编辑"
        }
        // Click listeners are attached only on a full invalidate, since the callback objects never
        // change.
        if ((dirtyFlags and 8L) != 0L) {
            ViewUtils.bindClick(mboundView1, mCallback1)
            ViewUtils.bindClick(mboundView3, mCallback2)
            ViewUtils.bindClick(mboundView4, mCallback3)
        }
        // The same edit-mode value sets the label and is passed to bindVisible for mboundView2, so
        // both always agree.
        if ((dirtyFlags and 11L) != 0L) {
            TextViewBindingAdapter.setText(mboundView1, vmEditJavaLangObjectNullVmEditGetValue)
            ViewUtils.bindVisible(mboundView2, vmEditGetValue)
        }
    }

    /**
     * sourceId is the number each ClickCallback was built with in the constructor.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val vm = this.mVm
                if (vm != null) {
                    val editMode = vm.editMode
                    // A null value counts as false, so the first tap enters edit mode.
                    editMode.value = !(editMode.value ?: false)
                }
            }
            2 -> {
                val page = this.mPage
                // The selection comes from page.vm, not from this binding's mVm. Nothing happens
                // when there is no page or the selection is empty.
                if (page != null) {
                    val currentSelected = page.vm.selectList.value ?: emptyList()
                    if (currentSelected.isNotEmpty()) {
                        currentSelected.forEach { item ->
                            val sourceFile = File(item.path)
                            // Files that no longer exist are skipped. When position is 3, the
                            // text.txt in the same folder as each file is removed as well.
                            if (sourceFile.exists()) sourceFile.delete()
                            //  如果是消息删除相关的 txt
                            if (page.vm.position.value != null && page.vm.position.value == 3) {
                                val parentDir = sourceFile.parentFile
                                val textFile = File(parentDir, "text.txt")
                                if (textFile.exists()) textFile.delete()
                            }
                        }
                        // Selection and edit mode are reset before reloading, so the rebuilt list
                        // starts with nothing checked.
                        page.vm.selectList.value = emptyList()
                        page.vm.editMode.value = false
                        // 重新加载对应 tab
                        when (page.vm.position.value) {
                            0 -> {
                                val supportedExtensions =
                                    setOf("jpg", "jpeg", "png", "webp", "gif", "bmp", "heic")
                                page.vm.imageItems.postValue(
                                    page.vm.listFilesWithExtensions("Pictures", supportedExtensions)
                                )
                            }

                            1 -> {
                                val video = setOf("mp4")
                                page.vm.videoItems.postValue(
                                    page.vm.listFilesWithExtensions("Video", video)
                                )
                            }

                            2 -> {
                                val music = setOf("mp3")
                                page.vm.audioItems.postValue(
                                    page.vm.listFilesWithExtensions("Music", music)
                                )
                            }

                            3 -> {
                                page.vm.messageItems.postValue(
                                    page.vm.loadMessageBackups()
                                )
                            }
                        }
                    }
                }
            }

            3 -> {
                val page = this.mPage
                if (page != null) {
                    val currentSelected = page.vm.selectList.value ?: emptyList()
                    if (currentSelected.isNotEmpty()) {
                        // A null tab index is treated as 0, the image tab.
                        val type = page.vm.position.value ?: 0
                        // Only message export needs the Export folder under the app's external
                        // files directory, which is created on first use. Other tabs leave it
                        // null.
                        val cacheDir = if (type == 3) {
                            File(page.requireContext().getExternalFilesDir(null), "Export").apply {
                                if (!exists()) mkdirs()
                            }
                        } else null

                        currentSelected.forEach { item ->
                            val sourceFile = File(item.path)
                            // Missing files are skipped. The rest go to saveToMediaStore under a
                            // ChatRecordBackup subfolder of the media directory that matches the
                            // tab.
                            if (sourceFile.exists()) {
                                when (type) {
                                    0 -> {
                                        page.saveToMediaStore(
                                            sourceFile,
                                            MyBackupFragment.getMimeType(sourceFile),
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            Environment.DIRECTORY_PICTURES + "/ChatRecordBackup",
                                            sourceFile.name
                                        )
                                    }

                                    1 -> {
                                        page.saveToMediaStore(
                                            sourceFile,
                                            MyBackupFragment.getMimeType(sourceFile),
                                            MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            Environment.DIRECTORY_MOVIES + "/ChatRecordBackup",
                                            sourceFile.name
                                        )
                                    }

                                    2 -> {
                                        page.saveToMediaStore(
                                            sourceFile,
                                            MyBackupFragment.getMimeType(sourceFile),
                                            MediaStore.Audio.Media.EXTERNAL_CONTENT_URI,
                                            Environment.DIRECTORY_MUSIC + "/ChatRecordBackup",
                                            sourceFile.name
                                        )
                                    }

                                    3 -> {
                                        val parentDir = sourceFile.parentFile
                                        val dirName = parentDir?.name
                                        // The copy takes its folder's name: a file at
                                        // …/abc123/img.png is saved as abc123.png. The original
                                        // name is kept only when there is no parent.
                                        val newName =
                                            if (dirName != null) "$dirName.${sourceFile.extension}" else sourceFile.name
                                        page.saveToMediaStore(
                                            sourceFile,
                                            MyBackupFragment.getMimeType(sourceFile),
                                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                                            Environment.DIRECTORY_PICTURES + "/ChatRecordBackup/Message",
                                            newName
                                        )

                                        // 处理 txt 文件
                                        val textFile = File(sourceFile.parentFile, "text.txt")
                                        if (textFile.exists() && cacheDir != null) {
                                            // The text copy takes the folder name like the image,
                                            // e.g. "abc123.txt"; overwrite is on, so an existing
                                            // file of that name is replaced.
                                            val destTxt = File(cacheDir, (dirName ?: sourceFile.nameWithoutExtension) + ".txt")
                                            textFile.copyTo(destTxt, true)
                                        }
                                    }
                                }
                            }
                        }
                        // The toast is shown once after the loop, and then selection and edit mode
                        // are cleared as they are after a delete.
                        Toasts.show(page, "导出成功")
                        page.vm.selectList.value = emptyList()
                        page.vm.editMode.value = false
                    }
                }
            }
        }
    }
}
