/*
 * Binds a backup screen's views to a BackupSelectionViewModel, a BackupFragment page and an
 * item-click listener, and sends three view clicks back to the page. Setters record dirty bits
 * under a lock and request a rebind. executeBindings snapshots and clears those bits, then
 * refreshes only the views whose inputs changed. The vm's select and list LiveData are observed as
 * local fields 0 and 1, so onFieldChange marks their bits and the next pass redraws the list, the
 * visibility of the two panels and the button background.
 */
package com.galdador.wjlltaqbf.databinding

import android.app.Dialog
import android.graphics.drawable.Drawable
import android.util.SparseIntArray
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.ViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import app.resource.DrawableIds
import app.resource.LayoutIds
import com.google.android.gms.internal.mlkit_vision_common.Toasts
import com.google.android.gms.internal.mlkit_vision_common.ProgressDialogs
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.hftn.base.base.OnItemClickListener
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.module.backup.BackupFragment
import com.galdador.wjlltaqbf.module.backup.BackupSelectionViewModel
import com.galdador.wjlltaqbf.module.backup.BackupTask
import com.galdador.wjlltaqbf.module.backup.BackupToggleHandler
import com.galdador.wjlltaqbf.module.backup.BooleanFlagSetter
import com.galdador.wjlltaqbf.module.tools.date.DateDialogClickListener
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The 2 passed up is the number of observed local fields, matching the select and list LiveData
 * slots. The primary constructor reads views from the array that mapBindings filled.
 */
