/*
 * Binds the views of a watermark-editing screen to a StitchViewModel and sends their clicks back
 * to the fragment and the view model. Setters and live-data change callbacks only OR bits into
 * mDirtyFlags and request a rebind. executeBindings later takes and clears those bits under the
 * lock and reapplies just the views whose masks they hit. Each of the seven live-data slots has
 * its own bit, the vm, click listener and page variables add three more, and 0x400 means
 * everything. Clicks arrive as numbered sources in _internalCallbackOnClick, and the values they
 * toggle there feed back into the same dirty-flag cycle.
 */
package com.galdador.wjlltaqbf.databinding

import android.os.Build
import android.util.SparseIntArray
import android.view.View
import android.widget.CheckedTextView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.SeekBar
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.InverseBindingListener
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.SeekBarBindingAdapter
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.google.android.gms.internal.mlkit_vision_common.Permissions
import com.hftn.base.base.OnItemClickListener
import com.hftn.base.util.ViewUtils
import com.galdador.wjlltaqbf.BR
import com.galdador.app.module.tools.picture.DismissCallback
import com.galdador.app.module.tools.picture.PictureWatermarkFragment
import com.galdador.app.module.tools.picture.StitchViewModel
import com.galdador.app.module.tools.picture.WatermarkFragmentAction
import com.galdador.wjlltaqbf.view.WatermarkStickerView
import palette.ColorPalette
import app.resource.LayoutIds
import app.resource.ResourceIds

class FragmentPictureWatermarkBindingImpl : FragmentPictureWatermarkBinding, ClickCallbackHandler {

    /**
     * Bit 0x200 appears in none of executeBindings' masks, so a new page never redraws a view; the
     * page is only read when a click arrives.
     */
    override fun setPage(page: PictureWatermarkFragment?) {
        this.mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x200L
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    /**
     * Bit 0x80 is part of every live-data mask, so a new vm makes the next rebind re-read and
     * re-register all seven live-data fields.
     */
    override fun setVm(vm: StitchViewModel?) {
        this.mVm = vm
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x80L
        }
        notifyPropertyChanged(25)
        super.requestRebind()
    }

