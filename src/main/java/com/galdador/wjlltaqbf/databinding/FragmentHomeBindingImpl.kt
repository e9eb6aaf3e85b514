/*
 * Binds a home screen to a HomeFragment. Each of seven views, leaving out the root layout, gets a
 * fixed click listener. A click either switches the fragment to a numbered page, starts
 * FragmentAttachActivity with a fragment class name, or requests storage permission. Nothing here
 * observes data, so the only view work is attaching those listeners on a full refresh. The
 * fragment is kept in mPage and read only when a click arrives.
 */
package com.galdador.wjlltaqbf.databinding

import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import callback.ClickCallbackHandler
import callback.OnClickListener
import com.hftn.base.base.ActionHandler
import com.hftn.base.base.FragmentAttachActivity
import com.hftn.base.util.ContextUtils
import com.hftn.base.util.ViewUtils
import com.qmuiteam.qmui.layout.QMUILinearLayout
import com.galdador.wjlltaqbf.module.HomeFragment

class FragmentHomeBindingImpl : FragmentHomeBinding, ClickCallbackHandler {
    /**
     * [View.OnClickListener]
     */
    private val mCallback55: View.OnClickListener?

    /**
     * [View.OnClickListener]
     */
    private val mCallback56: View.OnClickListener?

    /**
     * [View.OnClickListener]
     */
    private val mCallback57: View.OnClickListener?

    /**
     * [View.OnClickListener]
     */
    private val mCallback58: View.OnClickListener?

    /**
     * [View.OnClickListener]
     */
    private val mCallback59: View.OnClickListener?

    /**
     * [View.OnClickListener]
     */
    private val mCallback60: View.OnClickListener?

    /**
     * [View.OnClickListener]
     */
    private val mCallback61: View.OnClickListener?
    private val mboundView0: LinearLayout
    private val mboundView1: ImageView
    private val mboundView2: ImageView
    private val mboundView3: QMUILinearLayout
    private val mboundView4: QMUILinearLayout
    private val mboundView5: QMUILinearLayout
    private val mboundView6: QMUILinearLayout
    private val mboundView7: QMUILinearLayout
    /**
     * Bits of pending work: 0x1 means a new page was set and 0x2 a full refresh. It starts with
     * all bits set and is touched only under synchronized(this).
     */
    private var mDirtyFlags: Long = -1

