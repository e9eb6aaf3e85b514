package com.galdador.wjlltaqbf

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import org.robolectric.RuntimeEnvironment
import com.galdador.wjlltaqbf.module.main.MainActivity
import com.hftn.base.base.FragmentAttachActivity
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import prefs.sp

/**
 * Drives the app as a user would: the agreement stored, the main page and its tabs, the pages the
 * app starts, taps, toasts.
 */
object AppRobot {

    val app: App get() = RuntimeEnvironment.getApplication() as App

    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The state after a first start where the user agreed. */
    fun agreed() {
        app.sp().edit().putBoolean("READ_AND_AGREE", true).commit()
    }

    private val opened = mutableListOf<org.robolectric.android.controller.ActivityController<*>>()

    fun main(): MainActivity {
        agreed()
        return Robolectric.buildActivity(MainActivity::class.java).setup().also { opened += it }.get().also { idle() }
    }

    /**
     * Destroys the main pages opened so far: pages left alive keep observing app-wide state
     * (the signed-in user) and would redraw views of a finished test.
     */
    fun close() {
        opened.forEach { it.pause().stop().destroy() }
        opened.clear()
    }

    /** The main page with the tab of this text shown. */
    fun tab(text: String): Fragment {
        val main = main()
        main.findViewByText(text).performClick()
        idle()
        return main.supportFragmentManager.findFragmentByTag(text)!!
    }

    /** Starts the activity the app last asked for, and returns it shown. */
    fun <T : Activity> follow(): T {
        idle()
        val intent = shadowOf(app).nextStartedActivity ?: error("no activity was started")
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get().also { idle() }
    }

    /** A page hosted as the app hosts it, with the extras the app passes. */
    fun page(fragmentClass: String, extras: Bundle = Bundle()): FragmentAttachActivity {
        val intent = Intent(app, FragmentAttachActivity::class.java)
            .putExtras(extras).putExtra("fragmentClass", fragmentClass)
        return Robolectric.buildActivity(FragmentAttachActivity::class.java, intent).setup().get().also { idle() }
    }

    fun FragmentActivity.page(): Fragment = supportFragmentManager.fragments.first()

    fun toast(): String? = ShadowToast.getTextOfLatestToast()?.toString()

    fun Activity.findViewByText(text: String): View = window.decorView.findViewByText(text)
        ?: error("no view shows \"$text\"")

    fun View.findViewByText(text: String): View? {
        if (this is TextView && this.text?.toString() == text) return this
        if (this is android.view.ViewGroup) {
            for (i in 0 until childCount) getChildAt(i).findViewByText(text)?.let { return it }
        }
        return null
    }

    fun Activity.click(text: String) {
        findViewByText(text).performClick()
        idle()
    }
}
