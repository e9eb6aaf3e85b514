/*
 * Holds the small view builders the base pages share. pageColumn makes a vertical LinearLayout
 * headed by a centered title, and row and button append to it in call order.
 */
package com.hftn.base.page

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView

/**
 * A page's plain column: a title, then the rows the page adds.
 */
internal fun pageColumn(context: Context, title: String): LinearLayout =
    LinearLayout(context).apply {
        orientation = LinearLayout.VERTICAL
        // These paddings, and the row's top padding, are raw pixels rather than dp, so the spacing
        // looks smaller on denser screens.
        setPadding(48, 48, 48, 48)
        addView(TextView(context).apply {
            text = title
            textSize = 20f
            gravity = Gravity.CENTER
        })
    }

internal fun LinearLayout.row(text: CharSequence): TextView =
    TextView(context).apply {
        this.text = text
        setPadding(0, 32, 0, 0)
    }.also { addView(it) }

internal fun LinearLayout.button(text: String, onClick: () -> Unit): Button =
    Button(context).apply {
        this.text = text
        setOnClickListener { onClick() }
    }.also { addView(it) }