class FragmentBackupBindingImpl private constructor(
    bindingComponent: DataBindingComponent?,
    root: View,
    bindings: Array<Any?>,
) : FragmentBackupBinding(bindingComponent, root, 2), ClickCallbackHandler {
    companion object {
        /**
         * There are no included layouts and no id-only views, so mapBindings collects just the six
         * tagged views at indices 0 through 5.
         */
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null

        private val sViewsWithIds: SparseIntArray? = null
    }

    private val mboundView0: LinearLayout

    private val mboundView1: TextView

    private val mboundView2: RecyclerView

    private val mboundView3: LinearLayout

    private val mboundView4: QMUIButton

    private val mboundView5: TextView

    /**
     * Each ClickCallback carries a source id (67 is 2, 68 is 3, 66 is 1) that selects a branch of
     * _internalCallbackOnClick.
     */
    private val mCallback67: View.OnClickListener?

    private val mCallback68: View.OnClickListener?

    private val mCallback66: View.OnClickListener?

    // Dirty bits: 1 vm.select, 2 vm.list, 4 vm, 8 page, 16 onItemClick, 32 full rebind.
    private var mDirtyFlags: Long = -1

    /**
     * Maps the root's six tagged views into the array that the private constructor reads by index.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent, root, ViewDataBinding.mapBindings(
            bindingComponent, root, 6, sIncludes, sViewsWithIds
        )
    )

    init {
        // Each view is captured by index and its binding tag is cleared. setRootTag then ties this
        // binding to the root.
        mboundView0 = bindings[0] as LinearLayout
        mboundView0.tag = null
        mboundView1 = bindings[1] as TextView
        mboundView1.tag = null
        mboundView2 = bindings[2] as RecyclerView
        mboundView2.tag = null
        mboundView3 = bindings[3] as LinearLayout
        mboundView3.tag = null
        mboundView4 = bindings[4] as QMUIButton
        mboundView4.tag = null
        mboundView5 = bindings[5] as TextView
        mboundView5.tag = null
        setRootTag(root)
        mCallback67 = ClickCallback(
            this,
            2
        )
        mCallback68 = ClickCallback(
            this,
            3
        )
        mCallback66 = ClickCallback(
            this,
            1
        )
        // Leaves only the full-rebind bit set, so the first pass attaches the listeners and
        // evaluates every expression.
        invalidateAll()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // True while any bit is set, which includes the time right after construction.
            return mDirtyFlags != 0L
        }
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Assigns the value rather than ORing it in. Bit 32 alone is enough because every mask
            // in executeBindings includes it.
            mDirtyFlags = 32
        }
        requestRebind()
    }

    override fun setVariable(
        variableId: Int,
        variable: Any?,
    ): Boolean {
        // Unknown ids return false, so the caller learns that this binding has no such variable.
        when (variableId) {
            25 -> {
                setVm(variable as BackupSelectionViewModel?)
                return true
            }
            13 -> {
                setPage(variable as BackupFragment?)
                return true
            }
            12 -> {
                setOnItemClick(variable as OnItemClickListener?)
                return true
            }
            else -> return false
        }
    }

    override fun setVm(bundle: BackupSelectionViewModel?) {
        this.mVm = bundle
        synchronized(this) {
            // Bit 4 is in the masks 54, 38 and 37, so a new vm re-registers both LiveData and
            // redraws every view that depends on the vm.
            mDirtyFlags = mDirtyFlags or 4
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    override fun setPage(listener: BackupFragment?) {
        this.mPage = listener
        synchronized(this) {
            // Bit 8 is in no mask of executeBindings, because the page is read only while handling
            // a click.
            mDirtyFlags = mDirtyFlags or 8
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun setOnItemClick(managerGetter: OnItemClickListener?) {
        this.mOnItemClick = managerGetter
        synchronized(this) {
            // Bit 16 is only in mask 54, so only the list binding reruns with the new listener.
            mDirtyFlags = mDirtyFlags or 16
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var drawableFromResource: Drawable? = null
        var androidxDatabindingViewDataBindingSafeUnboxVmListGetValue: List<FileBackup>? = null
        var componentCallbacks: Map<*, *>? = null
        var listEmpty = false
        var notBoolean = false
        // Snapshot and clear under the lock. A change that arrives during binding sets fresh bits
        // for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = this.mVm
        val managerGetter = this.mOnItemClick
        // 55 is 32|16|4|2|1, the union of every mask below except 32 alone. When only bit 8 is
        // set, nothing here runs.
        if (dirtyFlags and 55 != 0L) {
            if (dirtyFlags and 54 != 0L) {
                if (vm != null) {
                    // liveDataByKey is fetched only for a non-null vm and is passed straight to
                    // bindItems.
                    componentCallbacks = vm.liveDataByKey
                }
                val androidxLifecycleLiveDataVmList = vm?.list
                // Slot 1 observes the list. When vm is null, null is passed, which drops the
                // previous registration.
                updateLiveDataRegistration(1, androidxLifecycleLiveDataVmList)
                androidxDatabindingViewDataBindingSafeUnboxVmListGetValue =
                    androidxLifecycleLiveDataVmList?.value
                if (dirtyFlags and 38 != 0L) {
                    // A null list counts as not empty: listEmpty is false and notBoolean is true,
                    // so mboundView3 is hidden and mboundView5 is shown. An empty list gives the
                    // reverse.
                    listEmpty = androidxDatabindingViewDataBindingSafeUnboxVmListGetValue?.isEmpty() ?: false
                    notBoolean = !listEmpty
                }
            }
            if (dirtyFlags and 37 != 0L) {
                val androidxLifecycleLiveDataVmSelect = vm?.select
                // Slot 0 observes the selection and ties its changes to bit 1.
                updateLiveDataRegistration(0, androidxLifecycleLiveDataVmSelect)
                val androidxDatabindingViewDataBindingSafeUnboxVmSelectGetValue =
                    androidxLifecycleLiveDataVmSelect?.value == null
                if (dirtyFlags and 37 != 0L) {
                    dirtyFlags = if (androidxDatabindingViewDataBindingSafeUnboxVmSelectGetValue) {
                        dirtyFlags or 128
                    } else {
                        dirtyFlags or 64
                    }
                }
                // A null selection picks shape_button_false, and any selection picks
                // shape_button_true.
                drawableFromResource = AppCompatResources.getDrawable(
                    mboundView5.context,
                    if (androidxDatabindingViewDataBindingSafeUnboxVmSelectGetValue) DrawableIds.shape_button_false else DrawableIds.shape_button_true
                )
            }
        }
        if (dirtyFlags and 32 != 0L) {
            // The listeners are attached only on a full rebind, because the callback objects are
            // fixed in init.
            ViewUtils.setClickListener(mboundView1, mCallback66)
            ViewUtils.setClickListener(mboundView4, mCallback67)
            ViewUtils.setClickListener(mboundView5, mCallback68)
        }
        if (dirtyFlags and 54 != 0L) {
            // Reruns when the list, the vm or the item listener changes. componentCallbacks stays
            // null when vm is null.
            ViewUtils.bindItems(
                mboundView2,
                LayoutIds.item_file_photo,
                androidxDatabindingViewDataBindingSafeUnboxVmListGetValue,
                componentCallbacks,
                managerGetter,
                null
            )
        }
        if (dirtyFlags and 38 != 0L) {
            // Exactly one of the empty-state container and mboundView5 is visible at any time.
            ViewUtils.setVisible(mboundView3, listEmpty)
            ViewUtils.setVisible(mboundView5, notBoolean)
        }
        if (dirtyFlags and 37 != 0L) {
            ViewBindingAdapter.setBackground(mboundView5, drawableFromResource)
        }
    }

    private fun onChangeVmSelect(data: MutableLiveData<FileBackup>?, fieldId: Int): Boolean {
        // Only fieldId 0 marks bit 1. Any other id reports no change.
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 1
            return true
        }
    }

    private fun onChangeVmList(data: MutableLiveData<List<FileBackup>?>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 2
            return true
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        `object`: Any?,
        fieldId: Int,
    ): Boolean {
        // localFieldId matches the slot given to updateLiveDataRegistration: 0 is select and 1 is
        // list.
        return when (localFieldId) {
            0 -> {
                onChangeVmSelect(`object` as MutableLiveData<FileBackup>?, fieldId)
            }
            1 -> {
                onChangeVmList(`object` as MutableLiveData<List<FileBackup>?>?, fieldId)
            }
            else -> {
                false
            }
        }
    }

    override fun _internalCallbackOnClick(
        sourceId: Int,
        callbackArg: View,
    ) {
        when (sourceId) {
            1 -> {
                // Branch 1 (mboundView1) shows a full-screen tip dialog over the page's activity.
                // Nothing happens if no page is set.
                val backupFragment = mPage
                backupFragment?.run {
                    requireActivity().run activity@{
                        DialogBackupTipBinding.inflate(layoutInflater).apply dialog@{
                            Dialog(this@activity).apply {
                                setContentView(this@dialog.root)
                                // Touching outside the dialog does not dismiss it. The cancel
                                // view's listener receives this Dialog, tagged 2.
                                setCanceledOnTouchOutside(false)
                                window?.run {
                                    setBackgroundDrawableResource(android.R.color.transparent)
                                    val layoutParams = WindowManager.LayoutParams()
                                    // Copying the current attributes keeps the other window
                                    // settings, so only the size and gravity change.
                                    layoutParams.copyFrom(attributes)
                                    layoutParams.run {
                                        width = ViewGroup.LayoutParams.MATCH_PARENT
                                        height = ViewGroup.LayoutParams.MATCH_PARENT
                                        gravity = Gravity.CENTER
                                    }
                                    attributes = layoutParams
                                }
                                this@dialog.cancel.setOnClickListener(DateDialogClickListener(this, 2))
                                create()
                                show()
                            }
                        }
                    }
                }
            }
            2 -> {
                val backupFragment = mPage
                backupFragment?.run {
                    // Branch 2 (mboundView4) requests READ_MEDIA_IMAGES with a reason text. Two
                    // BackupToggleHandler instances, tagged 0 and 1, are handed over as the
                    // outcome callbacks.
                    Permissions.requestWithReason(
                        requireContext(),
                        "\u4e3a\u4e86\u5b9e\u73b0\u83b7\u53d6\u56fe\u7247\u7684\u529f\u80fd\uff0c\u8bf7\u6388\u4e88\u56fe\u7247\u6743\u9650",
                        listOf("android.permission.READ_MEDIA_IMAGES"),
                        BackupToggleHandler(this, 0),
                        BackupToggleHandler(this, 1)
                    )
                }
            }
            3 -> {
                val backupFragment = mPage
                backupFragment?.run {
                    val fileBackup =
                        backupFragment.viewModel.select.value
                    val path = fileBackup?.path
                    // Without a selected path, a toast is shown and the whole click handler
                    // returns, because run is inline.
                    if (path.isNullOrEmpty()) {
                        Toasts.show(backupFragment, "\u8bf7\u5148\u9009\u62e9\u4e00\u5f20\u56fe\u7247")
                        return
                    }
                    // The same BooleanRef goes to the dialog's BooleanFlagSetter and to
                    // BackupTask, so both work on one shared flag.
                    val isSuccessful = Ref.BooleanRef()
                    requireActivity().run {
                        ProgressDialogs.showRecognize(
                            this,
                            viewLifecycleOwner,
                            1,
                            BooleanFlagSetter(isSuccessful, 0)
                        ).run {
                            // The task runs on the IO dispatcher in the fragment's lifecycleScope
                            // and receives the object that showRecognize returns. fileBackup
                            // cannot be null here, because a non-empty path was read from it.
                            backupFragment.lifecycleScope.launch(Dispatchers.IO) {
                                BackupTask(backupFragment, fileBackup!!, isSuccessful, this@run).run()
                            }
                        }
                    }
                }
            }
        }
    }
}