    constructor(bindingComponent: DataBindingComponent?, root: View) : this(
        bindingComponent,
        root,
        mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds)
    )

    private constructor(
        bindingComponent: DataBindingComponent?, root: View, bindings: Array<Any?>
    ): super(
        bindingComponent,
        root,
        0,
    ) {
        mDirtyFlags = -1
        mboundView0 = bindings[0] as LinearLayout
        (mboundView0.setTag(null))
        mboundView1 = bindings[1] as ImageView
        (mboundView1.setTag(null))
        mboundView2 = bindings[2] as ImageView
        (mboundView2.setTag(null))
        mboundView3 = bindings[3] as QMUILinearLayout
        (mboundView3.setTag(null))
        mboundView4 = bindings[4] as QMUILinearLayout
        (mboundView4.setTag(null))
        mboundView5 = bindings[5] as QMUILinearLayout
        (mboundView5.setTag(null))
        mboundView6 = bindings[6] as QMUILinearLayout
        (mboundView6.setTag(null))
        mboundView7 = bindings[7] as QMUILinearLayout
        (mboundView7.setTag(null))
        setRootTag(root)
        // listeners
        mCallback58 = OnClickListener(this, 4)
        mCallback59 = OnClickListener(this, 5)
        mCallback56 = OnClickListener(this, 2)
        mCallback57 = OnClickListener(this, 3)
        mCallback55 = OnClickListener(this, 1)
        mCallback61 = OnClickListener(this, 7)
        mCallback60 = OnClickListener(this, 6)
        // Each listener's id is the sourceId matched in _internalCallbackOnClick, and
        // executeBindings pairs them in order, so views 1 to 7 get ids 1 to 7.
        invalidateAll()
    }

    override fun invalidateAll() {
        synchronized(this) {
            // Sets only the full-refresh bit, which is the one bit executeBindings acts on.
            mDirtyFlags = 0x2
        }
        requestRebind()
    }

    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            // Also returns true after setPage, even though bit 0x1 alone makes executeBindings do
            // nothing.
            if (mDirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (13 == variableId) {
            setPage(variable as HomeFragment?)
        } else {
            // Only id 13 is accepted. Any other id leaves the binding unchanged and is reported as
            // false.
            variableSet = false
        }
        return variableSet
    }

    override fun setPage(Page: HomeFragment?) {
        mPage = Page
        synchronized(this) {
            // 0x1 fails the 0x2 test in executeBindings (0x1 and 0x2 gives 0), so swapping the
            // page does not reattach listeners, and clicks simply see the new mPage.
            mDirtyFlags = mDirtyFlags or 0x1
        }
        notifyPropertyChanged(13)
        super.requestRebind()
    }

    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        return false
    }

    override fun executeBindings() {
        val dirtyFlags: Long
        synchronized(this) {
            dirtyFlags = mDirtyFlags
            // Reading and clearing under one lock keeps a bit set by a concurrent setPage for the
            // next pass rather than losing it.
            mDirtyFlags = 0
        }
        // On the first bind dirtyFlags is 0x2 from invalidateAll, so all seven listeners are
        // attached at that point.
        if ((dirtyFlags and 0x2L) != 0L) {
            ViewUtils.setClickListener(this.mboundView1, this.mCallback55)
            ViewUtils.setClickListener(this.mboundView2, this.mCallback56)
            ViewUtils.setClickListener(this.mboundView3, this.mCallback57)
            ViewUtils.setClickListener(this.mboundView4, this.mCallback58)
            ViewUtils.setClickListener(this.mboundView5, this.mCallback59)
            ViewUtils.setClickListener(this.mboundView6, this.mCallback60)
            ViewUtils.setClickListener(this.mboundView7, this.mCallback61)
        }
    }

    // Listener Stub Implementations
    override fun _internalCallbackOnClick(sourceId: Int, callbackArg_0: View?) {
        val mPage = this.mPage
        // A click while no page is set does nothing in every branch, because each one checks mPage
        // for null first.
        when (sourceId) {
            // Page numbers do not follow the view order: ids 1, 3, 4 and 5 open pages 0, 2, 3 and
            // 1 respectively.
            1 -> {
                if (mPage != null) {
                    mPage.openPage(0)
                }
            }
            2 -> {
                if (mPage != null) {
                    // FragmentAttachActivity shows the fragment named under "fragmentClass"
                    val context = ContextUtils.getContext(mPage)
                    val intent = Intent(context, FragmentAttachActivity::class.java)
                    // The bundle carries only the fragment class name, with no record or other
                    // arguments for the opened screen.
                    val bundle = Bundle()
                    bundle.putSerializable("fragmentClass",
                        "com.galdador.wjlltaqbf.module.backup.MyBackupFragment")
                    intent.putExtras(bundle)
                    mPage.startActivity(intent, null)
                }
            }
            3 -> {
                if (mPage != null) {
                    mPage.openPage(2)
                }
            }
            4 -> {
                if (mPage != null) {
                    mPage.openPage(3)
                }
            }
            5 -> {
                if (mPage != null) {
                    mPage.openPage(1)
                }
            }
            // Same launch steps as id 2, but the extras name a different fragment class.
            6 -> {
                if (mPage != null) {
                    val context = ContextUtils.getContext(mPage)
                    val intent = Intent(context, FragmentAttachActivity::class.java)
                    val bundle = Bundle()
                    bundle.putSerializable("fragmentClass", "com.galdador.qrcode.module.code.CodeFragment")
                    intent.putExtras(bundle)
                    mPage.startActivity(intent, null)
                }
            }
            7 -> {
                if (mPage != null) {
                    // The page receives an ActionHandler built from action id 17 and the page
                    // itself together with the permission request.
                    mPage.requestStoragePermission(ActionHandler(17, mPage))
                }
            }
        }
    }

    companion object {
        private val sIncludes: ViewDataBinding.IncludedLayouts?
        private val sViewsWithIds: SparseIntArray?

        init {
            // Both stay null because the layout includes no other layouts and has no views bound
            // by id alone.
            sIncludes = null
            sViewsWithIds = null
        }
    }
}
