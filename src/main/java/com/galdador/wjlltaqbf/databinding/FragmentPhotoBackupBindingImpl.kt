/*
 * Binds the photo backup list screen to a PhotoBackupViewModel and a PhotoBackupFragment. Three
 * LiveData fields, isAll, list and num, each set their own dirty bit when they change, beside bits
 * for the two variables and a full invalidate. executeBindings tests masks of these bits to
 * refresh the select-all check, the count text, the list adapter and its data. The two click
 * actions either toggle the selection of every file or start a background backup of the selection
 * behind a progress dialog.
 */
package com.galdador.wjlltaqbf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.google.android.gms.internal.mlkit_vision_common.ProgressDialogs
import com.hfarl.widget.view.Toolbar
import com.hftn.base.base.BaseListAdapter
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUIButton
import com.galdador.wjlltaqbf.data.bean.FileList
import com.galdador.wjlltaqbf.module.backup.BackupSelectedLambda
import com.galdador.wjlltaqbf.module.backup.PhotoBackupViewModel
import com.galdador.wjlltaqbf.module.backup.BooleanFlagSetter
import com.galdador.wjlltaqbf.module.backup.PhotoBackupFragment
import app.resource.ResourceIds
import callback.ClickCallback
import callback.ClickCallbackHandler
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Slot 1 of the mapped array is the RecyclerView and slot 5 the toolbar, and both are passed to
 * the superclass.
 */
