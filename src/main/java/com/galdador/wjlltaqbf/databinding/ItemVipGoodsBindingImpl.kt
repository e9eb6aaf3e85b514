/*
 * Binds one priced item row: a name, a formatted current price, an original price drawn with paint
 * flags from the item, and one of two views depending on whether this row's item equals the
 * selected one. setItem and setSelectedItem set dirty bits and request a rebind. selectedItem is
 * also observed as local field 0, so each LiveData change comes back through onFieldChange and
 * sets the selection bit.
 */
package com.galdador.wjlltaqbf.databinding

import android.util.SparseIntArray
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.databinding.adapters.TextViewBindingAdapter
import androidx.lifecycle.LiveData
import com.hftn.base.data.bean.ChannelGroups
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import java.math.BigDecimal
import java.text.NumberFormat

class ItemVipGoodsBindingImpl : ItemVipGoodsBinding {
    private val rootLayout: ConstraintLayout
    private val itemContainer: QMUILinearLayout
    private val selectionIcon: ImageView
    private val titleView: TextView
    private val priceView: TextView
    /**
     * Bits are 0x1 selectedItem, 0x2 item and 0x4 full rebind. Starting at -1 marks everything
     * pending until the first pass.
     */
    private var mDirtyFlags: Long = -1L
    override fun setItem(item: ChannelGroups?) {
        mItem = item
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x2L
        }
        notifyPropertyChanged(5)
        super.requestRebind()
    }

    override fun setSelectedItem(selectedItem: LiveData<ChannelGroups?>?) {
        // Registering under local field 0 observes this LiveData in place of any previously
        // registered one, so its value changes reach onFieldChange.
        updateLiveDataRegistration(0, selectedItem)
        mSelectedItem = selectedItem
        synchronized(this) {
            mDirtyFlags = mDirtyFlags or 0x1L
        }
        notifyPropertyChanged(20)
        super.requestRebind()
    }

    override fun invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            return mDirtyFlags != 0L
        }
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (5 == variableId) {
            setItem(variable as ChannelGroups?)
        } else if (20 == variableId) {
            setSelectedItem(variable as LiveData<ChannelGroups?>?)
        } else {
            variableSet = false
        }
        return variableSet
    }

    private fun onChangeSelectedItem(
        mSelectedItem: LiveData<ChannelGroups?>?,
        fieldId: Int
    ): Boolean {
        // Only fieldId 0, the whole-value change id, marks the selection dirty; any other id is
        // ignored.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags = mDirtyFlags or 0x1L
            }
            return true
        }
        return false
    }

    override fun onFieldChange(localFieldId: Int, observable: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> {
                return onChangeSelectedItem(
                    observable as LiveData<ChannelGroups?>?,
                    fieldId
                )
            }
        }
        return false
    }

    companion object {
        @JvmStatic
        private val includes: ViewDataBinding.IncludedLayouts? = null

        @JvmStatic
        private val viewsWithIds: SparseIntArray? = null
    }

    private constructor(
        bindingComponent: DataBindingComponent?,
        root: View,
        bindings: Array<Any?>
    ) : super(bindingComponent, root, 1, bindings[5] as TextView) {
        itemOriginal.tag = null
        rootLayout = bindings[0] as ConstraintLayout
        rootLayout.tag = null
        itemContainer = bindings[1] as QMUILinearLayout
        itemContainer.tag = null
        selectionIcon = bindings[2] as ImageView
        selectionIcon.tag = null
        titleView = bindings[3] as TextView
        titleView.tag = null
        priceView = bindings[4] as TextView
        priceView.tag = null
        setRootTag(root)
        invalidateAll()
    }

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        ViewDataBinding.mapBindings(
            bindingComponent,
            root,
            6,
            includes,
            viewsWithIds
        )
    )

    override fun executeBindings() {
        var dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            mDirtyFlags = 0
        }
        val item = mItem
        var item_original: String? = null
        var item_original_price: BigDecimal? = null
        var item_group_name: String? = null
        var item_actual_price: BigDecimal? = null
        var item_style_paint_flag = 0
        val selectedItem = mSelectedItem
        var selectedItemIconVisibilityItem = false
        var selectedItemItemContainerIsselectedItemItem = false
        // Selection visibility is recomputed for any bit because it depends on both item and
        // selectedItem. Item fields are read only when 0x2 or 0x4 is set.
        if (dirtyFlags and 0x7L != 0L) {
            if (dirtyFlags and 0x6L != 0L) {
                if (item != null) {
                    item_original_price = item.original_price
                    item_group_name = item.group_name
                    item_actual_price = item.actual_price
                    // With a null item these stay null and the paint flag stays 0, so a cleared
                    // row also clears the original price's paint flags.
                    item_style_paint_flag = item.priceStylePaintFlag()
                }
                item_original = "￥$item_original_price"
            }
            val selectedItemItem = selectedItem?.value
            // Equality uses equals, and two nulls count as equal. Exactly one of the container and
            // the icon is visible: for example, selected A and item B shows the container and
            // hides the icon.
            selectedItemItemContainerIsselectedItemItem = selectedItemItem != item
            selectedItemIconVisibilityItem = selectedItemItem == item
        }
        if (dirtyFlags and 0x6L != 0L) {
            TextViewBindingAdapter.setText(itemOriginal, item_original)
            itemOriginal.paintFlags = item_style_paint_flag
            TextViewBindingAdapter.setText(titleView, item_group_name)
            if (item_actual_price != null) {
                // Uses the device locale's default number format, so 1288.5 shows as 1,288.5 in a
                // US locale, and digits beyond the third decimal place are rounded.
                TextViewBindingAdapter.setText(priceView, NumberFormat.getInstance().format(item_actual_price))
            } else {
                // Here the price is null, so this sets an empty string.
                TextViewBindingAdapter.setText(priceView, item_actual_price?.toString() ?: "")
            }
            // priceView is declared as a TextView, so the cursor move runs only if the inflated
            // view is an EditText.
            if (priceView is EditText) {
                priceView.setSelection(priceView.length())
            }
        }
        if (dirtyFlags and 0x7L != 0L) {
            ViewUtils.setVisible(itemContainer, selectedItemItemContainerIsselectedItemItem)
            ViewUtils.setVisible(selectionIcon, selectedItemIconVisibilityItem)
        }
    }
}