    /**
     * Bit 0x100 only reaches the 0x590 mask, so a new listener rebuilds the colour list and
     * nothing else.
     */
    override fun setOnItemClick(onItemClick: OnItemClickListener?) {
        this.mOnItemClick = onItemClick
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x100L
        }
        notifyPropertyChanged(12)
        super.requestRebind()
    }

    /**
     * Sends a variable id to its setter (25 vm, 12 click listener, 13 page); false tells the
     * caller that this binding holds no variable with that id.
     */
    override fun setVariable(variableId: Int, value: Any?): Boolean {
        when {
            25 == variableId -> {
                setVm(value as StitchViewModel?)
            }
            12 == variableId -> {
                setOnItemClick(value as OnItemClickListener?)
            }
            13 == variableId -> {
                setPage(value as PictureWatermarkFragment?)
            }
            else -> return false
        }
        return true
    }

    /**
     * mapBindings walks the inflated tree into 13 slots, found by the tags on bound views and by
     * sViewsWithIds for the two id-only views at 11 and 12.
     */
    constructor(bindingComponent: DataBindingComponent?, root: View): this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds))
    /**
     * The 7 passed up is the number of live-data slots that onFieldChange handles, 0 to 6; the six
     * views after it fill the base class's view fields.
     */
    private constructor(bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>) : super(bindingComponent, root, 7
            , bindings[12] as EditText
            , bindings[2] as ImageView
            , bindings[7] as RecyclerView
            , bindings[6] as SeekBar
            , bindings[5] as SeekBar
            , bindings[11] as WatermarkStickerView
            ){
        this.mboundView0 = bindings[0] as LinearLayout
        // The binding tag is only needed while the tree is mapped, so each bound view's tag is
        // cleared once its slot is filled.
        this.mboundView0.setTag(null)
        this.mboundView1 = bindings[1] as TextView
        this.mboundView1.setTag(null)
        this.mboundView10 = bindings[10] as TextView
        this.mboundView10.setTag(null)
        this.mboundView3 = bindings[3] as EditText
        this.mboundView3.setTag(null)
        this.mboundView4 = bindings[4] as CheckedTextView
        this.mboundView4.setTag(null)
        this.mboundView8 = bindings[8] as LinearLayout
        this.mboundView8.setTag(null)
        this.mboundView9 = bindings[9] as ImageView
        this.mboundView9.setTag(null)
        this.photoView.setTag(null)
        this.recyclerViewColor.setTag(null)
        this.sbAlpha.setTag(null)
        this.sbSize.setTag(null)
        setRootTag(root)
        // listeners
        mCallback42 = ClickCallback(this, 3)
        // Source numbers 1, 2 and 3 are the cases in _internalCallbackOnClick; executeBindings
        // attaches callback 40 to mboundView1, 41 to mboundView4 and 42 to mboundView8.
        mCallback40 = ClickCallback(this, 1)
        mCallback41 = ClickCallback(this, 2)
        // Marks a full rebind, so the first executeBindings also attaches the click, text and
        // seek-bar listeners that only the 0x400 branch sets up.
        invalidateAll()
    }

    override fun invalidateAll() {
        // 0x400 forces every binding to be applied again
        synchronized(this) {
                // This assigns rather than ORs; 0x400 is inside every mask, so the bits it
                // replaces are still covered.
                mDirtyFlags = 0x400L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * localFieldId is the slot number given to updateLiveDataRegistration, and each handler turns
     * a change into that slot's dirty bit. Example: a change to tiled arrives as slot 1 and sets
     * 0x2, and the next rebind updates mboundView4 through the 0x482 mask.
     */
    override fun onFieldChange(localFieldId: Int, localFieldObj: Any?, fieldId: Int): Boolean {
        return when (localFieldId) {
            0 -> onChangeVmInput((localFieldObj as MutableLiveData<String>), fieldId)
            1 -> onChangeVmTiled((localFieldObj as MutableLiveData<Boolean>), fieldId)
            2 -> onChangeVmTextSize((localFieldObj as MutableLiveData<Int>), fieldId)
            3 -> onChangeVmTextAlpha((localFieldObj as MutableLiveData<Int>), fieldId)
            4 -> onChangeVmList((localFieldObj as MutableLiveData<List<Int>>), fieldId)
            5 -> onChangeVmFilePath((localFieldObj as MutableLiveData<String>), fieldId)
            6 -> onChangeVmColor((localFieldObj as MutableLiveData<Boolean>), fieldId)
            else -> false
        }
    }
    /**
     * Any fieldId other than BR._all returns false and schedules nothing; the six handlers below
     * follow the same pattern with bits 0x2 to 0x40.
     */
    private fun onChangeVmInput(VmInput: MutableLiveData<String>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmTiled(VmTiled: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x2L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmTextSize(VmTextSize: MutableLiveData<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x4L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmTextAlpha(VmTextAlpha: MutableLiveData<Int>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x8L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmList(VmList: MutableLiveData<List<Int>>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x10L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmFilePath(VmFilePath: MutableLiveData<String>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x20L
                }
                return true
            }
        }
        return false
    }
    private fun onChangeVmColor(VmColor: MutableLiveData<Boolean>, fieldId: Int): Boolean {
        when (fieldId) {
            BR._all -> {
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x40L
                }
                return true
            }
        }
        return false
    }

    /**
     * Copies and clears the flags under the lock, so a change made during the rebind sets fresh
     * bits for the next pass. Each mask is the slot bit plus 0x80 (vm) and 0x400 (all); for
     * example 0x481 = 0x400 | 0x80 | 0x1 for the input text.
     */
    override fun executeBindings() {
        var dirtyFlags = 0L
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val vm = mVm
        val onItemClick = mOnItemClick
        var vmInput: String? = null
        var vmTiledGetValueSafeUnbox = false
        var vmColumnCountGetValueSafeUnbox = 0
        var vmQualityGetValueSafeUnbox = 0
        var vmListGetValue: List<Int>? = null
        // filterMap is read directly and not observed, so it only refreshes when the list, vm or
        // click-listener bits hit the 0x590 mask.
        val vmFilterMap = if ((dirtyFlags and 0x590L) != 0L) vm?.filterMap else null
        var vmFilePathGetValue: String? = null
        var androidXDatabindingViewDataBindingSafeUnboxVmColorGetValueVmColorStringSDialogB: String? = null
        var vmColorAndroidXDatabindingViewDataBindingSafeUnboxVmColorGetValueVmColorFloat0Int180 = 0
        if ((dirtyFlags and 0x481L) != 0L) {
            val inputText = vm?.inputText
            // Registering a null LiveData, which happens when vm is null, removes the observer on
            // slot 0, so an old view model no longer drives this view.
            updateLiveDataRegistration(0, inputText)
            vmInput = inputText?.value
        }
        if ((dirtyFlags and 0x482L) != 0L) {
            val tiled = vm?.tiled
            updateLiveDataRegistration(1, tiled)
            // safeUnbox turns a null value into false, and into 0 for the Int slots below.
            vmTiledGetValueSafeUnbox = ViewDataBinding.safeUnbox(tiled?.value)
        }
        if ((dirtyFlags and 0x484L) != 0L) {
            val columnCount = vm?.columnCount
            updateLiveDataRegistration(2, columnCount)
            vmColumnCountGetValueSafeUnbox = ViewDataBinding.safeUnbox(columnCount?.value)
        }
        if ((dirtyFlags and 0x488L) != 0L) {
            val quality = vm?.quality
            updateLiveDataRegistration(3, quality)
            vmQualityGetValueSafeUnbox = ViewDataBinding.safeUnbox(quality?.value)
        }
        // 0x590 includes 0x100, so the list is also rebuilt when the click listener changes.
        if ((dirtyFlags and 0x590L) != 0L) {
            val gridList = vm?.gridList
            updateLiveDataRegistration(4, gridList)
            vmListGetValue = gridList?.value
        }
        if ((dirtyFlags and 0x4a0L) != 0L) {
            val filePath = vm?.filePath
            updateLiveDataRegistration(5, filePath)
            vmFilePathGetValue = filePath?.value
        }
        if ((dirtyFlags and 0x4c0L) != 0L) {
            val color = vm?.color
            updateLiveDataRegistration(6, color)
            val vmColor = ViewDataBinding.safeUnbox(color?.value)
            if (vmColor) {
                dirtyFlags = dirtyFlags or 0x5000L
            } else {
                dirtyFlags = dirtyFlags or 0x2800L
            }
            // The label text and the arrow rotation both follow the color flag: true gives the
            // first label and 180 degrees, while false or null gives the second label and 0.
            androidXDatabindingViewDataBindingSafeUnboxVmColorGetValueVmColorStringSDialogB = if (vmColor) "收起" else "展开"
            vmColorAndroidXDatabindingViewDataBindingSafeUnboxVmColorGetValueVmColorFloat0Int180 = if (vmColor) 180 else 0
        }
        // Listeners are attached only on a full rebind, from the constructor's invalidateAll or a
        // later one, because they do not depend on any variable.
        if ((dirtyFlags and 0x400L) != 0L) {
            ViewUtils.bindClick(this.mboundView1, mCallback40)
            // Text edits are reported through mboundView3androidTextAttrChanged, and the two
            // seek-bar listeners below report progress through their own InverseBindingListener
            // fields.
            TextViewBindingAdapter.setTextWatcher(this.mboundView3, null, null, null, mboundView3androidTextAttrChanged)
            ViewUtils.bindClick(this.mboundView4, mCallback41)
            ViewUtils.bindClick(this.mboundView8, mCallback42)
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbAlpha, null, null, null, sbAlphaandroidProgressAttrChanged)
            SeekBarBindingAdapter.setOnSeekBarChangeListener(this.sbSize, null, null, null, sbSizeandroidProgressAttrChanged)
        }
        if ((dirtyFlags and 0x4c0L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView10, androidXDatabindingViewDataBindingSafeUnboxVmColorGetValueVmColorStringSDialogB)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
                this.mboundView9.rotation = vmColorAndroidXDatabindingViewDataBindingSafeUnboxVmColorGetValueVmColorFloat0Int180.toFloat()
            }
        }
        if ((dirtyFlags and 0x481L) != 0L) {
            TextViewBindingAdapter.setText(this.mboundView3, vmInput)
        }
        if ((dirtyFlags and 0x482L) != 0L) {
            this.mboundView4.setChecked(vmTiledGetValueSafeUnbox)
        }
        if ((dirtyFlags and 0x4a0L) != 0L) {
            val pageImg = this.photoView
            // A null path clears the image, so the previous picture is not left on screen.
            if (vmFilePathGetValue != null) {
                ((Glide.with(pageImg).load(vmFilePathGetValue).placeholder(null) as RequestBuilder<*>).dontAnimate() as RequestBuilder<*>).into(pageImg)
            } else {
                pageImg.setImageDrawable(null)
            }
        }
        if ((dirtyFlags and 0x590L) != 0L) {
            // The list and filterMap are both read under the 0x590 mask, so they come from the
            // same vm.
            ViewUtils.setupColorList(this.recyclerViewColor, LayoutIds.item_color, vmListGetValue, vmFilterMap, onItemClick, null)
        }
        if ((dirtyFlags and 0x488L) != 0L) {
            // sbAlpha takes its progress from vm.quality (slot 3), and sbSize below takes its
            // progress from vm.columnCount (slot 2).
            SeekBarBindingAdapter.setProgress(this.sbAlpha, vmQualityGetValueSafeUnbox)
        }
        if ((dirtyFlags and 0x484L) != 0L) {
            SeekBarBindingAdapter.setProgress(this.sbSize, vmColumnCountGetValueSafeUnbox)
        }
    }

    /**
     * sourceId is the number each ClickCallback got in the constructor; a null page or vm makes
     * the matching click do nothing.
     */
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        when (sourceId) {
            1 -> {
                val page = mPage
                if (page != null) {
                    // The action is handed to the permission request inside a DismissCallback, and
                    // each branch passes a different second argument.
                    val action = WatermarkFragmentAction(page, 0)
                    // Android 11+ needs all-files access instead of plain storage write access
                    if (Build.VERSION.SDK_INT >= 30) {
                        val context = page.requireContext()
                        Permissions.request(context, "android.permission.MANAGE_EXTERNAL_STORAGE", DismissCallback(action, 0))
                    } else {
                        val context = page.requireContext()
                        Permissions.request(context, "android.permission.WRITE_EXTERNAL_STORAGE", DismissCallback(action, 1))
                    }
                }
            }

            2 -> {
                val page = mPage
                if (page != null) {
                    // This reads page.viewModel rather than mVm, and a null value counts as false,
                    // so the first tap sets tiled to true and the slot-1 observer then checks
                    // mboundView4.
                    val tiled = page.viewModel.tiled
                    val isTiled = page.viewModel.tiled.value
                    tiled.value = !(isTiled ?: false)
                }
            }

            3 -> {
                val vm = mVm
                if (vm != null) {
                    val vmValue = vm.color
                    val vmColorGetValue = vmValue.value
                    // Toggles color with null counted as false, then picks the palette: true puts
                    // all of ColorPalette.COLORS in the list and false only its first six. Both
                    // writes come back through slots 6 and 4 and redraw the label, the arrow and
                    // the colour list.
                    vmValue.value = !(vmColorGetValue ?: false)
                    val vmColorValueBooleanTrue = vmValue.value == true
                    val vmGridList = vm.gridList
                    if (vmColorValueBooleanTrue) {
                        vmGridList.setValue(ColorPalette.COLORS)
                    } else {
                        vmGridList.setValue(ColorPalette.COLORS.take(6))
                    }
                }
            }
        }
    }
    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?
        init {
        // Only two views are found by id rather than by binding tag; 11 and 12 are the slots the
        // constructor casts to WatermarkStickerView and EditText.
        sIncludes = null
        sViewsWithIds = SparseIntArray()
            sViewsWithIds.put(ResourceIds.watermark_view, 11)
            sViewsWithIds.put(ResourceIds.et_sticker_input, 12)
        }

        /**
         * Gives code outside this class access to the input EditText, which is private here.
         */
        @JvmStatic
        fun getInputEditText(binding: FragmentPictureWatermarkBindingImpl): EditText {
            return binding.mboundView3
        }
    }
    // fields
    private val mboundView3androidTextAttrChanged: InverseBindingListener = PictureWatermarkInverseBindingListener(this, 0)
    private val sbAlphaandroidProgressAttrChanged: InverseBindingListener = PictureWatermarkInverseBindingListener(this, 1)
    private val sbSizeandroidProgressAttrChanged: InverseBindingListener = PictureWatermarkInverseBindingListener(this, 2)
    /**
     * Starts with all bits set; the constructor then replaces the value with 0x400 through
     * invalidateAll.
     */
    private var mDirtyFlags: Long = -0x1L
    private val mboundView0: LinearLayout
    private val mboundView1: TextView
    private val mboundView10: TextView
    private val mboundView3: EditText
    private val mboundView4: CheckedTextView
    private val mboundView8: LinearLayout
    private val mboundView9: ImageView
    // listeners
    private val mCallback42: View.OnClickListener
    private val mCallback40: View.OnClickListener
    private val mCallback41: View.OnClickListener
}
