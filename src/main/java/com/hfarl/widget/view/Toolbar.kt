package com.hfarl.widget.view

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.util.AttributeSet
import app.resource.DrawableIds

/**
 * The pages' title bar: an AppCompat Toolbar (title as usual) with a back arrow that closes the
 * activity showing the page.
 */
class Toolbar @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    androidx.appcompat.widget.Toolbar(context, attrs) {

    init {
        setNavigationIcon(DrawableIds.ic_back_black)
        setNavigationOnClickListener { activityOf(getContext())?.finish() }
    }

    private tailrec fun activityOf(context: Context?): Activity? = when (context) {
        is Activity -> context
        is ContextWrapper -> activityOf(context.baseContext)
        else -> null
    }
}
