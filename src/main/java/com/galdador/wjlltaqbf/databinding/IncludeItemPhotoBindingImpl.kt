/*
 * Binds one photo-category row (icon, title, message) and opens a detail page for that category on
 * click. Each setter stores its value, sets a dirty bit and asks for a rebind, and executeBindings
 * later updates only the views whose bits are set. Type and page set no view: they are read only
 * on click, when the category's photos are grouped by date and sent to the detail page, whose OK
 * result is passed back through the page's parent fragment manager.
 */
package com.galdador.wjlltaqbf.databinding

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import callback.ClickCallback
import callback.ClickCallbackHandler
import com.google.android.gms.internal.mlkit_vision_common.ImageBinding
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.hftn.base.util.ViewUtils
import com.galdador.wjlltaqbf.data.bean.FileBackup
import com.galdador.wjlltaqbf.data.bean.FileList
import com.galdador.wjlltaqbf.data.bean.FilePhoto
import com.galdador.app.module.first.PhotoFragment
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class IncludeItemPhotoBindingImpl : IncludeItemPhotoBinding, ClickCallbackHandler {
    private val rootLayout: ConstraintLayout
    private val clickCallback: View.OnClickListener
    /**
     * Bits are 0x1 icon, 0x2 title, 0x4 type, 0x8 page, 0x10 message and 0x20 full rebind.
     * Starting at -1 sets every bit, so bindings count as pending before the first pass.
     */
    private var mDirtyFlags: Long = -1L
    override fun setIconResId(iconResId: Int?) {
        mIconResId = iconResId
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(4)
        super.requestRebind()
    }

    override fun setTitle(title: String?) {
        mTitle = title
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2
        }
        notifyPropertyChanged(22)
        super.requestRebind()
    }

    override fun setMessage(message: String?) {
        mMessage = message
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x10
        }
        notifyPropertyChanged(8)
        super.requestRebind()
    }

    override fun setType(type: Int?) {
        mType = type
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x4
        }
        notifyPropertyChanged(23)
        super.requestRebind()
    }

    override fun setPage(page: PhotoFragment?) {
        mPage = page
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x8
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so pending bits are replaced by 0x20. Every mask in
            // executeBindings includes 0x20, so all views and the click listener are bound again.
            mDirtyFlags = 0x20L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    /**
     * Routes a binding variable id to its setter and returns false for unknown ids. A value of the
     * wrong type makes the cast throw.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (4 == variableId) {
            setIconResId(variable as Int?)
        } else if (22 == variableId) {
            setTitle(variable as String?)
        } else if (23 == variableId) {
            setType(variable as Int?)
        } else if (13 == variableId) {
            setPage(variable as PhotoFragment?)
        } else if (8 == variableId) {
            setMessage(variable as String?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * The constructor passes 0 observable fields to super, so no field change ever arrives to
     * react to.
     */
    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View) {
        val type = mType
        val page = mPage
        if (page != null) {
            val viewModel = page.viewModel
            // type must be set whenever page is, because a null type throws here. Ids 1 to 4 pick
            // the screenshot, blurry, similar and trash lists; any other id, or a null list value,
            // gives an empty list.
            val list = when (type!!) {
                1 -> {
                    viewModel.screenshotList.value
                }
                2 -> {
                    viewModel.blurryList.value
                }
                3 -> {
                    viewModel.similarList.value
                }
                4 -> {
                    viewModel.trashList.value
                }
                else -> emptyList()
            } ?: emptyList()
            val sdf = SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA)
            val groupedPhotos = mutableMapOf<Long, MutableList<FilePhoto>>()

            // 将照片按日期分组
            list.forEach { photo ->
                val photoDate = photo.date
                // Groups by the exact value of photo.date and keeps list order inside each group.
                // Keys are then sorted newest first, so dates 100, 300, 200 become groups 300,
                // 200, 100, each labelled by formatting the value as milliseconds with sdf.
                groupedPhotos.getOrPut(photoDate) { mutableListOf() }.add(photo)
            }

            // 转换为FileList结构
            val fileList = groupedPhotos.keys.sortedDescending().map { date ->
                FileList(
                    sdf.format(Date(date)),
                    (groupedPhotos[date] ?: emptyList()).map { FileBackup(it.path) }
                )
            }

            // 启动详情页
            // The groups travel as a parcelable list, so the Intent can be sent.
            val bundle = bundleOf("type" to type).apply { putParcelableArrayList("list", ArrayList(fileList)) }
            val context = ContextUtils.contextOf(page)
            val intent = Intent(context, FragmentAttachActivity::class.java)
            bundle.putSerializable("fragmentClass", "com.galdador.app.module.first.PhotoDetailFragment")
            intent.putExtras(bundle)
            // Started for a result: a detail page that changed photos reports "photo_changed"
            // to the overview's own fragment manager, where the overview listens.
            ContextUtils.launchForResult(page, ActivityResultContracts.StartActivityForResult(), intent) {
                // Any result code other than RESULT_OK is dropped. An OK result with no data or
                // extras still sends an empty Bundle, so the listener fires either way.
                if (it.resultCode == Activity.RESULT_OK) page.parentFragmentManager.setFragmentResult("photo_changed", it.data?.extras ?: Bundle())
            }

        }
    }

    companion object {
        @JvmStatic
        private val includes: ViewDataBinding.IncludedLayouts? = null

        @JvmStatic
        private val viewsWithIds: SparseIntArray? = null
    }

    /**
     * bindings holds the four views found by mapBindings: index 0 is the root layout, and 1 to 3
     * are the image and the two texts handed to super.
     */
    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(
        bindingComponent,
        root,
        0,
        bindings[1] as ImageView,
        bindings[3] as TextView,
        bindings[2] as TextView
    ) {
        image.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        textBottom.tag = null
        textTop.tag = null
        setRootTag(root)
        // The listener is created once here but attached to the root only on a full rebind (bit
        // 0x20). Its source id 1 is not read by _internalCallbackOnClick.
        clickCallback = ClickCallback(this, 1)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            4,
            includes,
            viewsWithIds
        )
    )

    /**
     * Flags are read and zeroed under the lock, so a setter called during binding sets bits for a
     * later pass instead of being lost.
     */
    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val iconResId = mIconResId
        val title = mTitle
        val message = mMessage
        // Each view checks its own bit together with 0x20. For example, setTitle alone leaves 0x2,
        // so only textTop is set.
        if (dirtyFlags and 0x21L != 0L) {
            ImageBinding.bind(image, iconResId)
        }
        if (dirtyFlags and 0x20L != 0L) {
            ViewUtils.setOnClick(rootLayout, clickCallback)
        }
        if (dirtyFlags and 0x30L != 0L) {
            TextViewBindingAdapter.setText(textBottom, message)
        }
        if (dirtyFlags and 0x22L != 0L) {
            TextViewBindingAdapter.setText(textTop, title)
        }
    }

}