class FragmentPhotoBackupBindingImpl : FragmentPhotoBackupBinding, ClickCallbackHandler {
    private val mboundView0: LinearLayout
    private val mboundView2: CheckedTextView
    private val mboundView3: TextView
    private val mboundView4: QMUIButton
    /**
     * mCallback70 carries source id 1 (select all) and mCallback71 carries id 2 (backup).
     */
    private val mCallback70: View.OnClickListener
    private val mCallback71: View.OnClickListener
    /**
     * Bits: 1 is isAll, 2 is list, 4 is num, 8 is vm, 16 is page and 32 is a full invalidate. The
     * starting -1 is replaced by 32 in the constructor.
     */
    private var mDirtyFlags: Long = -1

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts? = null
        private val sViewsWithIds: SparseIntArray = SparseIntArray().apply {
            put(ResourceIds.action_bar, 5)
        }
    }

    constructor(component: DataBindingComponent?, view: View) : this(
        component,
        view,
        ViewDataBinding.mapBindings(
            component,
            view,
            6,
            sIncludes,
            sViewsWithIds
        )
    )

    /**
     * The 3 reserves LiveData slots 0, 1 and 2 for isAll, list and num, matching the ids handled
     * in onFieldChange.
     */
    private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) : super(
        component,
        view,
        3,
        os[5] as Toolbar,
        os[1] as RecyclerView
    ) {
        this.mboundView0 = os[0] as LinearLayout
        this.mboundView0.setTag(null)
        this.mboundView2 = os[2] as CheckedTextView
        this.mboundView2.setTag(null)
        this.mboundView3 = os[3] as TextView
        this.mboundView3.setTag(null)
        this.mboundView4 = os[4] as QMUIButton
        this.mboundView4.setTag(null)
        this.recyclerView.setTag(null)
        setRootTag(view)
        this.mCallback70 = ClickCallback(this, 1)
        this.mCallback71 = ClickCallback(this, 2)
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
            // 32 is inside every mask that executeBindings tests, so one invalidate refreshes
            // every view and attaches the click listeners.
            this.mDirtyFlags = 32
        }
        requestRebind()
    }

    @Suppress("UNCHECKED_CAST")
    override fun onFieldChange(localFieldId: Int, `object`: Any, fieldId: Int): Boolean {
        // The local field id is the slot passed to updateLiveDataRegistration: 0 is isAll, 1 is
        // list and 2 is num. Field id 0 in each handler means the value changed.
        when (localFieldId) {
            0 -> return onChangeVmIsAll(`object` as MutableLiveData<Boolean?>, fieldId)
            1 -> return onChangeVmList(`object` as MutableLiveData<List<FileList>?>, fieldId)
            2 -> return onChangeVmNum(`object` as MutableLiveData<Int?>, fieldId)
            else -> return false
        }
    }

    private fun onChangeVmIsAll(vmIsAll: MutableLiveData<Boolean?>, fieldId: Int): Boolean {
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

    private fun onChangeVmList(vmList: MutableLiveData<List<FileList>?>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 2L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    private fun onChangeVmNum(vmNum: MutableLiveData<Int?>, fieldId: Int): Boolean {
        when (fieldId) {
            0 -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 4L
                }
                return true
            }
            else -> {
                return false
            }
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        when (variableId) {
            25 -> setVm(variable as PhotoBackupViewModel?)
            13 -> setPage(variable as PhotoBackupFragment?)
            else -> return false
        }
        return true
    }

    /**
     * Bit 8 is in the masks for isAll, list and num, so a new view model re-registers all three
     * LiveData fields.
     */
    override fun setVm(vm: PhotoBackupViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 8L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * Bit 16 appears only in mask 48, so a new page only swaps the adapter.
     */
    override fun setPage(page: PhotoBackupFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 16L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun executeBindings() {
        var dirtyFlags: Long
        var vmIsAllGetValue = false
        var vmListGetValue: List<FileList>?
        var vmNumGetValue: Int?
        var strBuilderToString: String? = null
        // Flags are read and zeroed under one lock, so changes made during the pass are kept for
        // the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0L
        }
        val vm: PhotoBackupViewModel? = this.mVm
        val page: PhotoBackupFragment? = this.mPage
        // Mask 47 is every bit except 16. Each inner mask adds 8 and 32 to one field bit: 41 =
        // 1+8+32 for isAll, 42 for list and 44 for num.
        if ((dirtyFlags and 47L) != 0L) {
            if ((dirtyFlags and 41L) != 0L) {
                val vmIsAll = vm?.isAll
                updateLiveDataRegistration(0, vmIsAll)
                vmIsAllGetValue = ViewDataBinding.safeUnbox(vmIsAll?.value)
            }
            if ((dirtyFlags and 42L) != 0L) {
                val vmList = vm?.list
                updateLiveDataRegistration(1, vmList)
                vmListGetValue = vmList?.value
            } else {
                vmListGetValue = null
            }
            if ((dirtyFlags and 44L) != 0L) {
                val vmNum = vm?.num
                updateLiveDataRegistration(2, vmNum)
                vmNumGetValue = vmNum?.value
                // Example: num 3 gives the text 已选择3个.
                strBuilderToString = StringBuilder().append("已选择")
                    .append(vmNumGetValue)
                    .append("个")
                    .toString()
            }
        } else {
            vmListGetValue = null
        }
        // The adapter comes from page.lazyHelper and is read only when the page changed or on a
        // full invalidate. With no page it is null.
        val lazyHelper: BaseListAdapter? = if ((dirtyFlags and 48L) != 0L && page != null) {
            page.lazyHelper.value
        } else {
            null
        }
        if ((dirtyFlags and 41L) != 0L) {
            this.mboundView2.setChecked(vmIsAllGetValue)
        }
        if ((dirtyFlags and 32L) != 0L) {
            ViewUtils.bindClick(this.mboundView2, this.mCallback70)
            ViewUtils.bindClick(this.mboundView4, this.mCallback71)
        }
        if ((dirtyFlags and 44L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, strBuilderToString)
        }
        if ((dirtyFlags and 48L) != 0L) {
            this.recyclerView.setAdapter(lazyHelper)
        }
        if ((dirtyFlags and 42L) != 0L) {
            ViewUtils.bindList(this.recyclerView, 0, vmListGetValue, null, null, null)
        }
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            // The fragment's viewModel is used, not mVm. When isAll is true the selection is
            // emptied. Otherwise the files of every FileList group are flattened into it, so
            // groups of 3 and 2 files select 5.
            1 -> {
                val vm = this.mPage
                if (vm != null) {
                    if (vm.viewModel.isAll.value == true) {
                        vm.viewModel.selectList.value = emptyList()
                    } else {
                        // 把所有 files 合并到一个 list
                        vm.viewModel.selectList.value = vm.viewModel.list.value!!
                            .flatMap { it.files }
                    }
                }
            }

            2 -> {
                val page = this.mPage
                if (page != null) {
                    val currentSelected = page.viewModel.selectList.value ?: emptyList()
                    // Nothing happens when there is no page or the selection is empty.
                    if (currentSelected.isNotEmpty()) {
                        // One BooleanRef is given both to the dialog's BooleanFlagSetter and to
                        // the background lambda, so both work on the same flag.
                        val isSuccess = Ref.BooleanRef()
                        val dialog = ProgressDialogs.showRecognize(
                            page.requireActivity(),
                            page.viewLifecycleOwner,
                            0,
                            BooleanFlagSetter(isSuccess, 1)
                        )
                        // The backup runs on Dispatchers.IO in the fragment's lifecycleScope, so
                        // it is cancelled when that lifecycle is destroyed. The dialog is passed
                        // in with the page and the selection.
                        page.lifecycleScope.launch(
                            Dispatchers.IO,
                            block = { BackupSelectedLambda(isSuccess, page, currentSelected, dialog).invoke() }
                        )
                    }
                }
            }
        }
    }
}
